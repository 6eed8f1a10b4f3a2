/*
 * Drives the panel animation editor that a wrench click opens. Picks made in it stay on the client
 * until apply sends a single PanelAnimationModeMessage, and then the server tile entity and block
 * state carry every choice. The sent helper counts messages of a type in the packet handler's sent
 * log. Each check compares against a count taken before the editor acts, so earlier traffic does
 * not skew it. The second test checks that the preview and the speed slider show edits before
 * apply, while the tile entity keeps its old values until then.
 */
package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.pickMode;
import static net.mcreator.portalmodmod.panel.PanelPlay.press;
import static net.mcreator.portalmodmod.panel.PanelPlay.state;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static net.mcreator.portalmodmod.panel.PanelPlay.widget;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.mcreator.portalmodmod.block.PanelDeployDirection;
import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.mcreator.portalmodmod.block.PanelSkin;
import net.mcreator.portalmodmod.block.PanelWaveMode;
import net.mcreator.portalmodmod.client.gui.PanelSpeedSliderWidget;
import net.mcreator.portalmodmod.network.PanelAnimationModeMessage;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The animation editor's choices reach the server as one PanelAnimationModeMessage. */
class PanelEditorTest {
	/**
	 * Each editor widget label starts with this prefix followed by the control's name, which is
	 * how widget and press find them by prefix match.
	 */
	private static final String KEY = "gui.portalmod_mod.panel_lunecast.animation.";

	/**
	 * Matches by exact class equality, so messages of a subclass of type are not counted.
	 */
	private static long sent(Class<?> type) {
		return PortalmodModMod.PACKET_HANDLER.getSentLog().stream().filter(m -> m.type == type).count();
	}

	@Test
	void theEditorsChoicesChangeThePanelWhenApplied() {
		Game game = StandInLauncher.start();
		BlockPos pos = new BlockPos(2, 64, 0);
		game.setBlock(pos, panel(Direction.UP));
		game.hold(item("portalmod:wrench"));
		game.rightClickBlock(pos, Direction.UP);
		long before = sent(PanelAnimationModeMessage.class);
		// Index 2 of the mode list is the entry that yields EXTEND, as asserted below.
		pickMode(game, 2);
		press(game, KEY + "direction");
		press(game, KEY + "wave");
		press(game, KEY + "skin");
		press(game, KEY + "beam");
		press(game, KEY + "texture");
		// Two presses move the texture two steps, which lands screen 0 on GLASS.
		press(game, KEY + "texture");
		press(game, KEY + "apply");
		assertNull(game.screen());
		// Apply closes the screen and sends exactly one message carrying all six edits.
		assertEquals(before + 1, sent(PanelAnimationModeMessage.class));

		AnimatedPanelTileEntity panel = tile(game, pos);
		assertEquals(PanelAnimationMode.EXTEND, panel.getAnimationMode());
		// One press of direction advances the deploy direction a single step from UP.
		assertEquals(PanelDeployDirection.UP.next(), panel.getDeployDirection());
		assertEquals(PanelWaveMode.ALL_AT_ONCE, panel.getWaveMode());
		assertEquals(PanelSkin.RUSTY, panel.getSkin());
		assertEquals(true, state(game, pos).func_177229_b(AnimatedPanelBlock.BEAM));
		assertEquals(PanelScreenTexture.GLASS, panel.getScreen(0).getTexture());

		// Opened and closed without a change: nothing is sent.
		game.rightClickBlock(pos, Direction.UP);
		game.screen().func_231175_as__();
		assertEquals(before + 1, sent(PanelAnimationModeMessage.class));

		// Applied from more than eight blocks away, the message is refused.
		game.rightClickBlock(pos, Direction.UP);
		pickMode(game, 0);
		// The player moves to x = 12.5, which is 10 blocks east of the panel's centre at x = 2.5
		// and so beyond the eight-block limit.
		game.moveTo(12.5, 64, 0.5);
		press(game, KEY + "apply");
		// The refused message is still logged as sent, giving before + 2, while the mode stays
		// EXTEND rather than the index 0 pick.
		assertEquals(before + 2, sent(PanelAnimationModeMessage.class));
		assertEquals(PanelAnimationMode.EXTEND, panel.getAnimationMode());
	}

	@Test
	void theEditorOpensWithItsPreviewAndItsSpeedSliderSetsTheSpeedSent() {
		Game game = StandInLauncher.start();
		BlockPos pos = new BlockPos(2, 64, 0);
		game.setBlock(pos, panel(Direction.UP));
		game.hold(item("portalmod:wrench"));
		game.rightClickBlock(pos, Direction.UP);
		// The preview wears the skin picked in the editor before the panel does.
		press(game, KEY + "skin");
		// Renders one frame at partial tick 1.0, so the preview is drawn with the skin still
		// pending.
		game.frame(1.0F);
		assertTrue(game.lastFrame.getDrawn().stream().anyMatch(b -> b.type.toString().contains("gek_panel_rusty.png")), "the preview is drawn");
		// The tile entity still holds ORIGINAL because nothing has been applied yet.
		assertEquals(PanelSkin.ORIGINAL, tile(game, pos).getSkin());

		Widget slider = widget(game, KEY + "speed");
		// The click below aims at left + 4 + 0.75 × (width − 8), treating the track as the widget
		// inset by 4 pixels on each side, and lands 5 pixels below the widget's top.
		assertTrue(slider instanceof PanelSpeedSliderWidget);
		// The slider starts at 100, and its label ends with the current percent.
		assertEquals(KEY + "speed 100", slider.func_230458_i_().getString());
		// Three quarters along the track is 200%.
		game.click(slider.field_230690_l_ + 4 + 0.75 * (slider.field_230688_j_ - 8), slider.field_230691_m_ + 5);
		assertEquals(KEY + "speed 200", slider.func_230458_i_().getString());
		press(game, KEY + "apply");
		// One apply carries both the slider's 200 and the earlier skin pick.
		assertEquals(200, tile(game, pos).getAnimationSpeedPercent());
		assertEquals(PanelSkin.RUSTY, tile(game, pos).getSkin());
	}
}
