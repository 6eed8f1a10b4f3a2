/*
 * Defines a vent block whose state holds a horizontal FACING and an attachment FACE. Placement
 * fills FACE from the clicked side through faceForDirection and FACING from the context's
 * horizontal direction, while rotation replaces FACING alone. Every branch of func_220053_a
 * returns the same inset cube, so neither property changes the shape. registerRenderLayer is a
 * separate client-side step that reads the block back from PortalmodModModBlocks.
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
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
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

public class VentDoubleCrossBlock extends Block {
	/**
	 * FACING and FACE reuse the shared property objects of HorizontalBlock and
	 * HorizontalFaceBlock, so their names and allowed values come from those classes.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public VentDoubleCrossBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// FACING and FACE already exist in the state container here because func_206840_a adds
		// them while the superclass constructor builds it; the defaults are NORTH and WALL.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	/**
	 * Client-only, and it fetches the block from PortalmodModModBlocks, so it must run after
	 * VENT_DOUBLE_CROSS has been registered.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VENT_DOUBLE_CROSS.get(), RenderType.func_228645_f_());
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
					// The empty CEILING block has no return, so it falls through to default and
					// gives the same box.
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
		// Registers FACING and FACE so that the constructor's default state and the values set at
		// placement can be stored.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACE comes from func_196010_d through faceForDirection, and FACING is func_195992_f
		// passed through func_176734_d. For example, if func_196010_d is UP, FACE becomes CEILING.
		return super.func_196258_a(context).func_206870_a(FACE, faceForDirection(context.func_196010_d())).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING is replaced; FACE keeps its value, so a FLOOR vent stays FLOOR.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	private AttachFace faceForDirection(Direction direction) {
		// UP gives CEILING and DOWN gives FLOOR; NORTH, SOUTH, EAST and WEST all give WALL.
		if (direction.func_176740_k() == Direction.Axis.Y) {
			return direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
		} else {
			return AttachFace.WALL;
		}
	}
}
