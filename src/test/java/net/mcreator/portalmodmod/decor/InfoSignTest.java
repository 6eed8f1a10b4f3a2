package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.decor.Decor.centre;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.sounds;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static net.mcreator.portalmodmod.decor.Decor.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.InfoSignBlock;
import net.mcreator.portalmodmod.client.gui.InfoSignScreen;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Info signs: placing in a quadrant, the picker for a held or a placed sign, and the server's reface. */
class InfoSignTest {
	private static final int KEY_ESCAPE = 256;

	/** The picker's list rows and Apply button, in screen coordinates (the panel is 328 x 172, centred). */
	private static double listX(Game game) {
		return (game.screen().field_230708_k_ - 328) / 2 + 50;
	}

	private static double rowY(Game game, int visibleRow) {
		return (game.screen().field_230709_l_ - 172) / 2 + 18 + 30 * visibleRow + 15;
	}

	private static void apply(Game game) {
		game.click((game.screen().field_230708_k_ - 328) / 2 + 180, (game.screen().field_230709_l_ - 172) / 2 + 183);
	}

	private static long variantMessages() {
		return PortalmodModMod.PACKET_HANDLER.getSentLog().stream().filter(m -> m.type.getSimpleName().equals("InfoSignVariantMessage")).count();
	}

	/** The plate's box, in block units, holds the clicked point. */
	private static void assertPlateUnder(Game game, BlockPos pos, Vector3d click) {
		AxisAlignedBB plate = state(game, pos).func_196954_c(game.serverWorld, pos).func_197752_a().func_186670_a(pos).func_186662_g(1.0E-6);
		assertTrue(plate.field_72340_a <= click.field_72450_a && click.field_72450_a <= plate.field_72336_d && plate.field_72338_b <= click.field_72448_b
				&& click.field_72448_b <= plate.field_72337_e && plate.field_72339_c <= click.field_72449_c && click.field_72449_c <= plate.field_72334_f,
				plate + " holds " + click);
	}

	@Test
	void aSignTakesTheQuarterOfTheFaceThatWasClicked() {
		Game game = StandInLauncher.start();
		game.hold(item("info_sign", 3));
		// On the floor, looking east: the quarter nearest the click, the plate turned to the look.
		Vector3d southWest = new Vector3d(2.25, 64, 0.75);
		game.rightClickAt(southWest);
		BlockState floor = state(game, new BlockPos(2, 64, 0));
		assertEquals(AttachFace.FLOOR, floor.func_177229_b(InfoSignBlock.FACE));
		assertEquals(Direction.EAST, floor.func_177229_b(InfoSignBlock.FACING));
		assertPlateUnder(game, new BlockPos(2, 64, 0), southWest);
		Vector3d northEast = new Vector3d(2.75, 64, -0.75);
		game.rightClickAt(northEast);
		assertPlateUnder(game, new BlockPos(2, 64, -1), northEast);
		assertTrue(floor.func_177229_b(InfoSignBlock.QUADRANT) != state(game, new BlockPos(2, 64, -1)).func_177229_b(InfoSignBlock.QUADRANT));

		// On a wall: the plate faces out of the clicked face, in the upper quarter that was clicked.
		game.setBlock(new BlockPos(3, 64, 2), Blocks.field_150348_b.func_176223_P());
		Vector3d upper = new Vector3d(3, 64.75, 2.25);
		game.rightClickAt(upper);
		BlockState wall = state(game, new BlockPos(2, 64, 2));
		assertEquals(AttachFace.WALL, wall.func_177229_b(InfoSignBlock.FACE));
		assertEquals(Direction.WEST, wall.func_177229_b(InfoSignBlock.FACING));
		assertPlateUnder(game, new BlockPos(2, 64, 2), upper);
		assertTrue(game.serverPlayer.func_184614_ca().func_190926_b(), "three signs placed");
	}

