/*
 * Provides a vent block whose state stores a horizontal FACING and an attachment FACE. Placement
 * derives FACE from the clicked side by way of faceForDirection and FACING from the context's
 * horizontal direction, and rotation swaps only FACING. All branches of func_220053_a return one
 * inset cube, so the properties have no effect on the shape. Render-layer setup is a separate
 * client-side call, and picking the block hands back an item of VENT_DOUBLE_CROSS.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VentDoubleCrossRotated2Block extends Block {
	/**
	 * FACING and FACE are the shared property instances from HorizontalBlock and
	 * HorizontalFaceBlock, so their names and allowed values are inherited from there.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public VentDoubleCrossRotated2Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// The defaults are NORTH and WALL. Setting them here relies on func_206840_a having added
		// both properties while the superclass constructor built the state container.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	/**
	 * Client-only, and it reads VENT_DOUBLE_CROSS_ROTATED_2 from PortalmodModModBlocks, so it must
	 * run after that block is registered.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_2.get(), RenderType.func_228645_f_());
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
		switch (state.func_177229_b(FACING)) {
			case SOUTH: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case WALL:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					// With no return in this empty block, CEILING falls through to default and
					// gets the same box.
					case CEILING: {
					}
					default:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
				}
			}
			case NORTH: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case WALL:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case CEILING: {
					}
					default:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
				}
			}
			case EAST: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case WALL:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case CEILING: {
					}
					default:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
				}
			}
			// Any FACING value not matched above shares this branch with WEST.
			case WEST:
			default: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case WALL:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case CEILING: {
					}
					default:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
				}
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Adds FACING and FACE to the state definition, which both the constructor's default state
		// and placement depend on.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The superclass state gets FACE from func_196010_d via faceForDirection, then FACING from
		// func_195992_f passed through func_176734_d. For example, a func_196010_d of NORTH gives
		// FACE WALL.
		return super.func_196258_a(context).func_206870_a(FACE, faceForDirection(context.func_196010_d())).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING is rewritten here, so FACE keeps whatever value was set at placement.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	private AttachFace faceForDirection(Direction direction) {
		// UP yields CEILING and DOWN yields FLOOR; any horizontal direction yields WALL.
		if (direction.func_176740_k() == Direction.Axis.Y) {
			return direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
		} else {
			return AttachFace.WALL;
		}
	}

	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		return new ItemStack(PortalmodModModBlocks.VENT_DOUBLE_CROSS.get());
	}
}
