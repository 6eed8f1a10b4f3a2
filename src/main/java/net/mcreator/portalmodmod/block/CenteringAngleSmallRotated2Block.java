/*
 * Defines a thin, see-through corner piece that can sit on a floor, a wall or a ceiling and face
 * one of four horizontal directions. Its state holds FACING and FACE: the state container
 * registers both, the constructor sets their defaults, and placement picks them through
 * CenteringAngleSmallBlock. The outline query reads both properties to choose one of twelve
 * stepped shapes. Rotation and mirroring change only FACING, and a right-click passes the block's
 * position and the player to UncenterTheCentererProcedure.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.procedures.UncenterTheCentererProcedure;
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

public class CenteringAngleSmallRotated2Block extends Block {
	/**
	 * Reuses the horizontal block's direction property, so FACING can only take the four
	 * horizontal directions and the outer shape switch needs no up or down case.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public CenteringAngleSmallRotated2Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1f, 10f).func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> {
					return false;
				}));
		// Setting FACING and FACE on the default state works only because func_206840_a has
		// already registered both properties while the superclass constructor built
		// field_176227_L.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only, and it must run after the registry entry exists, because get() on the
		// registered block is resolved here.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_2.get(), RenderType.func_228645_f_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader world, BlockPos pos) {
		// Returns true for every state and position, whatever shape the state has.
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader world, BlockPos pos) {
		// Returns zero for every state, so this block contributes no opacity value of its own.
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		// This shape query returns an empty shape, separate from the stepped outline built in
		// func_220053_a.
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Builds the outline from FACING first and FACE second, and each branch unions eight
		// one-pixel-thick boxes in 0 to 16 pixel units. Every inner branch returns, so no case
		// falls through into the next outer case.
		switch (state.func_177229_b(FACING)) {
		case SOUTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				// For SOUTH on the floor, the boxes form a stepped triangle in one quarter of the
				// block's base. At z 0 to 2 the strip runs from x 0 to 8, and it then narrows by
				// one pixel per row down to x 0 to 2 at z 7 to 8, all at height 0 to 1.
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(0, 0, 1, 8, 1, 2), Block.func_208617_a(0, 0, 0, 8, 1, 1), Block.func_208617_a(0, 0, 2, 7, 1, 3),
						Block.func_208617_a(0, 0, 3, 6, 1, 4), Block.func_208617_a(0, 0, 6, 3, 1, 7), Block.func_208617_a(0, 0, 5, 4, 1, 6),
						Block.func_208617_a(0, 0, 4, 5, 1, 5), Block.func_208617_a(0, 0, 7, 2, 1, 8));
			}
			case WALL: {
				// The same staircase stands upright against the z 0 face. The rows at y 15 to 16
				// and 14 to 15 span x 0 to 8, and the span shrinks to x 0 to 2 at y 8 to 9.
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(0, 14, 0, 8, 15, 1), Block.func_208617_a(0, 15, 0, 8, 16, 1), Block.func_208617_a(0, 13, 0, 7, 14, 1),
						Block.func_208617_a(0, 12, 0, 6, 13, 1), Block.func_208617_a(0, 9, 0, 3, 10, 1), Block.func_208617_a(0, 10, 0, 4, 11, 1),
						Block.func_208617_a(0, 11, 0, 5, 12, 1), Block.func_208617_a(0, 8, 0, 2, 9, 1));
			}
			// The remaining FACE value gets the staircase in the top layer, y 15 to 16, mirrored
			// to the x 8 to 16 half.
			default: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(8, 15, 1, 16, 16, 2), Block.func_208617_a(8, 15, 0, 16, 16, 1), Block.func_208617_a(9, 15, 2, 16, 16, 3),
						Block.func_208617_a(10, 15, 3, 16, 16, 4), Block.func_208617_a(13, 15, 6, 16, 16, 7), Block.func_208617_a(12, 15, 5, 16, 16, 6),
						Block.func_208617_a(11, 15, 4, 16, 16, 5), Block.func_208617_a(14, 15, 7, 16, 16, 8));
			}
			}
		}
		case NORTH: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				// NORTH is SOUTH turned half a turn about the block centre. For example, the SOUTH
				// floor strip at x 0 to 8, z 0 to 1 becomes x 8 to 16, z 15 to 16 here.
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(8, 0, 14, 16, 1, 15), Block.func_208617_a(8, 0, 15, 16, 1, 16), Block.func_208617_a(9, 0, 13, 16, 1, 14),
						Block.func_208617_a(10, 0, 12, 16, 1, 13), Block.func_208617_a(13, 0, 9, 16, 1, 10), Block.func_208617_a(12, 0, 10, 16, 1, 11),
						Block.func_208617_a(11, 0, 11, 16, 1, 12), Block.func_208617_a(14, 0, 8, 16, 1, 9));
			}
			case WALL: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(8, 14, 15, 16, 15, 16), Block.func_208617_a(8, 15, 15, 16, 16, 16), Block.func_208617_a(9, 13, 15, 16, 14, 16),
						Block.func_208617_a(10, 12, 15, 16, 13, 16), Block.func_208617_a(13, 9, 15, 16, 10, 16), Block.func_208617_a(12, 10, 15, 16, 11, 16),
						Block.func_208617_a(11, 11, 15, 16, 12, 16), Block.func_208617_a(14, 8, 15, 16, 9, 16));
			}
			default: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(0, 15, 14, 8, 16, 15), Block.func_208617_a(0, 15, 15, 8, 16, 16), Block.func_208617_a(0, 15, 13, 7, 16, 14),
						Block.func_208617_a(0, 15, 12, 6, 16, 13), Block.func_208617_a(0, 15, 9, 3, 16, 10), Block.func_208617_a(0, 15, 10, 4, 16, 11),
						Block.func_208617_a(0, 15, 11, 5, 16, 12), Block.func_208617_a(0, 15, 8, 2, 16, 9));
			}
			}
		}
		case EAST: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				// EAST swaps the roles of x and z. The strips are one pixel wide in x, and their z
				// span shrinks from 8 to 16 down to 14 to 16 as x rises from 0 to 8.
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(1, 0, 8, 2, 1, 16), Block.func_208617_a(0, 0, 8, 1, 1, 16), Block.func_208617_a(2, 0, 9, 3, 1, 16),
						Block.func_208617_a(3, 0, 10, 4, 1, 16), Block.func_208617_a(6, 0, 13, 7, 1, 16), Block.func_208617_a(5, 0, 12, 6, 1, 16),
						Block.func_208617_a(4, 0, 11, 5, 1, 16), Block.func_208617_a(7, 0, 14, 8, 1, 16));
			}
			case WALL: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(0, 14, 8, 1, 15, 16), Block.func_208617_a(0, 15, 8, 1, 16, 16), Block.func_208617_a(0, 13, 9, 1, 14, 16),
						Block.func_208617_a(0, 12, 10, 1, 13, 16), Block.func_208617_a(0, 9, 13, 1, 10, 16), Block.func_208617_a(0, 10, 12, 1, 11, 16),
						Block.func_208617_a(0, 11, 11, 1, 12, 16), Block.func_208617_a(0, 8, 14, 1, 9, 16));
			}
			default: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(1, 15, 0, 2, 16, 8), Block.func_208617_a(0, 15, 0, 1, 16, 8), Block.func_208617_a(2, 15, 0, 3, 16, 7),
						Block.func_208617_a(3, 15, 0, 4, 16, 6), Block.func_208617_a(6, 15, 0, 7, 16, 3), Block.func_208617_a(5, 15, 0, 6, 16, 4),
						Block.func_208617_a(4, 15, 0, 5, 16, 5), Block.func_208617_a(7, 15, 0, 8, 16, 2));
			}
			}
		}
		// Only WEST can reach this default, since FACING holds just the four horizontal
		// directions.
		default: {
			switch (state.func_177229_b(FACE)) {
			case FLOOR: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(14, 0, 0, 15, 1, 8), Block.func_208617_a(15, 0, 0, 16, 1, 8), Block.func_208617_a(13, 0, 0, 14, 1, 7),
						Block.func_208617_a(12, 0, 0, 13, 1, 6), Block.func_208617_a(9, 0, 0, 10, 1, 3), Block.func_208617_a(10, 0, 0, 11, 1, 4),
						Block.func_208617_a(11, 0, 0, 12, 1, 5), Block.func_208617_a(8, 0, 0, 9, 1, 2));
			}
			case WALL: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(15, 14, 0, 16, 15, 8), Block.func_208617_a(15, 15, 0, 16, 16, 8), Block.func_208617_a(15, 13, 0, 16, 14, 7),
						Block.func_208617_a(15, 12, 0, 16, 13, 6), Block.func_208617_a(15, 9, 0, 16, 10, 3), Block.func_208617_a(15, 10, 0, 16, 11, 4),
						Block.func_208617_a(15, 11, 0, 16, 12, 5), Block.func_208617_a(15, 8, 0, 16, 9, 2));
			}
			default: {
				return VoxelShapes.func_216384_a(
						Block.func_208617_a(14, 15, 8, 15, 16, 16), Block.func_208617_a(15, 15, 8, 16, 16, 16), Block.func_208617_a(13, 15, 9, 14, 16, 16),
						Block.func_208617_a(12, 15, 10, 13, 16, 16), Block.func_208617_a(9, 15, 13, 10, 16, 16), Block.func_208617_a(10, 15, 12, 11, 16, 16),
						Block.func_208617_a(11, 15, 11, 12, 16, 16), Block.func_208617_a(8, 15, 14, 9, 16, 16));
			}
			}
		}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Any property used by the constructor, the outline or placement must be added here, or
		// reading it from a state fails.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Placement is not computed in this class: the helper in CenteringAngleSmallBlock receives
		// the whole use context and returns the full state.
		return CenteringAngleSmallBlock.getPlacementState(context);
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING is rotated, so FACE stays unchanged under any rotation.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror is turned into a rotation for the current facing and then applied through
		// func_185499_a, so mirroring likewise leaves FACE untouched.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The superclass handler runs first, but its result is discarded and the value returned
		// below does not depend on it.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();

		// Only the world, the block's integer position and the player reach the procedure. The hit
		// coordinates and hit face read above are not passed on.
		UncenterTheCentererProcedure.execute(world, x, y, z, entity);
		// Reports success on every activation, whatever the procedure did.
		return ActionResultType.SUCCESS;
	}
}
