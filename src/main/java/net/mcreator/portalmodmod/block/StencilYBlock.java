/*
 * Provides a second stencil block that mounts on a floor, ceiling or wall. Its shapes, placement,
 * rotation and click handling are the same as StencilXBlock. Only the registry entry used for the
 * render layer differs. Placement writes FACE and FACING, the outline switch reads them, and every
 * click is handed to StencilPopperProcedure.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.StencilPopperProcedure;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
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

public class StencilYBlock extends Block {

	/**
	 * Both properties are the library's own objects. func_206840_a must register them, or setting
	 * them on a state fails.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public StencilYBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185848_a).func_200948_a(1f, 10f).func_200942_a().func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only. It resolves STENCIL_Y through its registry entry, so it cannot run before
		// block registration.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.STENCIL_Y.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// Returns zero for every state, whichever way the block is mounted.
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Each box is 0.5 of a sixteenth thick; 248/16 is 15.5. An EAST wall mount gives x 0 to
		// 0.5, on the west edge. The default branch handles WEST and gives x 15.5 to 16.
		switch (state.func_177229_b(FACING)) {
		case SOUTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				// FLOOR ignores FACING: all four branches return the same bottom slab, from y 0 to
				// 0.5.
				return func_208617_a(0, 0, 0, 16, 8.0 / 16.0, 16);
			}
			case WALL: {
				return func_208617_a(0, 0, 0, 16, 16, 8.0 / 16.0);
			}
			default: {
				return func_208617_a(0, 248.0 / 16.0, 0, 16, 16, 16);
			}
			}
		}
		case NORTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				return func_208617_a(0, 0, 0, 16, 8.0 / 16.0, 16);
			}
			case WALL: {
				return func_208617_a(0, 0, 248D / 16D, 16, 16, 16);
			}
			default: {
				return func_208617_a(0, 248.0 / 16.0, 0, 16, 16, 16);
			}
			}
		}
		case EAST: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				return func_208617_a(0, 0, 0, 16, 8.0 / 16.0, 16);
			}
			case WALL: {
				return func_208617_a(0, 0, 0, 8.0 / 16.0, 16, 16);
			}
			default: {
				return func_208617_a(0, 248.0 / 16.0, 0, 16, 16, 16);
			}
			}
		}
		default: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				return func_208617_a(0, 0, 0, 16, 8.0 / 16.0, 16);
			}
			case WALL: {
				return func_208617_a(248D / 16D, 0, 0, 16, 16, 16);
			}
			default: {
				return func_208617_a(0, 248.0 / 16.0, 0, 16, 16, 16);
			}
			}
		}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// FACING and FACE must be added here before the constructor's default state can hold them.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// For a vertical click, the opposite of the clicked face picks CEILING or FLOOR, and the
		// placer's horizontal facing supplies FACING. For a side click, FACE is WALL and FACING is
		// the clicked face itself.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
			return super.func_196258_a(context).func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
					.func_206870_a(FACING, context.func_195992_f());
		}
		return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING turns, so floor and ceiling mounts keep their FACE after rotation.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror becomes a rotation for the current FACING and is then applied through the
		// rotation method above.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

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

		// Passes the block's integer position and the clicking player. SUCCESS follows whatever
		// the parent returned.
		StencilPopperProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
