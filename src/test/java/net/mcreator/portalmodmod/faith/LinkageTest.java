/*
 * Drives the panel linkage indicator through a started game, end to end. panels() places three
 * panels and link() marks two of them with the indicator item, then places the indicator at SPOT.
 * Each test then works the world with clicks, block changes and ticks. It reads the results back
 * from server block states, the indicator's tile entity, the action-bar messages, the indicator
 * sounds and the outline vertices of the latest drawn frame. Every assertion that reads sounds or
 * messages depends on clearing the world's sound list or the player's messages just before the
 * step it checks.
 */
package net.mcreator.portalmodmod.faith;

import net.mcreator.portalmodmod.Registered;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PanelLinkageIndicatorBlock;
import net.mcreator.portalmodmod.block.PanelLinkageIndicatorTileEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The panel linkage indicator: marking panels, linking them, driving, reversing, silencing, outlining. */
class LinkageTest {
	private static final String INDICATOR = "portalmod_mod:panel_linkage_indicator";
	private static final String ACTIVATE = "portalmod:block.antline_indicator.activate";
	private static final String DEACTIVATE = "portalmod:block.antline_indicator.deactivate";
	/** Two panels (one tall) to link, one left alone, and where the indicator goes: all on the floor. */
	private static final BlockPos PANEL = new BlockPos(2, Game.FLOOR_Y + 1, 0), TALL = new BlockPos(2, Game.FLOOR_Y + 1, 2),
			OTHER = new BlockPos(-2, Game.FLOOR_Y + 1, 0), SPOT = new BlockPos(0, Game.FLOOR_Y + 1, 2);
	/** The middle of the indicator's top: it lies flat, two pixels thick. */
	private static final Vector3d INDICATOR_TOP = new Vector3d(0.5, Game.FLOOR_Y + 1 + 2 / 16.0, 2.5);

	/** A creative player who has placed the three panels. */
	private static Game panels() {
		// Each call starts its own game, so the tests share no world state.
		Game game = StandInLauncher.start();
		game.setCreative(true);
		game.hold(Registered.item("portalmod_mod:panel"));
		// Each panel is placed by clicking the up face of the floor cell under its position.
		game.rightClickBlock(PANEL.func_177979_c(1), Direction.UP);
		game.rightClickBlock(OTHER.func_177979_c(1), Direction.UP);
		game.hold(Registered.item("portalmod_mod:tall_panel"));
		game.rightClickBlock(TALL.func_177979_c(1), Direction.UP);
		// Placing the panels can leave messages behind; clearing them means action-bar checks see
		// only what the test itself caused.
		game.serverPlayer.clearReceivedMessages();
		return game;
	}

	/** Marks the panel and the tall panel with the indicator item, then places the indicator. */
	private static PanelLinkageIndicatorTileEntity link(Game game) {
		// Both panels must be marked on the held stack before the indicator is placed, because
		// placing it is what moves the marks onto the block.
		game.hold(Registered.item(INDICATOR));
		game.rightClickBlock(PANEL, Direction.UP);
		game.rightClickBlock(TALL, Direction.UP);
		game.rightClickBlock(SPOT.func_177979_c(1), Direction.UP);
		// The tile entity is read from the server world, where links and power are decided.
		return (PanelLinkageIndicatorTileEntity) game.serverWorld.func_175625_s(SPOT);
	}

	private static boolean extended(Game game, BlockPos pos) {
		return game.serverWorld.func_180495_p(pos).func_177229_b(AnimatedPanelBlock.EXTENDED);
	}

	private static List<String> actionBar(PlayerEntity player) {
		List<String> said = new ArrayList<>();
		// Chat messages are skipped and action-bar texts keep the order they were received in.
		for (PlayerEntity.Message message : player.getReceivedMessages())
			if (message.actionBar)
				said.add(message.text.getString());
		return said;
	}

	/** The indicator sounds the server world has played, oldest first. */
	private static List<String> indicatorSounds(Game game) {
		// The list is copied first because a list from Collectors.toList is not guaranteed to
		// allow removeIf.
		List<String> sounds = new ArrayList<>(Play.sounds(game.serverWorld));
		sounds.removeIf(id -> !id.equals(ACTIVATE) && !id.equals(DEACTIVATE));
		return sounds;
	}

	private static BlockState indicatorState(Game game) {
		return game.serverWorld.func_180495_p(SPOT);
	}

	/** Every corner of the outlines drawn through walls in the latest frame, in world blocks. */
	private static Set<BlockPos> outlineCorners(Game game) {
		// Outline vertices are stored relative to the camera, so adding the camera position turns
		// them back into world coordinates. Rounding then snaps each one to a block corner; for
		// example, -1.5 relative to a camera at x 3.5 gives 2.
		Vector3d camera = game.mc.field_71460_t.func_215316_n().func_216785_c();
		Set<BlockPos> corners = new HashSet<>();
		// Only batches drawn with the through-walls line type count, and the set merges the
		// corners that edges and adjacent boxes share.
		for (IRenderTypeBuffer.Impl.Batch batch : game.lastFrame.getDrawn())
			if (batch.type.toString().startsWith("RenderType[portalmod_lines_through_walls:"))
				for (BufferBuilder.Vertex v : batch.vertices)
					corners.add(new BlockPos(Math.round(v.x + camera.field_72450_a), Math.round(v.y + camera.field_72448_b), Math.round(v.z + camera.field_72449_c)));
		return corners;
	}

