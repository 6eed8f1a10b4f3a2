package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.Registered.item;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;

/** Set-up and read-back shared by the panel tests. */
public final class PanelPlay {
	/** Size of the animation editor's window, and where its mode list starts in it. */
	private static final int EDITOR_WIDTH = 328, EDITOR_HEIGHT = 172, LIST_X = 8, LIST_Y = 18, ENTRY_HEIGHT = 30;

	private PanelPlay() {
	}

	/** The animated panel facing the way given, as a level editor would set it. */
	public static BlockState panel(Direction facing) {
		return PortalmodModModBlocks.PANEL.get().func_176223_P().func_206870_a(AnimatedPanelBlock.FACING, facing);
	}

	static BlockState state(Game game, BlockPos pos) {
		return game.serverWorld.func_180495_p(pos);
	}

	static boolean extended(Game game, BlockPos pos) {
		return state(game, pos).func_177229_b(AnimatedPanelBlock.EXTENDED);
	}

	/** The server's panel tile entity at pos. */
	public static AnimatedPanelTileEntity tile(Game game, BlockPos pos) {
		return (AnimatedPanelTileEntity) game.serverWorld.func_175625_s(pos);
	}

	static AnimatedPanelTileEntity clientTile(Game game, BlockPos pos) {
		return (AnimatedPanelTileEntity) game.clientWorld.func_175625_s(pos);
	}

	/** Whether the server world played the sound (by id, e.g. "portalmod:item.wrench.use"). */
	static boolean heard(Game game, String soundId) {
		return game.serverWorld.sounds.stream().anyMatch(sound -> sound.soundId.toString().equals(soundId));
	}

	/** The open screen's widget whose label starts with the key. */
	static Widget widget(Game game, String key) {
		for (Widget widget : game.screen().getButtons())
			if (widget.func_230458_i_().getString().startsWith(key))
				return widget;
		throw new AssertionError("no widget " + key);
	}

	/** Clicks the open screen's widget whose label starts with the key. */
	public static void press(Game game, String key) {
		Widget widget = widget(game, key);
		game.click(widget.field_230690_l_ + 2, widget.field_230691_m_ + 2);
	}

	/** Clicks the editor's mode entry at the index (the first five are in view). */
	public static void pickMode(Game game, int index) {
		Screen screen = game.screen();
		int x = (screen.field_230708_k_ - EDITOR_WIDTH) / 2, y = (screen.field_230709_l_ - EDITOR_HEIGHT) / 2;
		game.click(x + LIST_X + 10, y + LIST_Y + index * ENTRY_HEIGHT + ENTRY_HEIGHT / 2);
	}

	/** Opens the animation editor of the panel with the wrench, picks the mode, applies it and lets a tick pass. */
	static void setMode(Game game, BlockPos pos, Direction face, int modeIndex) {
		game.hold(item("portalmod:wrench"));
		game.rightClickBlock(pos, face);
		pickMode(game, modeIndex);
		press(game, "gui.portalmod_mod.panel_lunecast.animation.apply");
		game.tick();
	}
}
