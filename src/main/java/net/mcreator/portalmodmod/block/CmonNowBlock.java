/*
 * Defines a non-solid panel half a unit thick that can lie on a floor, hang from a ceiling or
 * stand against a wall. Placement derives FACE and FACING from the context's face direction. The
 * shape switch turns those two properties into a single box, and rotating or mirroring changes
 * only FACING.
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

public class CmonNowBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public CmonNowBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185853_f).func_200948_a(1f, 10f).func_200942_a()
				.func_226896_b_().func_235828_a_((bs, br, bp) -> {
					return false;
				}));
		// The default is NORTH on a WALL, which is valid only because func_206840_a has already
		// added both properties while the super constructor built the state container.
		this.func_180632_j((this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only; it registers this block with a different RenderType than the
		// CenteringAngleSmallRotated3 block uses.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CMON_NOW.get(), RenderType.func_228643_e_());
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
		Direction direction = state.func_177229_b(FACING);
		AttachFace face = state.func_177229_b(FACE);
		// Floor and ceiling boxes ignore FACING and cover the full 16 by 16 footprint at y 0–0.5
		// or y 15.5–16. Only WALL depends on FACING and puts the panel against the side opposite
		// it; for example, SOUTH gives z 0–0.5 and WEST gives x 15.5–16.
		switch (direction) {
		case SOUTH:
			switch (face) {
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			case FLOOR:
				return func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
			default:
				return func_208617_a(0, 0, 0, 16, 16, 0.5);
			}
		case NORTH:
			switch (face) {
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			case FLOOR:
				return func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
			default:
				return func_208617_a(0, 0, 15.5, 16, 16, 16);
			}
		case EAST:
			switch (face) {
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			case FLOOR:
				return func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
			default:
				return func_208617_a(0, 0, 0, 0.5, 16, 16);
			}
		case WEST:
		default:
			switch (face) {
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			case FLOOR:
				return func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
			default:
				return func_208617_a(15.5, 0, 0, 16, 16, 16);
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// A vertical face direction gives CEILING when its opposite is UP and FLOOR otherwise,
		// with FACING taken from func_195992_f; for example, DOWN has the opposite UP, so it
		// yields CEILING.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
			return super.func_196258_a(context)
					.func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).func_206870_a(FACING, context.func_195992_f());
		// Any horizontal face gives WALL with FACING equal to that face, so a face of EAST
		// produces the x 0–0.5 box.
		return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
}
