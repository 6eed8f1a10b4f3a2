/*
 * Builds a floor decal block whose only state property is a horizontal FACING. func_206840_a
 * registers FACING, and the constructor then gives it a default of NORTH. Placement sets it from
 * the placer, and rotation and mirroring remap it, so FACING alone carries the stripe direction.
 * Using the block passes its integer coordinates and the player to HazardLinesSwapProcedure and
 * always reports success.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.HazardLinesSwapProcedure;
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
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Hazard stripes painted on the floor. FACING turns the stripes; the wrench toggles the block with
 * its transparent variant.
 */
public class HazardLinesBlock extends Block {
	/**
	 * Reuses the property object held by HorizontalBlock instead of creating a new one, so this
	 * FACING is the same property other blocks built on it use.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public HazardLinesBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Setting FACING on the base state only works because func_206840_a has already added it
		// to the container while the superclass constructor ran. A property missing from the
		// container cannot be set.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Looks the block up through PortalmodModModBlocks rather than using an instance, so this
		// depends on that entry being available when it runs.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.HAZARD_LINES.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Opacity 0, against the 15 of the plain full blocks.
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		// Unlike the decal outline below, this shape ignores FACING and is the same for every
		// state.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// A 1-pixel decal on the floor of the cell.
		return func_208617_a(0, 0, 0, 16, 1, 16);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// The superclass call comes first so that anything it adds stays in the container
		// alongside FACING.
		super.func_206840_a(builder);
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// FACING is set opposite the horizontal direction the context reports. For example, a
		// placer looking north gets SOUTH, so the stripes turn with the player's view.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING changes, mapped through rot. For example, CLOCKWISE_90 takes NORTH to EAST.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// mirrorIn gives the rotation that mirrors the current FACING, and the whole state turns
		// by it. A mirror that swaps NORTH and SOUTH becomes a half turn for a NORTH state but
		// leaves an EAST state unchanged.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The superclass result is discarded.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		// The position is split into three ints and passed along with the player who used the
		// block.
		HazardLinesSwapProcedure.execute(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), entity);
		// SUCCESS is returned whatever the procedure did, so every use counts as handled.
		return ActionResultType.SUCCESS;
	}
}
