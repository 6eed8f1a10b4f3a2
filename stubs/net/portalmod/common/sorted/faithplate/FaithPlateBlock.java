// Stand-in for the extended mod (portalmod)'s faith plate block (host, not rebuilt): carries the FaithPlateTileEntity.
package net.portalmod.common.sorted.faithplate;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

/** A faith plate: a plain block with the plate's tile entity. */
public class FaithPlateBlock extends Block {
	public FaithPlateBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new FaithPlateTileEntity();
	}
}
