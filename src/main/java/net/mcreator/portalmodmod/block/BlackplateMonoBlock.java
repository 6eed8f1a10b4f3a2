/*
 * Defines a full-cube block with a six-way FACING on which portals are allowed on every face
 * except the one FACING points to. Its occlusion, outline and collision shapes are all
 * MonoBlockShapes.FULL_BLOCK, so FACING changes only which face is excluded and never the physical
 * shape. On placement, FACING is set to the opposite of the context's func_196010_d direction. The
 * result of isPortalableAt depends only on the face that was hit.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlackplateMonoBlock extends Block implements HitPortalableBlock {
	public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

	public BlackplateMonoBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f)
				.func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// Starts facing NORTH; this needs FACING to be added in func_206840_a.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACKPLATE_MONO.get(), RenderType.func_228643_e_());
	}

	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		// The occlusion shape uses the same constant as the outline and collision shapes, so the
		// block behaves as a solid cube whatever its facing.
		return MonoBlockShapes.FULL_BLOCK;
	}

	@Override
	public VoxelShape func_220053_a(BlockState blockstate, IBlockReader world, BlockPos pos, ISelectionContext ctx) {
		return MonoBlockShapes.FULL_BLOCK;
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos,
			ISelectionContext context) {
		return MonoBlockShapes.FULL_BLOCK;
	}

	@Override
	public boolean isPortalableOnWholeFace(BlockState state, Direction face) {
		// For example, with FACING UP a hit on the top face returns false and hits on the other
		// five faces return true.
		return state.func_177229_b(FACING) != face;
	}

	@Override
	public boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
		// Only the hit face is used; the exact hit point and the world argument do not affect the
		// result.
		return isPortalableOnWholeFace(state, hit.func_216354_b());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// For example, if the context reports DOWN, FACING becomes UP.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_196010_d().func_176734_d());
	}

	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
}
