/*
 * Defines a block whose collision and replaceability depend on the claim mask kept by a
 * VacuumTubeFillTileEntity at the same position. maskAt reads that mask, TubeShapes.fromMask turns
 * it into the collision shape, and placement may overwrite the cell only while the mask is 0. The
 * selection shapes are empty, entities inside the cell are handed to TubeStrays.noticed, and
 * forRun supplies the default state to place along a run.
 */
package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/*
 * An invisible block filling the cells a tube passes through. It has no
 * outline and no drop; its collision shape comes from the mask held by its
 * tile entity.
 */
public class VacuumTubeFillBlock extends Block {
	public VacuumTubeFillBlock() {
		// A hardness of -1 makes the block unbreakable by mining, and the last predicate answers
		// false for every state, world and position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185853_f).func_200948_a(-1f, 3600000f)
				.func_222380_e()
				.func_226896_b_()
				.func_235828_a_((state, world, pos) -> false));
	}

	/**
	 * The state placed in each cell of a tube's run
	 */
	public static BlockState forRun() {
		return PortalmodModModBlocks.VACUUM_TUBE_FILL.get().func_176223_P();
	}

	public BlockRenderType func_149645_b(BlockState state) {
		return BlockRenderType.INVISIBLE;
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos,
			ISelectionContext context) {
		return VoxelShapes.func_197880_a();
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
			ISelectionContext context) {
		// The shape follows the union of every segment claiming this cell; a cell without a fill
		// tile entity reads mask 0.
		return TubeShapes.fromMask(maskAt(world, pos));
	}

	/**
	 * Replaceable only while no segment claims any part of the cell
	 */
	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext context) {
		// A cell whose claims have all been released, or which lacks its tile entity, reads 0 and
		// so can be overwritten.
		return maskAt(context.func_195991_k(), context.func_195995_a()) == 0;
	}

	/**
	 * Reports entities found inside the tube's cells
	 */
	@Override
	public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {
		TubeStrays.noticed(world, entity);
	}

	/**
	 * Falls back to 0 when the tile entity is missing or of another type, so collision and
	 * replacement then treat the cell as unclaimed.
	 */
	private static long maskAt(IBlockReader world, BlockPos pos) {
		TileEntity tile = world.func_175625_s(pos);
		return tile instanceof VacuumTubeFillTileEntity
				? ((VacuumTubeFillTileEntity) tile).getMask()
				: 0;
	}

	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Nullable
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// Every fill state gets its own tile entity, which maskAt depends on to find the mask.
		return new VacuumTubeFillTileEntity();
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
		return 0;
	}
}
