/*
 * Defines a plate block that can sit on a wall, floor or ceiling, with state made of a horizontal
 * FACING and an AttachFace FACE. Placement sets both properties from the context, and the shape
 * method turns them into one 2-thick slab on the mounted side. Rotation and mirroring move FACING
 * only. Using the block passes the world, block coordinates and player to
 * YellowFrameBrokeProcedure and returns SUCCESS.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.YellowFrameBrokeProcedure;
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

public class RustyYellowedIronFrameBlock extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Shared property instances, so FACING is limited to horizontal directions and FACE to FLOOR,
	 * WALL and CEILING.
	 */
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public RustyYellowedIronFrameBlock() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false));
		// North-facing wall is the default; this state exists only because func_206840_a has
		// already registered both properties.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	/**
	 * Client-side only, because the method is stripped from a dedicated server; it sets the render
	 * type for the registered frame instance.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME.get(), RenderType.func_228643_e_());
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
	 * Each state gives one 2-thick box on a 0 to 16 grid. FLOOR is always y 0 to 2 and CEILING y
	 * 14 to 16, whatever the FACING. A WALL plate sits on the side opposite FACING; for NORTH,
	 * that is z 14 to 16.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		switch (state.func_177229_b(FACING)) {
		// The outer default handles WEST, giving a wall plate at x 14 to 16.
		default :
			switch (state.func_177229_b(FACE)) {
			case FLOOR :
				return Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);
			case WALL :
				return Block.func_208617_a(14.0, 0.0, 0.0, 16.0, 16.0, 16.0);
			// Only CEILING reaches the inner defaults.
			default :
				return Block.func_208617_a(0.0, 14.0, 0.0, 16.0, 16.0, 16.0);
			}
		case SOUTH :
			switch (state.func_177229_b(FACE)) {
			case FLOOR :
				return Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);
			case WALL :
				return Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 16.0, 2.0);
			default :
				return Block.func_208617_a(0.0, 14.0, 0.0, 16.0, 16.0, 16.0);
			}
		case NORTH :
			switch (state.func_177229_b(FACE)) {
			case FLOOR :
				return Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);
			case WALL :
				return Block.func_208617_a(0.0, 0.0, 14.0, 16.0, 16.0, 16.0);
			default :
				return Block.func_208617_a(0.0, 14.0, 0.0, 16.0, 16.0, 16.0);
			}
		case EAST :
			switch (state.func_177229_b(FACE)) {
			case FLOOR :
				return Block.func_208617_a(0.0, 0.0, 0.0, 16.0, 2.0, 16.0);
			case WALL :
				return Block.func_208617_a(0.0, 0.0, 0.0, 2.0, 16.0, 16.0);
			default :
				return Block.func_208617_a(0.0, 14.0, 0.0, 16.0, 16.0, 16.0);
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// Keeps the parent's properties and adds FACING and FACE; without them, the default state,
		// placement and rotation could not set these values.
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// A vertical direction maps to CEILING when func_176734_d gives UP and to FLOOR otherwise.
		// FACING comes from func_195992_f here, because FACING cannot hold UP or DOWN.
		if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
			return super.func_196258_a(context)
					.func_206870_a(FACE,
							context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
					.func_206870_a(FACING, context.func_195992_f());
		// A horizontal direction makes a WALL plate facing that way; for EAST, the plate is at x 0
		// to 2.
		return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	/**
	 * FACE stays unchanged; only the horizontal facing turns.
	 */
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	/**
	 * The result depends only on the mirror and the current FACING.
	 */
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand,
			BlockRayTraceResult hit) {
		// Whatever the parent returns is dropped; every use ends in SUCCESS.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();
		// The procedure receives only the world, the block coordinates and the player, not the hit
		// point or face.
		YellowFrameBrokeProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
