/*
 * Runs the rider rules on TubeRig's A-to-B tube in a started game, ticking it and reading state on
 * both the server player and the client player. The first test lays stone across the bend and
 * walks the player to the intake. It then checks that the ride carries on through stone, leaves
 * health unchanged, shrinks the player on both sides, refuses placing and breaking, and ends on a
 * teleport. The second test kills a riding cube and looks in the channel's sent log for a stop
 * message, so the log must be cleared after the cube is riding.
 */
package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.mcreator.portalmodmod.network.TubeRideStopMessage;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

/** A rider is shrunk, is not hurt by the tube's own doing, cannot build, and a teleport takes it out. */
class RiderTest {

	@Test
	void aRiderIsShrunkUnhurtByWallsCannotBuildAndATeleportTakesItOut() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// Stone across the tube's bend: the rider passes through it with its eyes in stone.
		for (BlockPos pos : BlockPos.func_218278_a(new BlockPos(-4, 65, -1), new BlockPos(-1, 65, 2)))
			game.setBlock(pos, Blocks.field_150348_b.func_176223_P());
		game.moveTo(5, 64, 3);
		float health = game.serverPlayer.func_110143_aJ();
		boolean inStone = false;
		// Each tick's reading is OR-ed in, so a single tick with the eyes in stone is enough to
		// pass.
		for (int tick = 0; tick < 40; tick++) {
			game.tick();
			inStone |= game.serverPlayer.func_70094_T();
		}
		assertTrue(inStone);
		assertTrue(TubeTravel.isTravelling(game.serverPlayer));
		// Compared exactly with the value read before the ride, so any loss from passing through
		// stone fails the test.
		assertEquals(health, game.serverPlayer.func_110143_aJ());
		assertEquals(0.5F, game.serverPlayer.func_213311_cf());
		assertEquals(0.25F, game.serverPlayer.func_70047_e());
		// The client must show the same 0.5 width, so the shrink has to reach the client as well.
		assertEquals(0.5F, game.clientPlayer.func_213311_cf());

		// No building and no digging from inside.
		BlockPos floor = new BlockPos(-8, Game.FLOOR_Y, -4);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_GRATE.get()));
		game.rightClickBlock(floor, Direction.UP);
		// The cell above the clicked floor must still be empty afterwards, which shows the grate
		// was not placed from inside.
		assertTrue(game.serverWorld.func_180495_p(floor.func_177984_a()).func_196958_f());
		assertFalse(game.breakBlock(floor));
		assertEquals(Blocks.field_150348_b, game.serverWorld.func_180495_p(floor).func_177230_c());

		// A teleport ends the ride where it lands (the ride's speed slides it on a little), at full size.
		game.command("tp @s 10 64 10");
		// Both sides must drop the ride as soon as the command runs, before any tick.
		assertFalse(TubeTravel.isTravelling(game.serverPlayer));
		assertFalse(TubeTravel.isTravelling(game.clientPlayer));
		game.tick(20);
		// Within 3 blocks of the target, because over these 20 ticks the ride's speed may carry
		// the player a little past it.
		assertTrue(game.serverPlayer.func_213303_ch().func_72438_d(new Vector3d(10, 64, 10)) < 3);
		// 0.6 is the width after the ride, compared with 0.5 while riding.
		assertEquals(0.6F, game.serverPlayer.func_213311_cf());
		assertEquals(0.6F, game.clientPlayer.func_213311_cf());
	}

	@Test
	void otherHarmStillReachesARiderAndADeadRiderLeavesTheTube() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		Entity cube = TubeRig.summon(game, "portalmod:cube", 4, 64, 3);
		// Ticks at most 30 times and stops as soon as the cube is riding.
		for (int tick = 0; tick < 30 && !TubeTravel.isTravelling(cube); tick++)
			game.tick();
		assertTrue(TubeTravel.isTravelling(cube));
		// Cleared only after the cube is riding, so the search below counts just the messages that
		// follow the kill.
		PortalmodModMod.PACKET_HANDLER.clearSentLog();
		game.command("kill @e[type=portalmod:cube]");
		game.tick();
		assertFalse(cube.func_70089_S());
		assertFalse(TubeTravel.isTravelling(cube));
		boolean stopped = false;
		for (SimpleChannel.SentMessage sent : PortalmodModMod.PACKET_HANDLER.getSentLog())
			stopped |= sent.type == TubeRideStopMessage.class;
		assertTrue(stopped);
	}
}
