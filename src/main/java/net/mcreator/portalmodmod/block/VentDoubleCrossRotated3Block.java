/*
 * A vent block whose state holds a horizontal FACING and an AttachFace FACE. Placement fills both
 * in from the placement context, and rotation and mirroring update FACING. Every combination of
 * the two properties returns the same outline from func_220053_a: a cube inset 0.01 from each
 * edge. So the properties change the state but not the shape. Picking the block gives the
 * VENT_DOUBLE_CROSS_ROTATED_1 item, not this block's own.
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

public class VentDoubleCrossRotated3Block extends Block {
	/**
	 * These are the property instances of HorizontalBlock and HorizontalFaceBlock, so states of
	 * this block are keyed by the same property objects those classes use.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public VentDoubleCrossRotated3Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// The default state has to give both registered properties a value; NORTH and WALL hold
		// only until func_196258_a sets them from the placement context.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// This runs only on the client and resolves the block through its registry object, so the
		// block must already be registered when it is called.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_3.get(), RenderType.func_228645_f_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * This returns func_197880_a() for every state, position and reader; the arguments are
	 * ignored.
	 */
	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The code branches on FACING and then on FACE, but all twelve returns give the same box,
		// 0.01 to 15.99 on every axis. WEST has no case of its own and takes the SOUTH/default
		// branch. A pose that needs its own outline needs its box changed in that branch.
		switch (state.func_177229_b(FACING)) {
			case SOUTH:
			default: {
				switch (state.func_177229_b(FACE)) {
					case CEILING:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case FLOOR:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case WALL:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
				}
				return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
			}
			case NORTH: {
				switch (state.func_177229_b(FACE)) {
					case CEILING:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case FLOOR:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case WALL:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
				}
				return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
			}
			case EAST: {
				switch (state.func_177229_b(FACE)) {
					case CEILING:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case FLOOR:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
					case WALL:
						return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
				}
				return func_208617_a(0.01, 0.01, 0.01, 15.99, 15.99, 15.99);
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Both properties must be added here, because the constructor, placement, rotation and
		// mirroring all set them on states of this block.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACE comes from faceForDirection applied to context.func_196010_d(). FACING is
		// context.func_195992_f() passed through func_176734_d, and it is set after FACE on the
		// state from the parent class.
		return super.func_196258_a(context).func_206870_a(FACE, faceForDirection(context.func_196010_d())).func_206870_a(FACING,
				context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING rotates; FACE is left as it is, so a CEILING or FLOOR attachment survives
		// rotation.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The Rotation that mirrorIn.func_185800_a derives from the current FACING is applied
		// through state.func_185907_a, so the mirror result depends only on FACING.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	/**
	 * UP maps to CEILING, the other Y-axis direction (DOWN) maps to FLOOR, and any horizontal
	 * direction maps to WALL.
	 */
	private AttachFace faceForDirection(Direction direction) {
		if (direction.func_176740_k() == Direction.Axis.Y) {
			return direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
		} else {
			return AttachFace.WALL;
		}
	}
@Override
  public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
    // Picking this block yields an ItemStack of VENT_DOUBLE_CROSS_ROTATED_1, not of
    // VENT_DOUBLE_CROSS_ROTATED_3.
    return new ItemStack(PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1.get());
  }
}
