/*
 * Provides a thin plate that mounts on a wall, floor or ceiling and, when a player uses it, runs
 * StencilPopperProcedure with its coordinates and that player. State consists of a horizontal
 * FACING and an AttachFace FACE. The placement method sets both from the use context, the shape
 * method maps them to one box 0.5 units thick, and rotation and mirroring alter only FACING. The
 * static, client-only registerRenderLayer finds the block via PortalmodModModBlocks.STENCIL_T
 * instead of an instance.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.StencilPopperProcedure;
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
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class StencilTBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public StencilTBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185848_a)
				.func_200948_a(1f, 10f).func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// The default state is a NORTH-facing wall plate, shaped as the box from z 15.5 to 16.
		// These property writes need func_206840_a to have registered FACING and FACE in the
		// container.
		this.func_180632_j((BlockState) ((BlockState) ((BlockState) this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH))
				.func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.STENCIL_T.get(), RenderType.func_228643_e_());
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	// Thin plate lying against the face the block is attached to
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Shapes are on a 0–16 grid, each plate 0.5 thick. FACING is used only for WALL, since
		// FLOOR (y 0 to 0.5) and CEILING (y 15.5 to 16) repeat in every branch. Example: EAST with
		// WALL gives x 0 to 0.5, a plate along the cell's west edge.
		switch (state.func_177229_b(FACING)) {
		case SOUTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
				return Block.func_208617_a(0, 0, 0, 16, 16, 0.5);
			case CEILING:
				return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
		}
		case NORTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
				return Block.func_208617_a(0, 0, 15.5, 16, 16, 16);
			case CEILING:
				return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
		}
		case EAST: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
				return Block.func_208617_a(0, 0, 0, 0.5, 16, 16);
			case CEILING:
				return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
		}
		case WEST:
		default: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return Block.func_208617_a(0, 0, 0, 16, 0.5, 16);
			case WALL:
				return Block.func_208617_a(15.5, 0, 0, 16, 16, 16);
			case CEILING:
				return Block.func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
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
		// On a vertical clicked face, FACE is set to CEILING when func_176734_d() of the face is
		// UP, otherwise FLOOR. FACING is taken from func_195992_f(), because it stores horizontal
		// directions only.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
			return (BlockState) ((BlockState) super.func_196258_a(context).func_206870_a(FACE,
					context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)).func_206870_a(FACING, context.func_195992_f());
		}
		// On a horizontal face, FACE is WALL and FACING equals the face, so the box sits on the
		// opposite side of the cell; for example, SOUTH gives z 0 to 0.5.
		return (BlockState) ((BlockState) super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL)).func_206870_a(FACING, context.func_196000_l());
	}

	/**
	 * Only FACING rotates; FACE is unchanged, so floor and ceiling plates keep their box.
	 */
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return (BlockState) state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Whatever the parent handler returns is discarded, and SUCCESS is returned every time.
		// The procedure receives just the integer coordinates and the player.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		hit.func_216354_b();
		StencilPopperProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
