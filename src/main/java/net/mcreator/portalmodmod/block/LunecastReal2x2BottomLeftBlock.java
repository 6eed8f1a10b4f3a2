/*
 * Declares a stateless block that knows nothing of the other three quarters; it matches them in
 * every property, so all four mine and resist blasts alike.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Bottom-left quarter of the 2x2 lunecast picture: a plain full block.
 */
public class LunecastReal2x2BottomLeftBlock extends Block {
	public LunecastReal2x2BottomLeftBlock() {
		// Mining meets hardness 1 and explosions meet blast resistance 10, the same figures as the
		// other quarters.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f));
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Returning 15, the top of the light scale, blocks all light.
		return 15;
	}
}