	@Test
	void sneakLeftClickWithASignPicksAnotherForTheHand() {
		Game game = StandInLauncher.start();
		ItemStack goo = item("info_sign_goo", 5);
		goo.func_196082_o().func_74768_a("Kept", 7);
		game.hold(goo);
		game.lookAt(new Vector3d(2.5, 64, 0.5));
		// Without sneaking the left click is an ordinary one.
		assertTrue(game.leftClick());
		assertNull(game.screen());

		game.sneak(true);
		assertTrue(!game.leftClick(), "the click is taken by the picker");
		assertTrue(game.screen() instanceof InfoSignScreen);
		// The list opens scrolled to the held GOO; its first visible row is EXIT.
		game.click(listX(game), rowY(game, 0));
		game.key(KEY_ESCAPE);
		game.tick(1);
		ItemStack held = game.serverPlayer.func_184614_ca();
		assertEquals("info_sign_exit", held.func_77973_b().getRegistryName().func_110623_a());
		assertEquals(5, held.func_190916_E());
		assertEquals(7, held.func_77978_p().func_74762_e("Kept"));

		// In the air too: the picker opens for the sign now held.
		game.turn(0, -90);
		game.leftClick();
		assertTrue(game.screen() instanceof InfoSignScreen);
	}

	@Test
	void theWrenchOpensThePickerOfAPlacedSign() {
		Game game = StandInLauncher.start();
		game.hold(item("info_sign"));
		game.rightClickAt(new Vector3d(2.25, 64, 0.75));
		BlockPos sign = new BlockPos(2, 64, 0);
		BlockState placed = state(game, sign);
		game.hold(item(WRENCH));
		// The wrench on the stone beside it opens nothing.
		game.rightClickAt(new Vector3d(2.75, 64, -0.5));
		assertNull(game.screen());

		use(game, sign);
		assertTrue(game.screen() instanceof InfoSignScreen);
		assertTrue(sounds(game.serverWorld).contains("portalmod:item.wrench.use"));
		long sent = variantMessages();
		// Left unchanged, the picker sends nothing.
		game.key(KEY_ESCAPE);
		assertEquals(sent, variantMessages());

		use(game, sign);
		// ARROW is first, so the list is not scrolled: row 2 is CAKE.
		game.click(listX(game), rowY(game, 2));
		apply(game);
		assertNull(game.screen());
		game.tick(1);
		assertEquals(sent + 1, variantMessages());
		assertEquals("info_sign_cake", name(game, sign));
		for (net.minecraft.state.Property<?> property : placed.func_235904_r_())
			assertEquals(placed.func_177229_b(property), state(game, sign).func_177229_b(property), property.func_177701_a());
		assertEquals("info_sign_cake", name(game.clientWorld.func_180495_p(sign)));
	}

	@Test
	void theServerRefacesOnlyASignNearThePlayerOrInHisHand() {
		Game game = StandInLauncher.start();
		game.hold(item("info_sign"));
		game.rightClickAt(new Vector3d(2.25, 64, 0.75));
		BlockPos sign = new BlockPos(2, 64, 0);
		game.hold(item(WRENCH));
		use(game, sign);
		// Walked more than 8 blocks away before applying: the sign stays.
		game.moveTo(12.5, 64, 0.5);
		game.click(listX(game), rowY(game, 1));
		apply(game);
		game.tick(1);
		assertEquals("info_sign", name(game, sign));

		// The held sign was put away before applying: what the hand holds now stays.
		game.hold(item("info_sign_jump", 2));
		game.sneak(true);
		game.lookAt(centre(game.serverWorld, new BlockPos(12, 63, 0)));
		game.leftClick();
		game.hold(item("minecraft:paper", 2));
		game.click(listX(game), rowY(game, 0));
		apply(game);
		game.tick(1);
		assertEquals("paper", game.serverPlayer.func_184614_ca().func_77973_b().getRegistryName().func_110623_a());
	}
}