	/**
	 * Each cell adds its eight corners, from its own position to one more on each axis. Stacked
	 * cells share four, so PANEL, TALL and the cell above TALL give 8 + 12 = 20 corners.
	 */
	private static Set<BlockPos> cornersOf(BlockPos... cells) {
		Set<BlockPos> corners = new HashSet<>();
		for (BlockPos cell : cells)
			for (int x = 0; x < 2; x++)
				for (int y = 0; y < 2; y++)
					for (int z = 0; z < 2; z++)
						corners.add(cell.func_177982_a(x, y, z));
		return corners;
	}

	@Test
	void indicatorItemMarksAndUnmarksPanels() {
		Game game = panels();
		game.hold(Registered.item(INDICATOR));
		// A click that meets no panel marks nothing.
		game.turn(0, -90);
		// With the view turned away, this click meets no panel, so it adds no message and no sound
		// to the lists checked below.
		game.rightClick();
		game.rightClickBlock(PANEL, Direction.UP);
		game.rightClickBlock(TALL, Direction.UP);
		game.rightClickBlock(PANEL, Direction.UP);
		// The number in each message is the count of marks after the click: marking PANEL and TALL
		// gives 1 and 2, then clicking PANEL again removes its mark, leaving 1.
		assertEquals(Arrays.asList("actionbar.portalmod_mod.panel_linkage.marked 1", "actionbar.portalmod_mod.panel_linkage.marked 2",
				"actionbar.portalmod_mod.panel_linkage.unmarked 1"), actionBar(game.serverPlayer));
		assertEquals(Arrays.asList(ACTIVATE, ACTIVATE, DEACTIVATE), indicatorSounds(game));
		ItemStack held = game.clientPlayer.func_184614_ca();
		// After the toggle, only TALL's packed position is left in LinkedPanels.
		assertEquals(1, held.func_77978_p().func_197645_o("LinkedPanels").length);
		assertEquals(TALL, BlockPos.func_218283_e(held.func_77978_p().func_197645_o("LinkedPanels")[0]));
	}

	@Test
	void placingTheIndicatorLinksTheMarkedPanels() {
		Game game = panels();
		PanelLinkageIndicatorTileEntity indicator = link(game);
		// The tall panel is linked by its lower cell alone.
		assertEquals(new HashSet<>(Arrays.asList(PANEL, TALL)), indicator.getPanels());
		// The marks moved onto the indicator: the stack in hand has none left.
		ItemStack held = game.serverPlayer.func_184614_ca();
		assertFalse(held.func_77942_o() && held.func_77978_p().func_74764_b("LinkedPanels"));
		// An indicator placed with no marks links nothing.
		BlockPos bare = new BlockPos(-1, Game.FLOOR_Y + 1, 3);
		// The stack still in hand has had its marks taken, so this indicator starts with none.
		game.rightClickBlock(bare.func_177979_c(1), Direction.UP);
		assertTrue(((PanelLinkageIndicatorTileEntity) game.serverWorld.func_175625_s(bare)).getPanels().isEmpty());
	}

	@Test
	void poweredIndicatorDrivesItsLinkedPanels() {
		Game game = panels();
		link(game);
		// Clearing here drops the sounds from marking, so exactly one activate and one deactivate
		// are left to count.
		game.serverWorld.sounds.clear();
		BlockPos power = SPOT.func_177982_a(-1, 0, 0);
		game.hold(Registered.item("minecraft:redstone_block"));
		game.rightClickBlock(power.func_177979_c(1), Direction.UP);
		game.tick(10);
		assertTrue(indicatorState(game).func_177229_b(PanelLinkageIndicatorBlock.POWERED));
		// The tall panel's upper cell extends with its base, while the unlinked OTHER stays put.
		assertTrue(extended(game, PANEL) && extended(game, TALL) && extended(game, TALL.func_177984_a()));
		assertFalse(extended(game, OTHER));
		game.breakBlock(power);
		game.tick(10);
		assertFalse(indicatorState(game).func_177229_b(PanelLinkageIndicatorBlock.POWERED));
		assertFalse(extended(game, PANEL) || extended(game, TALL));
		assertEquals(Arrays.asList(ACTIVATE, DEACTIVATE), indicatorSounds(game));
	}

