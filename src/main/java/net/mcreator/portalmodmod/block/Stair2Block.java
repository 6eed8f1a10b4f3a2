/*
 * Stair2 places, rotates, mirrors and registers its render layer the same way as Stair1, but for
 * each facing its three boxes sit in the opposite strip of the block. With FACING SOUTH it covers
 * x 0 to 10 where Stair1 covers x 6 to 16, while keeping the same step profile along z.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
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

/**
 * Horizontal staircase step whose outline is built from three boxes and
 * rotated by FACING.
 */
public class Stair2Block extends Block {
	/**
	 * Taken inline from the shared horizontal facing property, so only four horizontal values can
	 * occur.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public Stair2Block() {
		super(Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b)
				.func_200506_i())
				.func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f)
				.func_226896_b_()
				.func_235828_a_((state, reader, pos) -> false));
		// The default facing NORTH selects the boxes spanning x 6 to 16.
		this.func_180632_j((BlockState) ((BlockState) this.field_176227_L.func_177621_b())
				.func_206870_a(FACING, Direction.NORTH));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only; it looks the block up through the STAIR_2 holder at the moment it is
		// called.
		RenderTypeLookup.setRenderLayer(
				(Block) PortalmodModModBlocks.STAIR_2.get(), RenderType.func_228641_d_());
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		// Returns an empty shape for every state, whatever FACING holds.
		return VoxelShapes.func_197880_a();
	}

	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Box coordinates are sixteenths of a block. For NORTH, for example, the tall box runs z
		// 10.67 to 16 and y 4 to 16, so the high end sits on the block's south side.
		switch ((Direction) state.func_177229_b(FACING)) {
			case SOUTH:
				return VoxelShapes.func_216384_a(
						func_208617_a(0, 0.03333, 0, 10, 5.36667, 16),
						new VoxelShape[]{
								 func_208617_a(0, 1.66667, 3.66667, 10, 10.66667, 10.66667),
								 func_208617_a(0, 4, 0, 10, 16, 5.33333)});
			case NORTH:
				return VoxelShapes.func_216384_a(
						func_208617_a(6, 0.03333, 0, 16, 5.36667, 16),
						new VoxelShape[]{
								 func_208617_a(6, 1.66667, 5.33333, 16, 10.66667, 12.33333),
								 func_208617_a(6, 4, 10.66667, 16, 16, 16)});
			case EAST:
				return VoxelShapes.func_216384_a(
						func_208617_a(0, 0.03333, 6, 16, 5.36667, 16),
						new VoxelShape[]{
								 func_208617_a(3.66667, 1.66667, 6, 10.66667, 10.66667, 16),
								 func_208617_a(0, 4, 6, 5.33333, 16, 16)});
			// Of the horizontal values, only WEST reaches this branch; its boxes span z 0 to 10,
			// with the tall box at x 10.67 to 16.
			default:
				return VoxelShapes.func_216384_a(
					func_208617_a(0, 0.03333, 0, 16, 5.36667, 10),
					new VoxelShape[]{
							func_208617_a(5.33333, 1.66667, 0, 12.33333, 10.66667, 10),
							func_208617_a(10.66667, 4, 0, 16, 16, 10)});
		}
	}

	@Override
	protected void func_206840_a(net.minecraft.state.StateContainer.Builder<net.minecraft.block.Block, BlockState> builder) {
		super.func_206840_a(builder);
		// FACING must be registered here before any state can carry it.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Faces the placer by reversing the horizontal direction the player is looking along.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
}
