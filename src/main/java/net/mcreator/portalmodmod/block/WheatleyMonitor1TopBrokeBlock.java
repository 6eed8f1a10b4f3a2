/*
 * Defines a second monitor block with the same properties, facing handling, lighting and
 * two-by-two panel outline as the intact top block, but with no add, entity or projectile hooks.
 * Its only custom behaviour is that removal by a player or by an explosion runs
 * DoubleDeathProcedure at the block's coordinates once vanilla removal has finished.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.DoubleDeathProcedure;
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
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WheatleyMonitor1TopBrokeBlock extends Block {
	/**
	 * Horizontal facing; it is the only property this block adds and it selects the outline in the
	 * shape switch.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Works only after block registration, since get() resolves the registered instance;
		// client side only.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.WHEATLEY_MONITOR_1_TOP_BROKE.get(), RenderType.func_228643_e_());
	}

	public WheatleyMonitor1TopBrokeBlock() {
		// Hardness 1 and blast resistance 10, not solid, with a predicate that answers false for
		// every position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
				.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Default state faces north, which decides the outline when no placement context exists.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	// Lets skylight pass through the block
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Zero opacity, so light is not reduced passing through.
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
		// Pixel boxes, 16 per block: NORTH covers x 0..32, y -1..31, z 6..10, a 4-pixel panel over
		// this block, its east neighbour and both blocks above. SOUTH uses x -16..16, EAST z
		// 0..32, and the default branch, reached by WEST, z -16..16.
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
		// FACING must be registered here or every FACING access in this class fails.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Faces opposite the placer's look; looking east places it facing WEST.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Rotation changes only FACING.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation for the current facing and goes through the rotate
		// override above.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public boolean removedByPlayer(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, boolean willHarvest, FluidState fluid) {
		// Vanilla removal runs first; the procedure then runs at the cleared position and the
		// original result is kept.
		boolean retval = super.removedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		DoubleDeathProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return retval;
	}

	@Override
	public void func_180652_a(World world, BlockPos pos, Explosion explosion) {
		super.func_180652_a(world, pos, explosion);
		// Explosions skip removedByPlayer, so the procedure is repeated here.
		DoubleDeathProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
}
