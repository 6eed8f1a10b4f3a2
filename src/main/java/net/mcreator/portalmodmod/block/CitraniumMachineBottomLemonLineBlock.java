/*
 * Keeps two pieces of state, FACING and POWERED, and passes each world event to a procedure class
 * after the parent method runs, giving it the position as three ints. Placement sets FACING and
 * leaves POWERED false, and rotation and mirroring change FACING alone. The neighbour hook
 * compares the live redstone level with POWERED, so a vend fires once per rising edge and not on
 * every update.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.DestroySodaProcedure;
import net.mcreator.portalmodmod.procedures.PlacingSodaMachineProcedure;
import net.mcreator.portalmodmod.procedures.PootisProcedure;
import net.mcreator.portalmodmod.procedures.SodaSwapProcedure;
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
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Lower half of the Citranium soda machine, lemon-lime flavour. Placing it puts its top half
 * above; breaking it clears that top; the wrench changes the flavour of both halves; a redstone
 * signal makes it vend a drink.
 */
public class CitraniumMachineBottomLemonLineBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Last signal state seen by the neighbour hook; comparing against it is what turns a steady
	 * signal into a single vend.
	 */
	public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;

	public CitraniumMachineBottomLemonLineBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Both values must name properties that are added in the state builder below.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(POWERED, false));
	}

	/**
	 * Client-only: the annotation strips this method from the server build, and get() needs the
	 * block already registered.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		// Answers true for every state and position, and reads none of its arguments.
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
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Leaving either property out would make the constructor's default state fail, since a
		// state can only take properties its container holds.
		builder.func_206894_a(FACING, POWERED);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// POWERED keeps the parent's value, the default false, so a new machine counts as
		// unpowered until a neighbour update reads a signal.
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

	/** Every state carries the glow tile entity, which draws the machine's lit texels full-bright. */
	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new CitraniumMachineGlowTileEntity();
	}

	@Override
	public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
		// Neither oldState nor moving is checked, so this runs on every add of the block, not only
		// when a player places it.
		super.func_220082_b(blockstate, world, pos, oldState, moving);
		// Puts this flavour's top half above, facing the same way, when that cell is air.
		PlacingSodaMachineProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	@Override
	public boolean removedByPlayer(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, boolean willHarvest, FluidState fluid) {
		// The procedure runs whatever the parent answered, and that answer is returned unchanged.
		boolean retval = super.removedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		// Clears the top half above.
		DestroySodaProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return retval;
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		// With the wrench, both halves go on to the next flavour.
		SodaSwapProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity);
		// The parent's result is dropped and SUCCESS comes back with or without the wrench, so
		// every use counts as handled.
		return ActionResultType.SUCCESS;
	}

	@Override
	public void func_220069_a(BlockState blockstate, World world, BlockPos pos, Block neighbor, BlockPos fromPos, boolean moving) {
		super.func_220069_a(blockstate, world, pos, neighbor, fromPos, moving);
		// A redstone signal makes the machine vend a drink on its FACING side.
		boolean powered = world.func_175687_A(pos) > 0;
		// Worked case: the level goes from 0 to 15 while POWERED is false, so the state becomes
		// true and one vend runs; a later update still at 15 finds the two equal and does nothing;
		// falling to 0 stores false without vending.
		if (powered != blockstate.func_177229_b(POWERED)) {
			// The new value is written before the procedure runs, so a neighbour update that the
			// vend itself causes finds the values equal and cannot vend twice.
			world.func_180501_a(pos, blockstate.func_206870_a(POWERED, powered), 4);
			if (powered) {
				PootisProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
			}
		}
	}
}
