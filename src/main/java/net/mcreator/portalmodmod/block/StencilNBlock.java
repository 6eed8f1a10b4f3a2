/*
 * Defines a flat stencil block that can rest on a floor, wall or ceiling and triggers
 * StencilPopperProcedure on use. FACE and FACING are chosen at placement by func_196258_a and
 * drive the half-unit slab built in func_220053_a. Rotation and mirroring only move FACING. The
 * constructor's default state needs both properties, which func_206840_a adds.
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

public class StencilNBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public StencilNBlock() {
		// The closing predicate gives false for any state, reader or position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10f)
				.func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Defaults to a north-facing wall stencil, which relies on func_206840_a having added both
		// properties.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Binds the render layer through the STENCIL_N registry entry, because this static method
		// has no instance.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.STENCIL_N.get(), RenderType.func_228643_e_());
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * The same fixed shape for every state, whatever its FACING or FACE.
	 */
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState blockstate, IBlockReader world, net.minecraft.util.math.BlockPos pos, ISelectionContext context) {
		// FACING selects which side a wall slab sits on, and FACE then chooses floor, wall or the
		// default, which handles CEILING. Floor and ceiling results match for every facing.
		switch (blockstate.func_177229_b(FACING)) {
			case SOUTH :
				switch (blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL :
						return func_208617_a(0, 0, 0, 16, 16, 0.5);
					default :
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
			case EAST :
				switch (blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL :
						// An EAST wall stencil spans x 0 to 0.5, the low-X edge of the cell.
						return func_208617_a(0, 0, 0, 0.5, 16, 16);
					default :
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
			case NORTH :
				switch (blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL :
						return func_208617_a(0, 0, 15.5, 16, 16, 16);
					default :
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
			// Covers WEST, the one horizontal facing not listed above.
			default :
				switch (blockstate.func_177229_b(FACE)) {
					case FLOOR :
						return func_208617_a(0, 0, 0, 16, 0.5, 16);
					case WALL :
						return func_208617_a(15.5, 0, 0, 16, 16, 16);
					default :
						return func_208617_a(0, 15.5, 0, 16, 16, 16);
				}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Added after the parent's properties. Without them, reading either property from a state
		// in this class would fail.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Vertical context directions give CEILING if the derived direction is UP and FLOOR
		// otherwise, and FACING comes from the context's other direction. Horizontal ones give
		// WALL with FACING equal to that direction.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
			return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
					.func_206870_a(FACING, context.func_195992_f());
		else
			return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING turns, so floor and ceiling stencils keep their FACE.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// Its result is ignored, and SUCCESS is returned whatever the procedure does.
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
