package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.block.TubeTravel;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.core.init.ItemInit;

import org.junit.jupiter.api.Test;

/**
 * The pose: as the game draws a rider (VacuumTubeRotationMixin, VacuumTubeElytraRotationMixin →
 * TubePassengerPose, CubeRolling), its body lies along the tube around the middle of the bore, and cubes and turrets
 * tumble when the intake lets them. Read back from the frame's vertices: the extended mod's cube and turret are
 * drawn as one box each (0.875 cube; 0.75 wide, 1.5 tall), the player as a torso (0.5 wide, 0.75 tall, 0.25 deep).
 */
class RiderPoseTest {
	private static final String TURRET = "portalmod:textures/entity/turret.png", CUBE = "portalmod:textures/entity/cube.png",
			PLAYER = "minecraft:textures/entity/steve.png";

	@Test
	void aTurretRidesLyingAlongTheTubeAndACubeTumbles() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		rolling(game, 52); // turrets stop rolling
		Entity turret = client(game, TubeRig.summon(game, "portalmod:turret", 6.5, 64, 3));
		Entity cube = client(game, TubeRig.summon(game, "portalmod:cube", 5, 64, 2.4));
		int lying = 0, cubeRiding = 0, tumbling = 0;
		for (int tick = 0; tick < 90; tick++) {
			game.tick();
			List<Vector3d> drawn = drawn(game, TURRET);
			if (TubeTravel.isTravelling(turret)) {
				// As long along its heading as it stands tall, centred on its body in the bore.
				lying++;
				assertTrue(extent(drawn, UP) < 0.95 && extent(drawn, turret.func_213322_ci()) > 1.45, "tick " + tick);
				assertTrue(middle(drawn).func_72438_d(bodyCentre(turret)) < 0.02, "tick " + tick);
			} else {
				assertEquals(1.5, extent(drawn, UP), 1e-3);
			}
			drawn = drawn(game, CUBE);
			if (TubeTravel.isTravelling(cube)) {
				cubeRiding++;
				tumbling += extent(drawn, UP) > 1.0 ? 1 : 0;
			} else {
				assertEquals(0.875, extent(drawn, UP), 1e-3);
			}
		}
		assertTrue(lying > 20);
		assertTrue(cubeRiding > 20 && tumbling > cubeRiding * 3 / 4, tumbling + " of " + cubeRiding);
	}

	@Test
	void cubesAndTurretsTumbleOnlyWhenTheIntakeLetsThem() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		rolling(game, 0); // cubes stop rolling; turrets roll
		Entity turret = client(game, TubeRig.summon(game, "portalmod:turret", 6.5, 64, 3));
		Entity cube = client(game, TubeRig.summon(game, "portalmod:cube", 5, 64, 2.4));
		int turretRiding = 0, tumbling = 0, cubeLevel = 0;
		double height = 1.5;
		for (int tick = 0; tick < 90; tick++) {
			game.tick();
			if (TubeTravel.isTravelling(turret)) {
				// Its drawn height changes from frame to frame.
				turretRiding++;
				double was = height;
				height = extent(drawn(game, TURRET), UP);
				tumbling += Math.abs(height - was) > 0.02 ? 1 : 0;
			}
			if (TubeTravel.isTravelling(cube) && Math.abs(cube.func_213322_ci().field_72448_b) < 1e-6) {
				// Turned to its heading only: upright faces while it goes level.
				cubeLevel++;
				assertEquals(0.875, extent(drawn(game, CUBE), UP), 1e-3, "tick " + tick);
			}
		}
		assertTrue(cubeLevel > 15);
		assertTrue(turretRiding > 20 && tumbling > turretRiding / 2, tumbling + " of " + turretRiding);
	}

	@Test
	void aGlidingPlayerRidesLyingAlongTheTube() {
		Game game = StandInLauncher.start();
		TubeRig.build(game);
		// Seen from behind (F5), gliding with an elytra into the intake, facing east.
		game.mc.field_71474_y.thirdPersonView = true;
		try {
			game.moveTo(5, 64, 3);
			game.turn(-90, 0);
			game.glide(new Vector3d(-0.3, 0, 0));
			int riding = 0;
			for (int tick = 0; tick < 50; tick++) {
				game.tick();
				if (!TubeTravel.isTravelling(game.clientPlayer))
					continue;
				riding++;
				assertTrue(game.clientPlayer.func_184613_cA());
				// The torso lies along the tube's heading, on its back, once: not stood up again by the glide's own pitch.
				List<Vector3d> torso = drawn(game, PLAYER);
				assertTrue(extent(torso, UP) < 0.3 && extent(torso, game.clientPlayer.func_213322_ci()) > 0.74, "tick " + tick);
			}
			assertTrue(riding > 20);
		} finally {
			game.mc.field_71474_y.thirdPersonView = false;
		}
	}

	private static final Vector3d UP = new Vector3d(0, 1, 0);

	/** The intake's "... stop rolling" check box at the offset in the tube elements' rolling fold, clicked. */
	private static void rolling(Game game, int row) {
		game.hold(new ItemStack(ItemInit.WRENCH.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		ConfigWindow window = new ConfigWindow(game);
		window.page(ConfigWindow.TUBE_ELEMENTS);
		window.row(window.fold(4) + row);
		window.done();
		// Out of the turret's sight while it waits.
		game.setCreative(true);
		game.moveTo(10, 64, 10);
	}

	private static Entity client(Game game, Entity entity) {
		game.sync();
		return game.clientWorld.func_73045_a(entity.func_145782_y());
	}

	/** The vertices of the last frame drawn with the entity texture, in world space. */
	private static List<Vector3d> drawn(Game game, String texture) {
		Vector3d camera = game.mc.field_71460_t.func_215316_n().func_216785_c();
		List<Vector3d> points = new ArrayList<>();
		for (BufferBuilder.Vertex v : game.lastFrame.getDrawnVertices(RenderType.func_228638_b_(new ResourceLocation(texture))))
			points.add(new Vector3d(v.x, v.y, v.z).func_178787_e(camera));
		assertEquals(24, points.size());
		return points;
	}

	/** How far the points reach along the direction. */
	private static double extent(List<Vector3d> points, Vector3d direction) {
		Vector3d unit = direction.func_72432_b();
		double low = Double.MAX_VALUE, high = -Double.MAX_VALUE;
		for (Vector3d point : points) {
			low = Math.min(low, point.func_72430_b(unit));
			high = Math.max(high, point.func_72430_b(unit));
		}
		return high - low;
	}

	private static Vector3d middle(List<Vector3d> points) {
		Vector3d sum = Vector3d.field_186680_a;
		for (Vector3d point : points)
			sum = sum.func_178787_e(point);
		return sum.func_186678_a(1.0 / points.size());
	}

	private static Vector3d bodyCentre(Entity entity) {
		return entity.func_213303_ch().func_72441_c(0, entity.func_213302_cg() / 2.0, 0);
	}
}
