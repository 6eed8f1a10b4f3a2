/*
 * Defines a block type whose properties are all fixed in its no-argument constructor, and which
 * overrides one per-position query so that it returns a constant.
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

public class VintageRustBlock extends Block {
	public VintageRustBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_).func_200948_a(1f, 10f));
	}

	/**
	 * The override ignores its state, world and position arguments, so every placed instance gives
	 * back 15.
	 */
	@Override
	public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
		return 15;
	}
}
