/*
 * Defines a see-through mesh block whose two boolean flags are derived purely from its
 * coordinates, so the texture alternates between neighbouring cells. stateFor is the single
 * formula: placement, the block-added callback and neighbour updates all pass through it. That
 * keeps a stored state matching its position even when the block is set without being placed by a
 * player. Faces between meshes are culled, and the block renders in the cutout layer on the
 * client.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class VintageWireMeshBlock extends Block {
	public static final BooleanProperty MIRROR_Y = BooleanProperty.func_177716_a("mirror_y");
	public static final BooleanProperty MIRROR_Z = BooleanProperty.func_177716_a("mirror_z");

	public VintageWireMeshBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235597_S_)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Both flags default to true, which stateFor overwrites wherever the block is placed.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(MIRROR_Y, true).func_206870_a(MIRROR_Z, true));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(MIRROR_Y).func_206894_a(MIRROR_Z);
	}

	// Mirrors the texture on alternating positions so neighbouring blocks form a seamless pattern
	public static BlockState stateFor(BlockState state, BlockPos pos) {
		// Addition binds before &, so each flag is the parity of a coordinate sum; at (3, 0, 5)
		// the x+z sum 8 is even and MIRROR_Y is true, and negative coordinates work too since -1 &
		// 1 is 1.
		return state
				.func_206870_a(MIRROR_Y, (pos.func_177958_n() + pos.func_177952_p() & 1) == 0)
				.func_206870_a(MIRROR_Z, (pos.func_177958_n() + pos.func_177956_o() & 1) == 0);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		return stateFor(func_176223_P(), context.func_195995_a());
	}

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
		final BlockState corrected = stateFor(state, pos);
		if (corrected != state) {
			// Block states are shared canonical instances, so the identity check detects a changed
			// flag; flag 2 sends the change to clients without notifying neighbours.
			world.func_180501_a(pos, corrected, 2);
		}
	}

	@Override
	public BlockState func_196271_a(BlockState state, Direction side, BlockState neighbour, IWorld world, BlockPos pos, BlockPos neighbourPos) {
		// Re-derives the flags on every neighbour change without looking at the neighbour, so the
		// result depends only on this position.
		return stateFor(state, pos);
	}

	@Override
	public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
		// Hides faces touching another mesh so a wall of meshes renders without internal faces.
		return adjacentBlockState.func_177230_c() == this ? true : super.func_200122_a(state, adjacentBlockState, side);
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

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only and must run after registration, since it reads the registered block.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VINTAGE_WIRE_MESH_BLOCK.get(), RenderType.func_228643_e_());
	}

}
