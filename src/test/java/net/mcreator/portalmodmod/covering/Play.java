package net.mcreator.portalmodmod.covering;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.block.AbsorbableTileEntity;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;

/** Shared moves of the covering tests: items and blocks by id, clicks made from in front of the face, and what the world recorded. */
final class Play {
	static final String WRENCH = "portalmod:wrench", TAPE = "portalmod_mod:tape_measure", BLACKPLATE = "portalmod:blackplate";
	static final String WRENCH_SOUND = "portalmod:item.wrench.use";

	private Play() {
	}

	/** Stone at each position, set as a command would. */
	static void stone(Game game, BlockPos... positions) {
		for (BlockPos pos : positions)
			game.setBlock(pos, Blocks.field_150348_b.func_176223_P());
	}

	/** The point of a face at (u, v): u and v run from 0 to 1 along the other two axes, in x, y, z order. */
	static Vector3d on(BlockPos pos, Direction face, double u, double v) {
		double[] p = {pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()};
		int normal = face.func_176740_k().ordinal(), first = normal == 0 ? 1 : 0, second = normal == 2 ? 1 : 2;
		p[normal] += face.func_176743_c() == Direction.AxisDirection.POSITIVE ? 1 : 0;
		p[first] += u;
		p[second] += v;
		return new Vector3d(p[0], p[1], p[2]);
	}

	/**
	 * The player steps out in front of the face (above it and to the south for a top or bottom
	 * face), looks at the point and right-clicks.
	 */
	static ActionResultType click(Game game, Vector3d point, Direction face) {
		return click(game, point, face, Direction.SOUTH);
	}

	/** As {@link #click(Game, Vector3d, Direction)}, standing toward {@code side} of a top or bottom face. */
	static ActionResultType click(Game game, Vector3d point, Direction face, Direction side) {
		Vector3d eye = point.func_72441_c(face.func_82601_c() * 1.6, face.func_96559_d() * 1.8, face.func_82599_e() * 1.6);
		if (face.func_176740_k() == Direction.Axis.Y)
			eye = eye.func_72441_c(side.func_82601_c() * 1.4, 0, side.func_82599_e() * 1.4);
		return clickFrom(game, eye, point);
	}

	static ActionResultType click(Game game, BlockPos pos, Direction face) {
		return click(game, on(pos, face, 0.5, 0.5), face);
	}

	/** The player's eyes go to {@code eye}; the player looks at the point and right-clicks. */
	static ActionResultType clickFrom(Game game, Vector3d eye, Vector3d point) {
		game.moveTo(eye.field_72450_a, eye.field_72448_b - game.clientPlayer.func_70047_e(), eye.field_72449_c);
		return game.rightClickAt(point);
	}

	/** The block id at the position on the server, after checking the client shows the same state. */
	static String at(Game game, BlockPos pos) {
		BlockState state = game.serverWorld.func_180495_p(pos);
		if (state != game.clientWorld.func_180495_p(pos))
			throw new AssertionError("client shows " + game.clientWorld.func_180495_p(pos) + " where the server has " + state);
		return state.func_177230_c().getRegistryName().toString();
	}

	static BlockState state(Game game, BlockPos pos) {
		at(game, pos);
		return game.serverWorld.func_180495_p(pos);
	}

	/** The absorbable tile entity of a side's world, or null. */
	static AbsorbableTileEntity absorbable(World world, BlockPos pos) {
		TileEntity te = world.func_175625_s(pos);
		return te instanceof AbsorbableTileEntity ? (AbsorbableTileEntity) te : null;
	}

	/** The id of the block the server's absorbable shows at the position, after checking the client's shows the same. */
	static String absorbed(Game game, BlockPos pos) {
		Block server = absorbable(game.serverWorld, pos).getAbsorbed(), client = absorbable(game.clientWorld, pos).getAbsorbed();
		if (server != client)
			throw new AssertionError("client shows " + client + " where the server has " + server);
		return server == null ? null : server.getRegistryName().toString();
	}

	/** How many times the server world played the sound. */
	static long sounds(Game game, String id) {
		return game.serverWorld.sounds.stream().filter(s -> s.soundId.toString().equals(id)).count();
	}

	/** The texts of the action-bar messages the player got. */
	static List<String> actionBar(PlayerEntity player) {
		List<String> texts = new ArrayList<>();
		for (PlayerEntity.Message message : player.getReceivedMessages())
			if (message.actionBar)
				texts.add(message.text.getString());
		return texts;
	}

	/** The items lying in the server world, as "count id". */
	static List<String> drops(Game game) {
		List<String> drops = new ArrayList<>();
		for (ItemEntity entity : game.serverEntities(ItemEntity.class)) {
			ItemStack stack = entity.func_92059_d();
			drops.add(stack.func_190916_E() + " " + stack.func_77973_b().getRegistryName());
		}
		return drops;
	}
}
