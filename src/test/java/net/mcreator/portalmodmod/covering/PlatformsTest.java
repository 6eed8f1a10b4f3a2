package net.mcreator.portalmodmod.covering;

import static net.mcreator.portalmodmod.covering.Play.at;
import static net.mcreator.portalmodmod.covering.Play.click;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.covering.Play.on;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import net.mcreator.portalmodmod.block.PlatformBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** Platforms: placing and refilling quadrants, the wrench's quadrant cycle, beams and wire mesh. */
class PlatformsTest {
	private static final String PLATFORM = "portalmod_mod:lunecast_platform";
	/** The top points of a platform mounted up, quadrant 0 to 3. */
	private static final double[][] QUADRANTS = {{0.25, 0.25}, {0.75, 0.25}, {0.25, 0.75}, {0.75, 0.75}};

	/** mount, flush, beam, rusty beam and the four fills, as the state shows them. */
	private static String describe(Game game, BlockPos pos) {
		BlockState state = Play.state(game, pos);
		return state.func_177229_b(PlatformBlock.MOUNT) + (state.func_177229_b(PlatformBlock.FLUSH) ? " flush" : " proud")
				+ (state.func_177229_b(PlatformBlock.BEAM) ? state.func_177229_b(PlatformBlock.RUSTY_BEAM) ? " rusty-beam" : " beam" : "")
				+ " " + Arrays.toString(PlatformBlock.fills(state)).toLowerCase();
	}

	/** A click on a quadrant of the platform's top. */
	private static void clickQuadrant(Game game, BlockPos pos, int quadrant) {
		click(game, on(pos, Direction.UP, QUADRANTS[quadrant][0], QUADRANTS[quadrant][1]), Direction.UP);
	}

	@Test
	void placingTakesMountFromNeighboursAndRefillsQuadrants() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos first = new BlockPos(0, 64, 3), beside = first.func_177982_a(1, 0, 0), onBeam = new BlockPos(-3, 65, 3);
		game.hold(item(PLATFORM));
		click(game, first.func_177979_c(1), Direction.UP);
		assertEquals("up flush [deck, deck, deck, deck]", describe(game, first));
		// Against the side of a platform it takes that platform's mount rather than facing the player.
		click(game, on(first, Direction.EAST, 0.85, 0.5), Direction.EAST);
		assertEquals("up flush [deck, deck, deck, deck]", describe(game, beside));
		// Sneaking stands it proud.
		game.sneak(true);
		click(game, first.func_177982_a(-1, -1, 0), Direction.UP);
		assertEquals("up proud [deck, deck, deck, deck]", describe(game, first.func_177982_a(-1, 0, 0)));
		game.sneak(false);
		// On the top of a beam it mounts up, even looking nearly level, and shows the beam.
		game.hold(item("portalmod:rusty_platform_beam"));
		click(game, onBeam.func_177979_c(2), Direction.UP);
		game.hold(item(PLATFORM));
		Vector3d top = on(onBeam.func_177979_c(1), Direction.UP, 0.5, 0.5);
		Play.clickFrom(game, top.func_72441_c(0, 0.6, 3), top);
		assertEquals("up flush rusty-beam [deck, deck, deck, deck]", describe(game, onBeam));
		// A beam put in under a platform later shows as well.
		BlockPos high = onBeam.func_177982_a(-3, 0, 0);
		Play.stone(game, high.func_177979_c(1));
		click(game, high.func_177979_c(1), Direction.UP);
		game.breakBlock(high.func_177979_c(1));
		game.hold(item("portalmod:platform_beam"));
		click(game, high.func_177979_c(2), Direction.UP);
		assertEquals("up flush beam [deck, deck, deck, deck]", describe(game, high));

