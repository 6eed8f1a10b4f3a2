package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.Registered.item;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.entity.HazardLinesEntityEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The hazard-lines entity; its egg lays it in the cell, it stays put, only the void or a creative player's hit removes it. */
class HazardLinesTest {

	private static List<HazardLinesEntityEntity> lines(Game game) {
		return game.serverEntities(HazardLinesEntityEntity.class);
	}

	@Test
	void theEggLaysLinesThatStayPutUntilTheVoidOrACreativeHit() {
		Game game = StandInLauncher.start();
		game.hold(item("hazard_lines_entity_spawn_egg", 3));
		// Looking 22 degrees off east.
		game.moveTo(0.5, 64, -0.3);
		game.rightClickBlock(new BlockPos(2, 63, 0), Direction.UP);
		assertEquals(1, lines(game).size());
		HazardLinesEntityEntity laid = lines(game).get(0);
		// In the cell above the clicked floor, centred, turned to the nearest quarter of the player's yaw.
		assertEquals(new Vector3d(2.5, 64, 0.5), laid.func_213303_ch());
		assertEquals(-90.0F, laid.field_70177_z, 1.0E-4F);
		assertEquals(2, game.serverPlayer.func_184614_ca().func_190916_E());

		// A survival player's hit does nothing, and it does not move.
		Vector3d lines = new Vector3d(2.5, 64.05, 0.5);
		game.lookAt(lines);
		game.leftClick();
		game.tick(3);
		assertTrue(laid.func_70089_S());
		assertEquals(new Vector3d(2.5, 64, 0.5), laid.func_213303_ch());
		assertEquals(-90.0F, laid.field_70177_z, 1.0E-4F);

		// A creative player's hit breaks it apart.
		game.setCreative(true);
		game.lookAt(lines);
		game.leftClick();
		assertTrue(!laid.func_70089_S());
		World.EventRecord broken = game.serverWorld.events.get(game.serverWorld.events.size() - 1);
		assertEquals(2001, broken.type);
		assertEquals(new BlockPos(2, 64, 0), broken.pos);

		// The void takes it too: /kill deals out-of-world damage.
		game.setCreative(false);
		game.moveTo(0.5, 64, 0.5);
		game.rightClickBlock(new BlockPos(0, 63, 2), Direction.UP);
		assertEquals(1, lines(game).stream().filter(e -> e.func_70089_S()).count());
		assertEquals(1, game.command("kill @e[type=portalmod_mod:hazard_lines_entity]"));
		assertEquals(0, lines(game).stream().filter(e -> e.func_70089_S()).count());
		game.tick(1);
		assertTrue(game.clientWorld.getHostEntities().stream().noneMatch(e -> e instanceof HazardLinesEntityEntity));
	}
}
