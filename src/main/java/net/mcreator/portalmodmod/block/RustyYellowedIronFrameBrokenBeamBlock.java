/*
 * Defines a block that mounts on a wall, floor or ceiling and whose outline is a thin 16×16 plate
 * with a square beam standing out of it. At placement it takes its attach face and facing from the
 * clicked face and the player's look. The outline is chosen from those two properties, and
 * rotation or mirroring changes only the facing. Right-clicking passes the block coordinates and
 * the player to YellowFrameBrokeProcedure and reports success.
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

public class RustyYellowedIronFrameBrokenBeamBlock extends Block {
	/**
	 * These reuse the facing property object from HorizontalBlock and the attach-face property
	 * from HorizontalFaceBlock. Both must be added in the state builder below before the
	 * constructor can set them.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public RustyYellowedIronFrameBrokenBeamBlock() {
		// Hardness 1 and blast resistance 10. The lambda answers false for every state and
		// position.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// The default state is a north-facing wall mount. It only builds because both properties
		// were registered in the state container.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only. It reads the registry object with get(), so it must run after block
		// registration has filled it.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM.get(), RenderType.func_228643_e_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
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
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Every inner branch returns, so no case falls through. NORTH reaches the outer default
		// and CEILING reaches each inner default. Coordinates are sixteenths of a block. For
		// example, FACING=EAST with WALL gives a plate at x 0–2 plus a beam at x 2–16 spanning y
		// and z 5–11, so the plate sits on the side opposite the facing.
		switch (state.func_177229_b(FACING)) {
		case SOUTH:
			switch ((AttachFace) state.func_177229_b(FACE)) {
			default:
				// FLOOR and CEILING shapes are the same for every facing because the 6×6 beam is
				// centred at 5–11 on both horizontal axes. The ceiling plate covers y 14–16 and
				// its beam hangs down to y 0.
				return VoxelShapes.func_197872_a(func_208617_a(0, 14, 0, 16, 16, 16), func_208617_a(5, 0, 5, 11, 14, 11));
			case WALL:
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 16, 16, 2), func_208617_a(5, 5, 2, 11, 11, 16));
			case FLOOR:
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 16, 2, 16), func_208617_a(5, 2, 5, 11, 16, 11));
			}
		case EAST:
			switch ((AttachFace) state.func_177229_b(FACE)) {
			default:
				return VoxelShapes.func_197872_a(func_208617_a(0, 14, 0, 16, 16, 16), func_208617_a(5, 0, 5, 11, 14, 11));
			case WALL:
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 2, 16, 16), func_208617_a(2, 5, 5, 16, 11, 11));
			case FLOOR:
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 16, 2, 16), func_208617_a(5, 2, 5, 11, 16, 11));
			}
		case WEST:
			switch ((AttachFace) state.func_177229_b(FACE)) {
			default:
				return VoxelShapes.func_197872_a(func_208617_a(0, 14, 0, 16, 16, 16), func_208617_a(5, 0, 5, 11, 14, 11));
			case WALL:
				return VoxelShapes.func_197872_a(func_208617_a(14, 0, 0, 16, 16, 16), func_208617_a(0, 5, 5, 14, 11, 11));
			case FLOOR:
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 16, 2, 16), func_208617_a(5, 2, 5, 11, 16, 11));
			}
		default:
			switch ((AttachFace) state.func_177229_b(FACE)) {
			default:
				return VoxelShapes.func_197872_a(func_208617_a(0, 14, 0, 16, 16, 16), func_208617_a(5, 0, 5, 11, 14, 11));
			case WALL:
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 14, 16, 16, 16), func_208617_a(5, 5, 0, 11, 11, 14));
			case FLOOR:
				return VoxelShapes.func_197872_a(func_208617_a(0, 0, 0, 16, 2, 16), func_208617_a(5, 2, 5, 11, 16, 11));
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Clicking a top or bottom face gives a floor or ceiling mount. If the clicked face's
		// opposite is UP, the underside was clicked, so the result is CEILING, and facing follows
		// the player's horizontal look. Clicking a side face gives WALL with facing equal to that
		// face. Clicking a block's south side yields FACING=SOUTH, with the plate at z 0–2 against
		// that block.
		return context.func_196000_l().func_176740_k() == Direction.Axis.Y
				? super.func_196258_a(context)
						.func_206870_a(FACE, context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
						.func_206870_a(FACING, context.func_195992_f())
				: super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
	}

	// Make block have orientation
	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING turns and FACE is kept, so a floor mount stays on the floor.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror is converted into the rotation it implies for the current facing, and that
		// rotation is applied.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The result of the super call is discarded. The method always reports SUCCESS after
		// running the procedure.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();
		YellowFrameBrokeProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
