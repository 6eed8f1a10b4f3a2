/*
 * Defines a thin, non-solid block whose shape is a stepped triangle of eight one-unit strips,
 * stored with FACING and FACE so it can lie on a floor, hang from a ceiling or stand against a
 * wall in any horizontal direction. The state container gets both properties, and the constructor
 * picks NORTH on a WALL as the default. Placement reuses CenteringAngleSmallBlock's rule, and the
 * shape switch then reads both properties to pick one of twelve box unions. Rotating or mirroring
 * changes only FACING, and using the block runs UncenterTheCentererProcedure at its position.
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

public class CenteringAngleSmallRotated3Block extends Block {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public CenteringAngleSmallRotated3Block() {
		// Strength is passed as the two floats 1 and 10, and the trailing lambda answers false for
		// every state, reader and position it is given.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
				.func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> {
					return false;
				}));
		// The default state can set FACING and FACE only because the super constructor has already
		// built the state container through func_206840_a below, which adds both properties.
		this.func_180632_j((this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)).func_206870_a(FACE, AttachFace.WALL));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Client-only because of the OnlyIn marker; it looks up the registered block through the
		// mod's block registry, so it can run only once that entry can be resolved.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_3.get(), RenderType.func_228645_f_());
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
		// Each case unions eight boxes on a 0–16 grid, one per unit column, whose lengths step
		// down from 8 to 2, giving a right-triangle outline one unit thick.
		Direction direction = state.func_177229_b(FACING);
		AttachFace face = state.func_177229_b(FACE);
		// Every inner switch returns on every branch, so the outer cases never fall through into
		// each other, and WEST shares its shapes with any other direction through default.
		switch (direction) {
		case SOUTH:
			switch (face) {
			case CEILING:
				// For SOUTH on the CEILING the columns x 0–1 and 1–2 reach z 8, x 2–3 reaches z 7,
				// and so on down to x 7–8, which reaches z 2, all at y 15–16.
				return VoxelShapes.func_216384_a(func_208617_a(1, 15, 0, 2, 16, 8), func_208617_a(0, 15, 0, 1, 16, 8), func_208617_a(2, 15, 0, 3, 16, 7), func_208617_a(3, 15, 0, 4, 16, 6),
						func_208617_a(6, 15, 0, 7, 16, 3), func_208617_a(5, 15, 0, 6, 16, 4), func_208617_a(4, 15, 0, 5, 16, 5), func_208617_a(7, 15, 0, 8, 16, 2));
			case FLOOR:
				// This is the same staircase mirrored across x = 8 and laid at y 0–1, so the two
				// longest strips sit at x 14–16 and the shortest at x 8–9.
				return VoxelShapes.func_216384_a(func_208617_a(14, 0, 0, 15, 1, 8), func_208617_a(15, 0, 0, 16, 1, 8), func_208617_a(13, 0, 0, 14, 1, 7), func_208617_a(12, 0, 0, 13, 1, 6),
						func_208617_a(9, 0, 0, 10, 1, 3), func_208617_a(10, 0, 0, 11, 1, 4), func_208617_a(11, 0, 0, 12, 1, 5), func_208617_a(8, 0, 0, 9, 1, 2));
			case WALL:
			default:
				// Here the staircase stands upright against z 0–1 and hangs from the top edge: the
				// column x 12–13 spans y 10–16, six units tall, while x 8–9 spans only y 14–16.
				return VoxelShapes.func_216384_a(func_208617_a(14, 8, 0, 15, 16, 1), func_208617_a(15, 8, 0, 16, 16, 1), func_208617_a(13, 9, 0, 14, 16, 1), func_208617_a(12, 10, 0, 13, 16, 1),
						func_208617_a(9, 13, 0, 10, 16, 1), func_208617_a(10, 12, 0, 11, 16, 1), func_208617_a(11, 11, 0, 12, 16, 1), func_208617_a(8, 14, 0, 9, 16, 1));
			}
		// NORTH, EAST and WEST repeat the three SOUTH shapes turned about the vertical axis; for
		// example, NORTH on the CEILING is the SOUTH one after a half turn, mapping x 0–1, z 0–8
		// to x 15–16, z 8–16.
		case NORTH:
			switch (face) {
			case CEILING:
				return VoxelShapes.func_216384_a(func_208617_a(14, 15, 8, 15, 16, 16), func_208617_a(15, 15, 8, 16, 16, 16), func_208617_a(13, 15, 9, 14, 16, 16), func_208617_a(12, 15, 10, 13, 16, 16),
						func_208617_a(9, 15, 13, 10, 16, 16), func_208617_a(10, 15, 12, 11, 16, 16), func_208617_a(11, 15, 11, 12, 16, 16), func_208617_a(8, 15, 14, 9, 16, 16));
			case FLOOR:
				return VoxelShapes.func_216384_a(func_208617_a(1, 0, 8, 2, 1, 16), func_208617_a(0, 0, 8, 1, 1, 16), func_208617_a(2, 0, 9, 3, 1, 16), func_208617_a(3, 0, 10, 4, 1, 16),
						func_208617_a(6, 0, 13, 7, 1, 16), func_208617_a(5, 0, 12, 6, 1, 16), func_208617_a(4, 0, 11, 5, 1, 16), func_208617_a(7, 0, 14, 8, 1, 16));
			case WALL:
			default:
				return VoxelShapes.func_216384_a(func_208617_a(1, 8, 15, 2, 16, 16), func_208617_a(0, 8, 15, 1, 16, 16), func_208617_a(2, 9, 15, 3, 16, 16), func_208617_a(3, 10, 15, 4, 16, 16),
						func_208617_a(6, 13, 15, 7, 16, 16), func_208617_a(5, 12, 15, 6, 16, 16), func_208617_a(4, 11, 15, 5, 16, 16), func_208617_a(7, 14, 15, 8, 16, 16));
			}
		case EAST:
			switch (face) {
			case CEILING:
				return VoxelShapes.func_216384_a(func_208617_a(0, 15, 14, 8, 16, 15), func_208617_a(0, 15, 15, 8, 16, 16), func_208617_a(0, 15, 13, 7, 16, 14), func_208617_a(0, 15, 12, 6, 16, 13),
						func_208617_a(0, 15, 9, 3, 16, 10), func_208617_a(0, 15, 10, 4, 16, 11), func_208617_a(0, 15, 11, 5, 16, 12), func_208617_a(0, 15, 8, 2, 16, 9));
			case FLOOR:
				return VoxelShapes.func_216384_a(func_208617_a(0, 0, 1, 8, 1, 2), func_208617_a(0, 0, 0, 8, 1, 1), func_208617_a(0, 0, 2, 7, 1, 3), func_208617_a(0, 0, 3, 6, 1, 4),
						func_208617_a(0, 0, 6, 3, 1, 7), func_208617_a(0, 0, 5, 4, 1, 6), func_208617_a(0, 0, 4, 5, 1, 5), func_208617_a(0, 0, 7, 2, 1, 8));
			case WALL:
			default:
				return VoxelShapes.func_216384_a(func_208617_a(0, 8, 1, 1, 16, 2), func_208617_a(0, 8, 0, 1, 16, 1), func_208617_a(0, 9, 2, 1, 16, 3), func_208617_a(0, 10, 3, 1, 16, 4),
						func_208617_a(0, 13, 6, 1, 16, 7), func_208617_a(0, 12, 5, 1, 16, 6), func_208617_a(0, 11, 4, 1, 16, 5), func_208617_a(0, 14, 7, 1, 16, 8));
			}
		case WEST:
		default:
			switch (face) {
			case CEILING:
				return VoxelShapes.func_216384_a(func_208617_a(8, 15, 1, 16, 16, 2), func_208617_a(8, 15, 0, 16, 16, 1), func_208617_a(9, 15, 2, 16, 16, 3), func_208617_a(10, 15, 3, 16, 16, 4),
						func_208617_a(13, 15, 6, 16, 16, 7), func_208617_a(12, 15, 5, 16, 16, 6), func_208617_a(11, 15, 4, 16, 16, 5), func_208617_a(14, 15, 7, 16, 16, 8));
			case FLOOR:
				return VoxelShapes.func_216384_a(func_208617_a(8, 0, 14, 16, 1, 15), func_208617_a(8, 0, 15, 16, 1, 16), func_208617_a(9, 0, 13, 16, 1, 14), func_208617_a(10, 0, 12, 16, 1, 13),
						func_208617_a(13, 0, 9, 16, 1, 10), func_208617_a(12, 0, 10, 16, 1, 11), func_208617_a(11, 0, 11, 16, 1, 12), func_208617_a(14, 0, 8, 16, 1, 9));
			case WALL:
			default:
				return VoxelShapes.func_216384_a(func_208617_a(15, 8, 14, 16, 16, 15), func_208617_a(15, 8, 15, 16, 16, 16), func_208617_a(15, 9, 13, 16, 16, 14), func_208617_a(15, 10, 12, 16, 16, 13),
						func_208617_a(15, 13, 9, 16, 16, 10), func_208617_a(15, 12, 10, 16, 16, 11), func_208617_a(15, 11, 11, 16, 16, 12), func_208617_a(15, 14, 8, 16, 16, 9));
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Both properties must be registered here, because the constructor's default state and
		// every shape lookup read them.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Placement is delegated to CenteringAngleSmallBlock.getPlacementState, so this variant
		// gets its FACING and FACE by the same rule as that block.
		return CenteringAngleSmallBlock.getPlacementState(context);
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING is turned and FACE is kept, so a ceiling piece stays on the ceiling; for
		// example, CLOCKWISE_90 turns NORTH into EAST.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror converts the current FACING into a Rotation, which is then applied to the
		// whole state.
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
		// The procedure receives the integer block coordinates and the player, and SUCCESS is
		// returned whatever it does; the result of the super call above is not used.
		UncenterTheCentererProcedure.execute(world, x, y, z, entity);
		return ActionResultType.SUCCESS;
	}
}
