/*
 * Defines a directional block whose state holds one FACING value. FACING defaults to NORTH, is set
 * from the placement context and follows rotation and mirroring. The outline method reads FACING
 * to pick a slab-plus-bar shape. Removal by a player runs DestroyScreen2Procedure after the base
 * removal, and each use runs ElevatorScreenModifyProcedure with the clicked position and player.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.DestroyScreen2Procedure;
import net.mcreator.portalmodmod.procedures.ElevatorScreenModifyProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BrokenElevatorScreenPlatformTopBlock extends Block {

	/**
	 * This is the only state property, and every state-dependent method below reads or writes it.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public BrokenElevatorScreenPlatformTopBlock() {
		// The predicate passed last returns false for every state and position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// The default state fixes FACING to NORTH, so a state built without placement context
		// still has a facing.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP.get(), RenderType.func_228643_e_());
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
	 * Each facing gives a 5-unit-thick full-face slab on one side joined with a 6 by 6 bar running
	 * across the block. The 6 - 1 and 12 - 1 terms give 5 and 11, so for SOUTH the slab spans z 11
	 * to 16 and the bar spans x and y 5 to 11, z 0 to 11.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		switch (state.func_177229_b(FACING)) {
		case SOUTH:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 11, 16, 16, 16), func_208617_a(6 - 1, 6 - 1, 0, 12 - 1, 12 - 1, 11), IBooleanFunction.field_223234_e_);
		case NORTH:
			return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 16, 16, 5), func_208617_a(6 - 1, 6 - 1, 6 - 1, 12 - 1, 12 - 1, 16), IBooleanFunction.field_223234_e_);
		case EAST:
			return VoxelShapes.func_197878_a(func_208617_a(11, 0, 0, 16, 16, 16), func_208617_a(0, 6 - 1, 6 - 1, 11, 12 - 1, 12 - 1), IBooleanFunction.field_223234_e_);
		}
		// Any facing not matched above lands here, with the slab at x 0 to 5 and the bar from x 5
		// to 16.
		return VoxelShapes.func_197878_a(func_208617_a(0, 0, 0, 5, 16, 16), func_208617_a(6 - 1, 6 - 1, 6 - 1, 16, 12 - 1, 12 - 1), IBooleanFunction.field_223234_e_);
	}

	/**
	 * FACING must be added here, because setting a property the state does not have fails.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING);
	}

	/**
	 * Keeps the parent's placement state and overrides only FACING, using a direction derived from
	 * the context.
	 */
	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
	/**
	 * The parent's result is captured first and returned unchanged, and the procedure runs whether
	 * or not the removal succeeded.
	 */
	@Override
	public boolean removedByPlayer(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, boolean willHarvest, FluidState fluid) {
		boolean retval = super.removedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		DestroyScreen2Procedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return retval;
	}
	/**
	 * Calls the parent but ignores its result, then passes the world, the integer position and the
	 * player to ElevatorScreenModifyProcedure. It reports SUCCESS for every click.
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
		ElevatorScreenModifyProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
