/*
 * Checks that using the Still Alive item on a block succeeds and plays its song exactly once.
 */
package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.sounds;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The Still Alive item plays its orchestral synth where it is used on a block. */
class StillAliveItemTest {

	@Test
	void usedOnABlockItPlaysItsSong() {
		Game game = StandInLauncher.start();
		game.hold(item("still_alive_orchestral_synth"));
		// Clicks the top face of the block at height 63, the one the placements in other tests sit
		// on.
		assertEquals(ActionResultType.SUCCESS, game.rightClickBlock(new BlockPos(1, 63, 0), Direction.UP));
		// Comparing with a one-element list shows that the use plays this sound and no other.
		assertEquals(Collections.singletonList("portalmod_mod:still_alive_orchestral_synth"), sounds(game.serverWorld));
	}
}
