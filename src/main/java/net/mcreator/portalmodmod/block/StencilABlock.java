/*
 * Defines a block that sits as a thin plate on a floor, wall or ceiling. Each state carries a
 * horizontal FACING and an AttachFace FACE. Placement picks both from the item-use context, the
 * shape method turns them into a plate half a unit thick, and rotation changes only FACING. Using
 * the block passes its position and the player to StencilPopperProcedure and reports SUCCESS.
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

public class StencilABlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;
	public StencilABlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10f)
				.func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Starts as FACING NORTH with FACE WALL, which the shape method maps to a plate spanning z
		// 15.5 to 16.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Looks the block up through the STENCIL_A registry entry instead of using an instance, so
		// this can run only once that entry is filled.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.STENCIL_A.get(), RenderType.func_228643_e_());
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

	/**
	 * Coordinates run 0 to 16 across the block. FLOOR gives a layer 0 to 0.5 high and CEILING one
	 * from 15.5 to 16, whatever FACING is. Only WALL consults FACING, putting the plate on the
	 * side opposite it: SOUTH gives z 0 to 0.5, and EAST gives x 0 to 0.5.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Every inner branch returns, so no outer case falls through into the next; a FACING
		// outside the three named cases lands in the WEST branch through the shared default label.
		switch (state.func_177229_b(FACING)) {
		case SOUTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return func_208617_a(0, 0, 0, 16, .5, 16);
			case WALL:
				return func_208617_a(0, 0, 0, 16, 16, .5);
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
		}
		case NORTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return func_208617_a(0, 0, 0, 16, .5, 16);
			case WALL:
				return func_208617_a(0, 0, 15.5, 16, 16, 16);
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
		}
		case EAST: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return func_208617_a(0, 0, 0, 16, .5, 16);
			case WALL:
				return func_208617_a(0, 0, 0, .5, 16, 16);
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
		}
		case WEST:
		default: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR:
			default:
				return func_208617_a(0, 0, 0, 16, .5, 16);
			case WALL:
				return func_208617_a(15.5, 0, 0, 16, 16, 16);
			case CEILING:
				return func_208617_a(0, 15.5, 0, 16, 16, 16);
			}
		}
		}
	}

	/**
	 * FACING and FACE must be added here, or the constructor's default state and the reads in the
	 * shape and placement methods would name properties the state does not have.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, FACE);
	}

	/**
	 * A vertical context direction yields CEILING when its opposite is UP and FLOOR otherwise,
	 * with FACING taken from the context's second direction; for example DOWN has the opposite UP,
	 * giving CEILING. A horizontal direction yields WALL with FACING set to that same direction.
	 */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
			return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).func_206870_a(FACING, context.func_195992_f());
		else
			return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING turns; FACE is kept as it is, and the floor and ceiling shapes ignore FACING
		// anyway.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
	/**
	 * The parent's result is discarded. SUCCESS is returned whatever StencilPopperProcedure does
	 * with the block coordinates and the player, so every click counts as handled.
	 */
	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();
		StencilPopperProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