	@Test
	void breakingADrivingIndicatorReleasesItsPanels() {
		Game game = panels();
		link(game);
		// Power is set directly rather than placed by hand, so the indicator is driving before it
		// is broken.
		game.setBlock(SPOT.func_177982_a(-1, 0, 0), Blocks.field_150451_bX.func_176223_P());
		game.tick(10);
		assertTrue(extended(game, PANEL));
		game.breakBlock(SPOT);
		game.tick(10);
		assertFalse(extended(game, PANEL) || extended(game, TALL));
	}

	@Test
	void relinkingADrivingIndicatorReleasesTheDroppedPanel() {
		Game game = panels();
		PanelLinkageIndicatorTileEntity indicator = link(game);
		game.setBlock(SPOT.func_177982_a(-1, 0, 0), Blocks.field_150451_bX.func_176223_P());
		game.tick(10);
		assertTrue(extended(game, TALL));
		// Replacing the panel list on the tile entity directly must let go of TALL, even though
		// power is still on.
		indicator.setPanels(Arrays.asList(PANEL));
		game.tick(10);
		assertTrue(extended(game, PANEL));
		assertFalse(extended(game, TALL));
	}

	@Test
	void sneakingWrenchReversesAnIndicator() {
		Game game = panels();
		link(game);
		game.hold(Registered.item(Play.WRENCH));
		// A plain wrench click leaves it as it is.
		game.rightClickAt(INDICATOR_TOP);
		assertFalse(indicatorState(game).func_177229_b(PanelLinkageIndicatorBlock.REVERSED));
		game.sneak(true);
		game.serverWorld.sounds.clear();
		game.rightClickAt(INDICATOR_TOP);
		game.tick(10);
		// Reversed and unpowered, it drives its panels.
		assertTrue(indicatorState(game).func_177229_b(PanelLinkageIndicatorBlock.REVERSED));
		assertTrue(extended(game, PANEL) && extended(game, TALL));
		assertTrue(Play.sounds(game.serverWorld).contains("portalmod:item.wrench.use"));
		// Still sneaking, a second click turns the indicator back to normal. With no power, the
		// panels then retract.
		game.rightClickAt(INDICATOR_TOP);
		game.tick(10);
		assertFalse(indicatorState(game).func_177229_b(PanelLinkageIndicatorBlock.REVERSED));
		assertFalse(extended(game, PANEL) || extended(game, TALL));
		assertEquals(Arrays.asList("actionbar.portalmod_mod.panel_linkage.reversed", "actionbar.portalmod_mod.panel_linkage.normal"),
				actionBar(game.serverPlayer).subList(actionBar(game.serverPlayer).size() - 2, actionBar(game.serverPlayer).size()));
	}

	@Test
	void tapeMeasureSilencesAnIndicator() {
		Game game = panels();
		PanelLinkageIndicatorTileEntity indicator = link(game);
		// Marking the panels in link() wrote messages, so they are cleared before the tape-measure
		// clicks.
		game.serverPlayer.clearReceivedMessages();
		game.hold(Registered.item("portalmod_mod:tape_measure"));
		game.serverWorld.sounds.clear();
		game.rightClickAt(INDICATOR_TOP);
		assertTrue(indicator.isSilent());
		// Silent, it drives its panels without a sound.
		game.setBlock(SPOT.func_177982_a(-1, 0, 0), Blocks.field_150451_bX.func_176223_P());
		game.tick(10);
		assertTrue(extended(game, PANEL));
		// The sound list was cleared before the first click, so this covers every sound, not just
		// the indicator's.
		assertTrue(Play.sounds(game.serverWorld).isEmpty(), () -> "sounds " + Play.sounds(game.serverWorld));
		game.rightClickAt(INDICATOR_TOP);
		assertFalse(indicator.isSilent());
		assertEquals(Arrays.asList("actionbar.portalmod_mod.panel_linkage.silent_on", "actionbar.portalmod_mod.panel_linkage.silent_off"),
				actionBar(game.serverPlayer));
	}

	@Test
	void heldIndicatorOutlinesItsMarkedPanels() {
		Game game = panels();
		game.hold(Registered.item(INDICATOR));
		game.rightClickBlock(PANEL, Direction.UP);
		game.rightClickBlock(TALL, Direction.UP);
		game.frame(1.0F);
		// A marked tall panel is outlined over both of its cells.
		assertEquals(cornersOf(PANEL, TALL, TALL.func_177984_a()), outlineCorners(game));
		// In the other hand it still shows them; a marked panel that is gone is outlined as its one cell.
		game.hold(Hand.OFF_HAND, game.serverPlayer.func_184614_ca());
		game.hold(Hand.MAIN_HAND, ItemStack.field_190927_a);
		game.breakBlock(TALL);
		game.frame(1.0F);
		assertEquals(cornersOf(PANEL, TALL), outlineCorners(game));
		// With no indicator held nothing is drawn.
		game.hold(Hand.OFF_HAND, ItemStack.field_190927_a);
		game.frame(1.0F);
		assertTrue(outlineCorners(game).isEmpty());
	}
}
