/*
 * Defines a directional block with one horizontal FACING property that starts at NORTH, is set
 * from the placement context and is remapped by rotation and mirroring. The shape method picks one
 * of four two-box layouts from FACING, so changing FACING changes the shape. Using the block sends
 * its integer coordinates and the player to ElevatorScreenModifyProcedure. Removal by a player
 * first runs the parent removal, then DestroyScreen2Procedure at the block's coordinates.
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

public	class BrokenElevatorScreenPlatformTopAPDarkBlock extends Block {

	/**
	 * The single property this class adds; states of the block vary only in this direction.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public BrokenElevatorScreenPlatformTopAPDarkBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
						.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// NORTH is the starting value, so a state never placed still maps to an explicit shape
		// case.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}
	/**
	 * Client-only and static: it must be called from client setup and finds the block via the
	 * registry holder, not via an instance.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		
			RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK.get(),RenderType.func_228643_e_());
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

	/**
	 * For NORTH the slab is z 0–5 over the full 16 by 16 face and the bar runs z 5–16 with x and y
	 * 5–11; SOUTH and EAST place the slab on the opposite end of their axis.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// WEST, and any value not covered by a case, bypasses the switch and uses the final
		// return.
		switch(state.func_177229_b(FACING)){
			case SOUTH:
				return VoxelShapes.func_197878_a(func_208617_a(0.0D,0.0D,11.0D,16.0D,16.0D,16.0D),func_208617_a(5.0D,5.0D,0.0D,11.0D,11.0D,11.0D),IBooleanFunction.field_223234_e_);
			case EAST:
				return VoxelShapes.func_197878_a(func_208617_a(11.0D,0.0D,0D,16.0D,16D,16D),func_208617_a(0.0D,5.0D,5.0D,11.0D,11.0D,11.0D),IBooleanFunction.field_223234_e_);
			case NORTH:
				return VoxelShapes.func_197878_a(func_208617_a(0D,0D,0D,16D,16D,5D),func_208617_a(5D,5D,5D,11D,11D,16D),IBooleanFunction.field_223234_e_);
		}
		// WEST layout: slab x 0–5 and bar x 5–16, with y and z 5–11.
		return VoxelShapes.func_197878_a(func_208617_a(0D,0D,0D,5D,16D,16D),func_208617_a(5D,5D,5D,16D,11D,11D),IBooleanFunction.field_223234_e_);
	}


	/**
	 * The parent's properties are kept by calling super first; FACING must be added so the state
	 * lookups on it elsewhere in this class succeed.
	 */
	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The parent's placement state is kept apart from FACING, which takes the direction
		// derived from the context.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@SuppressWarnings("deprecation")
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public boolean removedByPlayer(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, boolean willHarvest, FluidState fluid) {
		// The parent's removal result is returned unchanged, and the procedure runs after it even
		// if that result is false.
		boolean retval = super.removedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		DestroyScreen2Procedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return retval;
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The parent's result is dropped; the method returns SUCCESS no matter what the procedure
		// does.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		hit.func_216354_b();
		ElevatorScreenModifyProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}

}