		// Its own item aimed through an emptied quadrant fills it again.
		game.hold(item(Play.WRENCH));
		game.sneak(true);
		clickQuadrant(game, first, 2);
		game.sneak(false);
		assertEquals("up flush [deck, deck, none, deck]", describe(game, first));
		game.hold(item(PLATFORM));
		Play.clickFrom(game, new Vector3d(0.25, 67, 3.75), new Vector3d(0.25, 64, 3.75));
		assertEquals("up flush [deck, deck, deck, deck]", describe(game, first));
		// Aimed at a filled quadrant it does not replace the platform: a new one goes on top.
		clickQuadrant(game, first, 0);
		assertEquals(PLATFORM, at(game, first.func_177984_a()));
	}

	@Test
	void wrenchCyclesQuadrantsAndBreaksAnEmptyPlatform() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		// A platform up on a pillar, the pillar then broken.
		BlockPos pillar = new BlockPos(0, 64, 3), pos = pillar.func_177981_b(2);
		Play.stone(game, pillar, pillar.func_177984_a());
		game.hold(item(PLATFORM));
		click(game, pillar.func_177984_a(), Direction.UP);
		game.breakBlock(pillar.func_177984_a());
		game.breakBlock(pillar);
		game.hold(item(Play.WRENCH));
		// A wrench on a block that is no platform does nothing.
		Play.stone(game, pillar.func_177982_a(2, 0, 0));
		click(game, pillar.func_177982_a(2, 0, 0), Direction.UP);
		assertEquals(0, Play.sounds(game, Play.WRENCH_SOUND));
		// Forward: deck, mesh, none.
		clickQuadrant(game, pos, 0);
		assertEquals("up flush [mesh, deck, deck, deck]", describe(game, pos));
		clickQuadrant(game, pos, 0);
		assertEquals("up flush [none, deck, deck, deck]", describe(game, pos));
		// Looking up through the empty quadrant at the sky, the wrench still finds it and fills it again.
		Play.clickFrom(game, new Vector3d(0.25, 65.6, 3.25), new Vector3d(0.25, 67.5, 3.25));
		assertEquals("up flush [deck, deck, deck, deck]", describe(game, pos));
		// Sneaking goes backwards; the last quadrant emptied breaks the platform with its drop.
		game.sneak(true);
		for (int quadrant = 0; quadrant < 3; quadrant++)
			clickQuadrant(game, pos, quadrant);
		assertEquals("up flush [none, none, none, deck]", describe(game, pos));
		clickQuadrant(game, pos, 3);
		assertEquals("minecraft:air", at(game, pos));
		assertEquals(Arrays.asList("1 " + PLATFORM), Play.drops(game));
		assertEquals(7, Play.sounds(game, Play.WRENCH_SOUND));
	}

	@Test
	void beamItemsToggleTheBeamAndMeshIsLaid() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos pos = new BlockPos(0, 64, 3), onBeam = new BlockPos(-3, 65, 3);
		game.hold(item(PLATFORM));
		click(game, pos.func_177979_c(1), Direction.UP);
		game.hold(item("portalmod:platform_beam"));
		clickQuadrant(game, pos, 0);
		assertEquals("up flush beam [deck, deck, deck, deck]", describe(game, pos));
		// The other kind of beam switches kind, the same kind again takes it off.
		game.hold(item("portalmod:rusty_platform_beam"));
		clickQuadrant(game, pos, 0);
		assertEquals("up flush rusty-beam [deck, deck, deck, deck]", describe(game, pos));
		clickQuadrant(game, pos, 0);
		assertEquals("up flush [deck, deck, deck, deck]", describe(game, pos));
		assertEquals(Arrays.asList("actionbar.portalmod.platform.beam", "actionbar.portalmod.platform.beam", "actionbar.portalmod.platform.normal"),
				Play.actionBar(game.serverPlayer));
		// Wire mesh is laid on the quadrant clicked.
		game.hold(item("portalmod_mod:vintage_wire_mesh_block"));
		clickQuadrant(game, pos, 3);
		game.hold(item("portalmod_mod:rusty_wire_mesh_block"));
		clickQuadrant(game, pos, 2);
		assertEquals("up flush [deck, deck, rusty, vintage]", describe(game, pos));
		assertEquals(true, Play.state(game, pos).func_177229_b(PlatformBlock.RUSTY_LAST));

		// Over a real beam the beam cannot be taken off by hand.
		game.hold(item("portalmod:platform_beam"));
		click(game, onBeam.func_177979_c(2), Direction.UP);
		game.hold(item(PLATFORM));
		click(game, onBeam.func_177979_c(1), Direction.UP);
		game.hold(item("portalmod:platform_beam"));
		clickQuadrant(game, onBeam, 0);
		assertEquals("up flush beam [deck, deck, deck, deck]", describe(game, onBeam));
		assertEquals(3, Play.actionBar(game.serverPlayer).size());
	}
}
