/*
 * Defines a horizontally facing monitor block whose outline is a thin panel two blocks wide and
 * two blocks tall, and which hands world events to procedure classes. Placement sets FACING toward
 * the placer, rotate and mirror keep it consistent, and the shape switch reads FACING to position
 * the outline. Being added to the world runs DoubleMonitorProcedure, removal by a player or an
 * explosion runs DoubleDeathProcedure, and entity or projectile contact runs
 * TopPrimateBrainProcedure, each given only the world and integer x, y, z.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.DoubleDeathProcedure;
import net.mcreator.portalmodmod.procedures.DoubleMonitorProcedure;
import net.mcreator.portalmodmod.procedures.TopPrimateBrainProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WheatleyMonitor1TopBlock extends Block {
	/**
	 * Horizontal facing, the only property this block adds to its state; it selects which outline
	 * the shape switch returns.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// get() resolves the registered block, so this works only once block registration has run,
		// and only on the client because of the annotation.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.WHEATLEY_MONITOR_1_TOP.get(), RenderType.func_228643_e_());
	}

	public WheatleyMonitor1TopBlock() {
		// Hardness 1 and blast resistance 10; the block is marked not solid, and the last
		// predicate answers false for every state, reader and position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
				.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Default state faces north, so a block set without placement context uses the NORTH
		// outline.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	// Lets skylight pass through the block
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Zero opacity, so light passing through loses nothing, in line with the skylight override
		// above.
		return 0;
	}

	// Empty ray-trace shape
	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	// The monitor reaches into the neighbouring block, so the shape is offset by facing
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Numbers are pixels, 16 per block. For NORTH the box is x 0..32, y -1..31, z 6..10: a
		// 4-pixel panel centred in z covering this block, its east neighbour and both blocks
		// above, dipping one pixel below. SOUTH shifts it to x -16..16 (west neighbour), EAST runs
		// z 0..32, and the default branch, reached by WEST, runs z -16..16.
		switch ((Direction) state.func_177229_b(FACING)) {
		case SOUTH:
			return func_208617_a(-16, -1, 6, 16, 31, 10);
		case NORTH:
			return func_208617_a(0, -1, 6, 32, 31, 10);
		case EAST:
			return func_208617_a(6, -1, 0, 10, 31, 32);
		default:
			return func_208617_a(6, -1, -16, 10, 31, 16);
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Registering FACING here is what makes the FACING reads and writes elsewhere in the class
		// valid; reading an unregistered property from a state throws.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Faces opposite the placer's horizontal look, so the screen turns toward the player; a
		// player looking south places it facing NORTH.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING is changed when the block is rotated, for example in a rotated structure.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror is converted to the equivalent rotation for the current facing and applied
		// through the state's rotate, which leads back to the rotate override above.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
		super.func_220082_b(blockstate, world, pos, oldState, moving);
		// Runs after the vanilla add logic; the procedure gets coordinates only, not the state or
		// its facing.
		DoubleMonitorProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public boolean removedByPlayer(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, boolean willHarvest, FluidState fluid) {
		// super performs the removal first, so the procedure runs with the position already
		// cleared; the original result is returned unchanged.
		boolean retval = super.removedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		DoubleDeathProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return retval;
	}

	@Override
	public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
		super.func_180652_a(world, pos, explosion);
		// Explosion removal does not go through removedByPlayer, so the same procedure is run here
		// as well.
		DoubleDeathProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public void func_196262_a(BlockState blockstate, World world, BlockPos pos, Entity entity) {
		super.func_196262_a(blockstate, world, pos, entity);
		// This is invoked for an entity inside the block's space and can repeat on consecutive
		// ticks, running the procedure each time.
		TopPrimateBrainProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public void func_220066_a(World world, BlockState blockstate, BlockRayTraceResult hit, ProjectileEntity entity) {
		// The position comes from the hit result, not from a pos parameter; the projectile is not
		// passed to the procedure.
		TopPrimateBrainProcedure.execute(world, hit.func_216350_a().func_177958_n(), hit.func_216350_a().func_177956_o(), hit.func_216350_a().func_177952_p());
	}
}
