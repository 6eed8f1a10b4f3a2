/*
 * A four-way horizontal panel laid out like PanelBlackplateClosedBlock. FACING is chosen at
 * placement from the context's func_196000_l direction, using NORTH when that direction is
 * vertical, and rotate and mirror remap it. Its shape is a single thin box on the cell side
 * opposite FACING that reaches 2 units outward. On each func_220069_a call, the power read at its
 * own position picks PanelOnProcedure when above zero or PanelOffProcedure at zero, and both
 * receive the block's x, y and z.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.PanelOffProcedure;
import net.mcreator.portalmodmod.procedures.PanelOnProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PanelClosedBlock extends Block {
	/**
	 * FACING comes from HorizontalBlock, which limits it to NORTH, SOUTH, EAST and WEST.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public PanelClosedBlock() {
		// The closing predicate is false for every state, reader and position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_).func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// This pairs the registered block with the render type from RenderType.func_228643_e_;
		// since it is client-only, it must not be called on a dedicated server.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.PANEL_CLOSED.get(), RenderType.func_228643_e_());
	}

	public boolean func_200123_i(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		switch (state.func_177229_b(FACING)) {
			case SOUTH:
				// With FACING SOUTH the box spans z -2 to 0.1: 0.1 units at the cell's north side
				// and 2 units into the next cell to the north.
				return func_208617_a(0, 0, -2, 16, 16, 0.1);
			case NORTH:
				return func_208617_a(0, 0, 15.9, 16, 16, 18);
			case EAST:
				return func_208617_a(-2, 0, 0, 0.1, 16, 16);
			default:
				// The default branch is WEST: x from 15.9 to 18, at the east side.
				return func_208617_a(15.9, 0, 0, 18, 16, 16);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// A vertical direction would not fit the horizontal FACING, so NORTH is used instead.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
			return super.func_196258_a(context).func_206870_a(FACING, Direction.NORTH);
		} else {
			return super.func_196258_a(context).func_206870_a(FACING, context.func_196000_l());
		}
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public void func_220069_a(BlockState blockstate, World world, BlockPos pos, Block neighbor, BlockPos fromPos, boolean moving) {
		super.func_220069_a(blockstate, world, pos, neighbor, fromPos, moving);
		// Zero power runs the off procedure and any positive level runs the on procedure, on every
		// call regardless of the previous level.
		if (world.func_175687_A(pos) > 0) {
			PanelOnProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		} else {
			PanelOffProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
	}
}
