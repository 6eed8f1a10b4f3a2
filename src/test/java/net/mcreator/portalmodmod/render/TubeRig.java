package net.mcreator.portalmodmod.render;

import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;

/**
 * A tube as a player builds it: two grates on the floor, each placed against a stone block that is then taken
 * away, and the linker clicked on their backs. Grate A (hub (1,64,2)) faces east and its tube leaves west;
 * grate B (hub (-6,64,-6)) faces north and its tube leaves south.
 */
final class TubeRig {
	static final BlockPos A = new BlockPos(1, 64, 2), B = new BlockPos(-6, 64, -6);

	private TubeRig() {
	}

	static void placeGrate(Game game, BlockPos hub, Direction facing) {
		BlockPos support = hub.func_177972_a(facing.func_176734_d());
		game.setBlock(support, Blocks.field_150348_b.func_176223_P());
		BlockPos stand = hub.func_177967_a(facing, 3);
		game.moveTo(stand.func_177958_n() + 0.5, Game.FLOOR_Y + 1, stand.func_177952_p() + 0.5);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_GRATE.get()));
		game.rightClickBlock(support, facing);
		game.setBlock(support, Blocks.field_150350_a.func_176223_P());
	}

	static void clickBack(Game game, BlockPos hub, Direction back) {
		BlockPos stand = hub.func_177967_a(back, 3);
		game.moveTo(stand.func_177958_n() + 0.5, Game.FLOOR_Y + 1, stand.func_177952_p() + 0.5);
		Vector3d wall = new Vector3d(hub.func_177958_n() + 0.09, hub.func_177956_o() + 0.5, hub.func_177952_p() + 0.09);
		game.rightClickAt(wall.func_178787_e(new Vector3d(back.func_82601_c(), 0, back.func_82599_e()).func_186678_a(0.5)));
	}

	/** Grates at A and B, linked from A to B; the player then stands between them. */
	static void build(Game game) {
		placeGrate(game, A, Direction.EAST);
		placeGrate(game, B, Direction.NORTH);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		clickBack(game, A, Direction.WEST);
		clickBack(game, B, Direction.SOUTH);
		game.moveTo(0.5, Game.FLOOR_Y + 1, -2.5);
	}
}
