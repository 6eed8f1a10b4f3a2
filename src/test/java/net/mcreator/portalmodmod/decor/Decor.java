package net.mcreator.portalmodmod.decor;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;

/** Shared set-up of the decor tests: items and blocks by id, states, and aiming at a block's own shape. */
final class Decor {
	static final String WRENCH = "portalmod:wrench";

	private Decor() {
	}

	/** The block's id, as "path" for the mod's blocks. */
	static String name(BlockState state) {
		ResourceLocation id = state.func_177230_c().getRegistryName();
		return id.func_110624_b().equals("portalmod_mod") ? id.func_110623_a() : id.toString();
	}

	static BlockState state(Game game, BlockPos pos) {
		return game.serverWorld.func_180495_p(pos);
	}

	static String name(Game game, BlockPos pos) {
		return name(state(game, pos));
	}

	/** Right-clicks the middle of the block's own outline (a thin sign or frame is not a full cube). */
	static ActionResultType use(Game game, BlockPos pos) {
		return game.rightClickAt(centre(game.serverWorld, pos));
	}

	static Vector3d centre(World world, BlockPos pos) {
		AxisAlignedBB box = world.func_180495_p(pos).func_196954_c(world, pos).func_197752_a();
		return new Vector3d(pos.func_177958_n() + (box.field_72340_a + box.field_72336_d) / 2, pos.func_177956_o() + (box.field_72338_b + box.field_72337_e) / 2,
				pos.func_177952_p() + (box.field_72339_c + box.field_72334_f) / 2);
	}

	/** The ids of the sounds the world played, in order. */
	static List<String> sounds(World world) {
		List<String> ids = new ArrayList<>();
		for (World.SoundRecord sound : world.sounds)
			ids.add(sound.soundId.toString());
		return ids;
	}
}
