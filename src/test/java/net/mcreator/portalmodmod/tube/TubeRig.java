package net.mcreator.portalmodmod.tube;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.portalmodmod.block.VacuumTubeFillBlock;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.portalmod.common.sorted.cube.Cube;
import net.portalmod.core.init.ItemInit;

/**
 * A tube as a player builds it: two grates standing on the floor, each placed against the side of a
 * stone block that is then taken away, and the linker joining their backs, so the air of each blows
 * out of its front. Grate A (hub (1,64,2)) faces east, its tube leaves west; grate B (hub (-6,64,-6))
 * faces north, its tube leaves south. Linked from A to B, A is the intake and B the exhaust.
 */
public final class TubeRig {
	public static final BlockPos A = new BlockPos(1, 64, 2), B = new BlockPos(-6, 64, -6);

	private TubeRig() {
	}

	/** A grate placed against the {@code facing} face of a stone block behind {@code hub}. */
	public static void placeGrate(Game game, BlockPos hub, Direction facing) {
		placeEnd(game, hub, facing, new ItemStack(PortalmodModModItems.VACUUM_GRATE.get()));
	}

	/** An end placed as {@link #placeGrate} places a grate (a node while sneaking, so it keeps the facing). */
	static void placeEnd(Game game, BlockPos hub, Direction facing, ItemStack end) {
		BlockPos support = hub.func_177972_a(facing.func_176734_d());
		game.setBlock(support, Blocks.field_150348_b.func_176223_P());
		BlockPos stand = hub.func_177967_a(facing, 3);
		game.moveTo(stand.func_177958_n() + 0.5, Game.FLOOR_Y + 1, stand.func_177952_p() + 0.5);
		game.hold(end);
		game.rightClickBlock(support, facing);
		game.setBlock(support, Blocks.field_150350_a.func_176223_P());
	}

	/** A right click on the hub's back ({@code back} face), on the wall of its first corner: for the linker, that side. */
	public static void clickBack(Game game, BlockPos hub, Direction back) {
		BlockPos stand = hub.func_177967_a(back, 3);
		game.moveTo(stand.func_177958_n() + 0.5, Game.FLOOR_Y + 1, stand.func_177952_p() + 0.5);
		Vector3d wall = new Vector3d(hub.func_177958_n() + 0.09, hub.func_177956_o() + 0.5, hub.func_177952_p() + 0.09);
		game.rightClickAt(wall.func_178787_e(new Vector3d(back.func_82601_c(), 0, back.func_82599_e()).func_186678_a(0.5)));
	}

	/** Grates at A and B, linked from A to B. */
	public static void build(Game game) {
		placeGrate(game, A, Direction.EAST);
		placeGrate(game, B, Direction.NORTH);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		clickBack(game, A, Direction.WEST);
		clickBack(game, B, Direction.SOUTH);
		game.moveTo(0.5, Game.FLOOR_Y + 1, -2.5);
	}

	/** The upper half of a cube dropper standing on the floor: the dropper's main block, whose top takes a tube. */
	public static final BlockPos DROPPER = new BlockPos(4, 65, -4);

	/** A cube dropper placed by the player on the floor, its upper half at {@link #DROPPER}. */
	static void placeDropper(Game game) {
		game.moveTo(4.5, 64, -0.5);
		game.hold(new ItemStack(ItemInit.CUBE_DROPPER.get()));
		game.rightClickBlock(DROPPER.func_177979_c(2), Direction.UP);
	}

	/** A right click on the top of the dropper's upper half, from above its south side. */
	static ActionResultType clickDropperTop(Game game) {
		game.moveTo(4.5, 66, -1.5);
		return game.rightClickAt(new Vector3d(4.5, 66, -3.5));
	}

	/** The one live cube in the world. */
	public static Cube onlyCube(Game game) {
		List<Cube> cubes = game.serverEntities(Cube.class);
		cubes.removeIf(cube -> !cube.func_70089_S());
		assertEquals(1, cubes.size());
		return cubes.get(0);
	}

	/** Grate A and a cube dropper, A's back linked to the dropper's top: A is the dropper's intake. */
	public static void linkDropper(Game game) {
		placeGrate(game, A, Direction.EAST);
		placeDropper(game);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		clickBack(game, A, Direction.WEST);
		clickDropperTop(game);
		game.moveTo(-10.5, 64, 10.5);
	}

	/** The middle of A's front, where its air comes in. */
	static final Vector3d INTAKE_MOUTH = new Vector3d(2, 65, 3);

	/** The latest line the server put on the player's action bar. */
	static String said(Game game) {
		List<PlayerEntity.Message> messages = game.serverPlayer.getReceivedMessages();
		for (int i = messages.size() - 1; i >= 0; i--)
			if (messages.get(i).actionBar)
				return messages.get(i).text.getString();
		return null;
	}

	/** How many tube fill blocks the world holds around the rig. */
	static int fills(World world) {
		int count = 0;
		for (BlockPos pos : BlockPos.func_218278_a(new BlockPos(-12, 60, -12), new BlockPos(12, 75, 12)))
			if (world.func_180495_p(pos).func_177230_c() instanceof VacuumTubeFillBlock)
				count++;
		return count;
	}

	/** The player summons an entity ({@code /summon <type> x y z [nbt]}); the new server entity. */
	static Entity summon(Game game, String type, double x, double y, double z, String nbt) {
		List<Entity> before = new ArrayList<>(game.serverWorld.getHostEntities());
		game.command(String.format(Locale.ROOT, "summon %s %.3f %.3f %.3f %s", type, x, y, z, nbt).trim());
		for (Entity entity : game.serverWorld.getHostEntities())
			if (!before.contains(entity))
				return entity;
		throw new IllegalStateException("nothing was summoned: " + type);
	}

	static Entity summon(Game game, String type, double x, double y, double z) {
		return summon(game, type, x, y, z, "");
	}
}
