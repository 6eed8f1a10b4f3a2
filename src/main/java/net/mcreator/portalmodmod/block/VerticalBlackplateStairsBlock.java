/*
 * A vertical stair block whose outline is a full-height half of the cube plus a full-height
 * quarter column in the other half. Which half and which quarter depend on FACING. Placement sets
 * FACING from the context, and rotation and mirroring update it, so the outline turns with the
 * block. This block has no block entity and no click handling.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VerticalBlackplateStairsBlock extends Block {
	/**
	 * This is HorizontalBlock's property instance; it is the only property this block registers.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public VerticalBlackplateStairsBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235594_P_)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// The default state faces NORTH until placement sets FACING.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// This registers a single render layer, func_228643_e_, unlike the two-layer predicate of
		// the absorbable stairs.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VERTICAL_BLACKPLATE_STAIRS.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Both boxes in each case run the full height, y 0 to 16. SOUTH: half z 0-8 plus quarter x
		// 8-16, z 8-16. NORTH: half z 8-16 plus quarter x 0-8, z 0-8. EAST: half x 0-8 plus
		// quarter x 8-16, z 0-8. WEST takes the default case: half x 8-16 plus quarter x 0-8, z
		// 8-16.
		switch (state.func_177229_b(FACING)) {
			case SOUTH: {
				return VoxelShapes.func_197872_a(func_208617_a(8, 0, 8, 16, 16, 16), func_208617_a(0, 0, 0, 16, 16, 8));
			}
			case NORTH: {
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 8, 16, 8), func_208617_a(0, 0, 8, 16, 16, 16));
			}
			case EAST: {
				return VoxelShapes.func_197872_a(func_208617_a(8, 0, 0, 16, 16, 8), func_208617_a(0, 0, 0, 8, 16, 16));
			}
			default: {
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 8, 8, 16, 16), func_208617_a(8, 0, 0, 16, 16, 16));
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// FACING must be added here because the constructor, placement, rotation and mirroring all
		// set it.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACING is context.func_195992_f() passed through func_176734_d, the same rule the vent
		// double-cross block uses for its FACING.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// The outline is chosen from FACING, so rotating FACING turns the outline with the block.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The Rotation that mirrorIn.func_185800_a gives for the current FACING is applied to the
		// state through func_185907_a.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
}
