/*
 * Defines a full-cube mesh block that lets light through, has an empty ray-trace shape, and hides
 * any face it shares with another block of the same kind. Because it does not override the outline
 * shape, it is still selected and collided with as a whole cube. The client draws it in the cutout
 * layer.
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
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Full cube of rusty wire mesh, the rusty twin of {@link VintageWireMeshBlock}. Held in hand, it lays a
 * rusty fill onto a platform quadrant (see Platforms).
 */
public class RustyWireMeshBlockBlock extends Block {
	public RustyWireMeshBlockBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_235597_S_)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
	}

	/**
	 * Only an identical neighbour hides the face; against any other block the default rule
	 * decides.
	 */
	@Override
	public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
		// Faces between two meshes are not drawn.
		return adjacentBlockState.func_177230_c() == this ? true : super.func_200122_a(state, adjacentBlockState, side);
	}

	/**
	 * Together with the zero opacity below, this lets skylight and block light pass through the
	 * cube as if it were open air.
	 */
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
		// Cutout rendering draws the transparent parts of the mesh texture as real gaps.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.RUSTY_WIRE_MESH_BLOCK.get(), RenderType.func_228643_e_());
	}

}
