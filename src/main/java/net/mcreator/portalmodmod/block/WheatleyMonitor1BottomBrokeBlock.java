/*
 * A horizontally facing block with the same twelve-slab ramp outline, render layer, placement and
 * rotation handling as WheatleyMonitor1BottomBlock. It reacts only to removal: a player breaking
 * it or an explosion destroying it runs DoubleDeath2Procedure at its coordinates. Touching it or
 * hitting it with a projectile triggers nothing here. Its FACING must be registered in the state
 * builder before the constructor sets the default state, which the override order guarantees.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.DoubleDeath2Procedure;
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

public class WheatleyMonitor1BottomBrokeBlock extends Block {
	/**
	 * Limited to four horizontal values, matching the four shape branches.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public WheatleyMonitor1BottomBrokeBlock() {
		// The predicate lambda answers false for every state and position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1.0F, 10.0F)
				.func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Any state not set by placement or rotation faces NORTH.
		this.func_180632_j((BlockState) ((BlockState) ((BlockState) this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH)));
	}

	/**
	 * Client only, and needs the registry entry to exist before it is read.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.WHEATLEY_MONITOR_1_BOTTOM_BROKE.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState p_200123_1_, IBlockReader p_200123_2_, BlockPos p_200123_3_) {
		// Answers true whatever the state or position.
		return true;
	}

	@Override
	public int func_200011_d(BlockState p_200011_1_, IBlockReader worldIn, BlockPos pos) {
		// Always 0.
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState blockstate, IBlockReader worldIn, BlockPos pos) {
		// An empty shape for every facing, unlike the ramp below.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		Direction direction = (Direction) state.func_177229_b(FACING);
		switch (direction) {
		// Twelve unioned slabs: x -16..16 with z shifting by one per slab from -6..-1 at y
		// -14..-11 to 5..10 at y 14..16.
		case SOUTH:
			return VoxelShapes.func_216384_a(func_208617_a(-16, -14, -6, 16, -11, -1),
					new VoxelShape[] { func_208617_a(-16, -11, -5, 16, -9, 0), func_208617_a(-16, -9, -4, 16, -6, 1), func_208617_a(-16, -6, -3, 16, -4, 2), func_208617_a(-16, -4, -2, 16, -1, 3),
							func_208617_a(-16, -1, -1, 16, 1, 4), func_208617_a(-16, 1, 0, 16, 4, 5), func_208617_a(-16, 4, 1, 16, 6, 6), func_208617_a(-16, 6, 2, 16, 9, 7),
							func_208617_a(-16, 9, 3, 16, 11, 8), func_208617_a(-16, 11, 4, 16, 14, 9), func_208617_a(-16, 14, 5, 16, 16, 10) });
		// Half-turn of SOUTH: z maps to 16 - z and x to 0..32.
		case NORTH:
			return VoxelShapes.func_216384_a(func_208617_a(0, -14, 17, 32, -11, 22),
					new VoxelShape[] { func_208617_a(0, -11, 16, 32, -9, 21), func_208617_a(0, -9, 15, 32, -6, 20), func_208617_a(0, -6, 14, 32, -4, 19), func_208617_a(0, -4, 13, 32, -1, 18),
							func_208617_a(0, -1, 12, 32, 1, 17), func_208617_a(0, 1, 11, 32, 4, 16), func_208617_a(0, 4, 10, 32, 6, 15), func_208617_a(0, 6, 9, 32, 9, 14), func_208617_a(0, 9, 8, 32, 11, 13),
							func_208617_a(0, 11, 7, 32, 14, 12), func_208617_a(0, 14, 6, 32, 16, 11) });
		// Quarter-turn of SOUTH: its z offsets move onto x and its x span onto z 0..32.
		case EAST:
			return VoxelShapes.func_216384_a(func_208617_a(-6, -14, 0, -1, -11, 32),
					new VoxelShape[] { func_208617_a(-5, -11, 0, 0, -9, 32), func_208617_a(-4, -9, 0, 1, -6, 32), func_208617_a(-3, -6, 0, 2, -4, 32), func_208617_a(-2, -4, 0, 3, -1, 32),
							func_208617_a(-1, -1, 0, 4, 1, 32), func_208617_a(0, 1, 0, 5, 4, 32), func_208617_a(1, 4, 0, 6, 6, 32), func_208617_a(2, 6, 0, 7, 9, 32), func_208617_a(3, 9, 0, 8, 11, 32),
							func_208617_a(4, 11, 0, 9, 14, 32), func_208617_a(5, 14, 0, 10, 16, 32) });
		// Reached only for WEST, EAST mirrored through the centre with x becoming 16 - x.
		default:
			return VoxelShapes.func_216384_a(func_208617_a(17, -14, -16, 22, -11, 16),
					new VoxelShape[] { func_208617_a(16, -11, -16, 21, -9, 16), func_208617_a(15, -9, -16, 20, -6, 16), func_208617_a(14, -6, -16, 19, -4, 16), func_208617_a(13, -4, -16, 18, -1, 16),
							func_208617_a(12, -1, -16, 17, 1, 16), func_208617_a(11, 1, -16, 16, 4, 16), func_208617_a(10, 4, -16, 15, 6, 16), func_208617_a(9, 6, -16, 14, 9, 16), func_208617_a(8, 9, -16, 13, 11, 16),
							func_208617_a(7, 11, -16, 12, 14, 16), func_208617_a(6, 14, -16, 11, 16, 16) });
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Must stay, or setting FACING in the constructor and at placement would throw.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Opposite of the context's direction, for example EAST gives WEST.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Rotation carries FACING along, and the shape switch picks the matching branch.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	@SuppressWarnings("deprecation")
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Mirroring is done as a rotation of the current facing.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public boolean removedByPlayer(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, boolean willHarvest, FluidState fluid) {
		// The procedure runs after the parent removal regardless of its result, which is returned
		// as is.
		boolean retval = super.removedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
		DoubleDeath2Procedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		return retval;
	}

	@Override
	public void func_180652_a(World world, BlockPos pos, Explosion e) {
		super.func_180652_a(world, pos, e);
		// Explosions run the same procedure as player breaking.
		DoubleDeath2Procedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
}
