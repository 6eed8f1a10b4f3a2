/*
 * Defines a thin block shaped as a stepped right triangle, oriented by two state properties: a
 * horizontal facing and an attach face of floor, wall or ceiling. The constructor sets a default
 * state of north on a wall. Placement is delegated to CenteringAngleBlock, while rotation and
 * mirroring change only the facing. The outline shape comes from twelve hand-built box lists, one
 * for each facing and face pair. A right-click hands the world, block coordinates and player to
 * UncenterTheCentererProcedure and always reports success.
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

public class CenteringAngleRotated1Block extends Block {
	/**
	 * Reuses the horizontal facing property shared with HorizontalBlock, so only north, south,
	 * east and west occur; the shape switch relies on this by treating every value other than
	 * south, north and east as west.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Reuses the attach-face property from HorizontalFaceBlock, which has exactly floor, wall and
	 * ceiling, so each inner shape switch treats its default branch as the ceiling case.
	 */
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	/**
	 * Client-only hook that assigns the block's render layer; it looks the instance up through the
	 * mod's block registry entry instead of using this.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_1.get(), RenderType.func_228645_f_());
	}

	/**
	 * The two float arguments are 1 and 10, and the trailing lambda ignores its state, reader and
	 * position and answers false for every block.
	 */
	public CenteringAngleRotated1Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
				.func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// The default state can set FACING and FACE only because the state-definition method below
		// adds both properties to this block's state container; without that, setting them would
		// fail.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	/**
	 * Answers true for every state and position, whatever the facing or face.
	 */
	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	/**
	 * Returns zero for every state, independent of orientation.
	 */
	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	/**
	 * Returns the empty shape for every state, unlike the outline switch below, which depends on
	 * facing and face.
	 */
	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	/**
	 * Each box is given as minimum x, y, z then maximum x, y, z on a 0 to 16 grid, and the union
	 * is rebuilt on every call. Each list forms a one-pixel-thick staircase: an end strip two
	 * pixels wide at full length, then one-pixel strips that mostly get one step shorter, giving a
	 * right triangle.
	 */
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The outer switch picks the facing, and every inner switch returns in each branch,
		// including its default, so no case falls through to the next despite the missing breaks.
		switch (state.func_177229_b(FACING)) {
			case SOUTH: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						// On the floor the strips are one pixel high, y 0 to 1. For south, the
						// full strip sits at x 0 to 2 spanning z 0 to 16, while the strip at x 4
						// to 5 starts at z 3, leaving 13 pixels of length.
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 0, 2, 1, 16), func_208617_a(2, 0, 1, 3, 1, 16), func_208617_a(3, 0, 2, 4, 1, 16),
								func_208617_a(4, 0, 3, 5, 1, 16), func_208617_a(7, 0, 6, 8, 1, 16), func_208617_a(6, 0, 5, 7, 1, 16), func_208617_a(5, 0, 4, 6, 1, 16),
								func_208617_a(10, 0, 9, 11, 1, 16), func_208617_a(9, 0, 8, 10, 1, 16), func_208617_a(8, 0, 8, 9, 1, 16), func_208617_a(11, 0, 10, 12, 1, 16),
								func_208617_a(12, 0, 11, 13, 1, 16), func_208617_a(13, 0, 12, 14, 1, 16), func_208617_a(14, 0, 13, 15, 1, 16),
								func_208617_a(15, 0, 14, 16, 1, 16));
					case WALL:
						// On the wall the strips stand in the z 0 to 1 slab and their heights
						// shrink instead: x 0 to 2 reaches y 16, x 4 to 5 reaches y 13, and x 15
						// to 16 reaches y 2.
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 0, 2, 16, 1), func_208617_a(2, 0, 0, 3, 15, 1), func_208617_a(3, 0, 0, 4, 14, 1),
								func_208617_a(4, 0, 0, 5, 13, 1), func_208617_a(7, 0, 0, 8, 10, 1), func_208617_a(6, 0, 0, 7, 11, 1), func_208617_a(5, 0, 0, 6, 12, 1),
								func_208617_a(10, 0, 0, 11, 7, 1), func_208617_a(9, 0, 0, 10, 8, 1), func_208617_a(8, 0, 0, 9, 8, 1), func_208617_a(11, 0, 0, 12, 6, 1),
								func_208617_a(12, 0, 0, 13, 5, 1), func_208617_a(13, 0, 0, 14, 4, 1), func_208617_a(14, 0, 0, 15, 3, 1),
								func_208617_a(15, 0, 0, 16, 2, 1));
					default:
						// The ceiling case puts the strips in the top slab, y 15 to 16, with the
						// full strip moved to x 14 to 16, mirroring the floor triangle across x.
						return VoxelShapes.func_216384_a(func_208617_a(14, 15, 0, 16, 16, 16), func_208617_a(13, 15, 1, 14, 16, 16), func_208617_a(12, 15, 2, 13, 16, 16),
								func_208617_a(11, 15, 3, 12, 16, 16), func_208617_a(8, 15, 6, 9, 16, 16), func_208617_a(9, 15, 5, 10, 16, 16),
								func_208617_a(10, 15, 4, 11, 16, 16), func_208617_a(5, 15, 9, 6, 16, 16), func_208617_a(6, 15, 8, 7, 16, 16),
								func_208617_a(7, 15, 8, 8, 16, 16), func_208617_a(4, 15, 10, 5, 16, 16), func_208617_a(3, 15, 11, 4, 16, 16),
								func_208617_a(2, 15, 12, 3, 16, 16), func_208617_a(1, 15, 13, 2, 16, 16), func_208617_a(0, 15, 14, 1, 16, 16));
				}
			}
			// North mirrors south: the full floor strip is at x 14 to 16, and each strip runs from
			// z 0 toward a shrinking maximum; for example, x 11 to 12 stops at z 13.
			case NORTH: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return VoxelShapes.func_216384_a(func_208617_a(14, 0, 0, 16, 1, 16), func_208617_a(13, 0, 0, 14, 1, 15), func_208617_a(12, 0, 0, 13, 1, 14),
								func_208617_a(11, 0, 0, 12, 1, 13), func_208617_a(8, 0, 0, 9, 1, 10), func_208617_a(9, 0, 0, 10, 1, 11), func_208617_a(10, 0, 0, 11, 1, 12),
								func_208617_a(5, 0, 0, 6, 1, 7), func_208617_a(6, 0, 0, 7, 1, 8), func_208617_a(7, 0, 0, 8, 1, 8), func_208617_a(4, 0, 0, 5, 1, 6),
								func_208617_a(3, 0, 0, 4, 1, 5), func_208617_a(2, 0, 0, 3, 1, 4), func_208617_a(1, 0, 0, 2, 1, 3), func_208617_a(0, 0, 0, 1, 1, 2));
					case WALL:
						// The north wall slab is z 15 to 16, the face opposite the south case's z
						// 0 to 1 slab.
						return VoxelShapes.func_216384_a(func_208617_a(14, 0, 15, 16, 16, 16), func_208617_a(13, 0, 15, 14, 15, 16), func_208617_a(12, 0, 15, 13, 14, 16),
								func_208617_a(11, 0, 15, 12, 13, 16), func_208617_a(8, 0, 15, 9, 10, 16), func_208617_a(9, 0, 15, 10, 11, 16),
								func_208617_a(10, 0, 15, 11, 12, 16), func_208617_a(5, 0, 15, 6, 7, 16), func_208617_a(6, 0, 15, 7, 8, 16),
								func_208617_a(7, 0, 15, 8, 8, 16), func_208617_a(4, 0, 15, 5, 6, 16), func_208617_a(3, 0, 15, 4, 5, 16),
								func_208617_a(2, 0, 15, 3, 4, 16), func_208617_a(1, 0, 15, 2, 3, 16), func_208617_a(0, 0, 15, 1, 2, 16));
					default:
						return VoxelShapes.func_216384_a(func_208617_a(0, 15, 0, 2, 16, 16), func_208617_a(2, 15, 0, 3, 16, 15), func_208617_a(3, 15, 0, 4, 16, 14),
								func_208617_a(4, 15, 0, 5, 16, 13), func_208617_a(7, 15, 0, 8, 16, 10), func_208617_a(6, 15, 0, 7, 16, 11), func_208617_a(5, 15, 0, 6, 16, 12),
								func_208617_a(10, 15, 0, 11, 16, 7), func_208617_a(9, 15, 0, 10, 16, 8), func_208617_a(8, 15, 0, 9, 16, 8), func_208617_a(11, 15, 0, 12, 16, 6),
								func_208617_a(12, 15, 0, 13, 16, 5), func_208617_a(13, 15, 0, 14, 16, 4), func_208617_a(14, 15, 0, 15, 16, 3),
								func_208617_a(15, 15, 0, 16, 16, 2));
				}
			}
			// East swaps the roles of x and z: floor strips run along x from a rising minimum up
			// to 16, with the full strip at z 14 to 16.
			case EAST: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 14, 16, 1, 16), func_208617_a(1, 0, 13, 16, 1, 14), func_208617_a(2, 0, 12, 16, 1, 13),
								func_208617_a(3, 0, 11, 16, 1, 12), func_208617_a(6, 0, 8, 16, 1, 9), func_208617_a(5, 0, 9, 16, 1, 10), func_208617_a(4, 0, 10, 16, 1, 11),
								func_208617_a(9, 0, 5, 16, 1, 6), func_208617_a(8, 0, 6, 16, 1, 7), func_208617_a(8, 0, 7, 16, 1, 8), func_208617_a(10, 0, 4, 16, 1, 5),
								func_208617_a(11, 0, 3, 16, 1, 4), func_208617_a(12, 0, 2, 16, 1, 3), func_208617_a(13, 0, 1, 16, 1, 2), func_208617_a(14, 0, 0, 16, 1, 1));
					case WALL:
						// East wall strips stand in the x 0 to 1 slab, with the full-height strip
						// at z 14 to 16.
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 14, 1, 16, 16), func_208617_a(0, 0, 13, 1, 15, 14), func_208617_a(0, 0, 12, 1, 14, 13),
								func_208617_a(0, 0, 11, 1, 13, 12), func_208617_a(0, 0, 8, 1, 10, 9), func_208617_a(0, 0, 9, 1, 11, 10), func_208617_a(0, 0, 10, 1, 12, 11),
								func_208617_a(0, 0, 5, 1, 7, 6), func_208617_a(0, 0, 6, 1, 8, 7), func_208617_a(0, 0, 7, 1, 8, 8), func_208617_a(0, 0, 4, 1, 6, 5),
								func_208617_a(0, 0, 3, 1, 5, 4), func_208617_a(0, 0, 2, 1, 4, 3), func_208617_a(0, 0, 1, 1, 3, 2), func_208617_a(0, 0, 0, 1, 2, 1));
					default:
						return VoxelShapes.func_216384_a(func_208617_a(0, 15, 0, 16, 16, 2), func_208617_a(1, 15, 2, 16, 16, 3), func_208617_a(2, 15, 3, 16, 16, 4),
								func_208617_a(3, 15, 4, 16, 16, 5), func_208617_a(6, 15, 7, 16, 16, 8), func_208617_a(5, 15, 6, 16, 16, 7), func_208617_a(4, 15, 5, 16, 16, 6),
								func_208617_a(9, 15, 10, 16, 16, 11), func_208617_a(8, 15, 9, 16, 16, 10), func_208617_a(8, 15, 8, 16, 16, 9),
								func_208617_a(10, 15, 11, 16, 16, 12), func_208617_a(11, 15, 12, 16, 16, 13), func_208617_a(12, 15, 13, 16, 16, 14),
								func_208617_a(13, 15, 14, 16, 16, 15), func_208617_a(14, 15, 15, 16, 16, 16));
				}
			}
			// Reached for west, the only remaining horizontal facing; its wall slab is x 15 to 16,
			// and its full floor strip sits at z 0 to 2.
			default: {
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 0, 16, 1, 2), func_208617_a(0, 0, 2, 15, 1, 3), func_208617_a(0, 0, 3, 14, 1, 4),
								func_208617_a(0, 0, 4, 13, 1, 5), func_208617_a(0, 0, 7, 10, 1, 8), func_208617_a(0, 0, 6, 11, 1, 7), func_208617_a(0, 0, 5, 12, 1, 6),
								func_208617_a(0, 0, 10, 7, 1, 11), func_208617_a(0, 0, 9, 8, 1, 10), func_208617_a(0, 0, 8, 8, 1, 9), func_208617_a(0, 0, 11, 6, 1, 12),
								func_208617_a(0, 0, 12, 5, 1, 13), func_208617_a(0, 0, 13, 4, 1, 14), func_208617_a(0, 0, 14, 3, 1, 15), func_208617_a(0, 0, 15, 2, 1, 16));
					case WALL:
						return VoxelShapes.func_216384_a(func_208617_a(15, 0, 0, 16, 16, 2), func_208617_a(15, 0, 2, 16, 15, 3), func_208617_a(15, 0, 3, 16, 14, 4),
								func_208617_a(15, 0, 4, 16, 13, 5), func_208617_a(15, 0, 7, 16, 10, 8), func_208617_a(15, 0, 6, 16, 11, 7), func_208617_a(15, 0, 5, 16, 12, 6),
								func_208617_a(15, 0, 10, 16, 7, 11), func_208617_a(15, 0, 9, 16, 8, 10), func_208617_a(15, 0, 8, 16, 8, 9), func_208617_a(15, 0, 11, 16, 6, 12),
								func_208617_a(15, 0, 12, 16, 5, 13), func_208617_a(15, 0, 13, 16, 4, 14), func_208617_a(15, 0, 14, 16, 3, 15),
								func_208617_a(15, 0, 15, 16, 2, 16));
					default:
						return VoxelShapes.func_216384_a(func_208617_a(0, 15, 14, 16, 16, 16), func_208617_a(0, 15, 13, 15, 16, 14), func_208617_a(0, 15, 12, 14, 16, 13),
								func_208617_a(0, 15, 11, 13, 16, 12), func_208617_a(0, 15, 8, 10, 16, 9), func_208617_a(0, 15, 9, 11, 16, 10),
								func_208617_a(0, 15, 10, 12, 16, 11), func_208617_a(0, 15, 5, 7, 16, 6), func_208617_a(0, 15, 6, 8, 16, 7),
								func_208617_a(0, 15, 7, 8, 16, 8), func_208617_a(0, 15, 4, 6, 16, 5), func_208617_a(0, 15, 3, 5, 16, 4),
								func_208617_a(0, 15, 2, 4, 16, 3), func_208617_a(0, 15, 1, 3, 16, 2), func_208617_a(0, 15, 0, 2, 16, 1));
				}
			}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Adds both properties after the parent's. The constructor, rotation, mirroring and shape
		// code all read FACING and FACE, which exist in the states only because of this
		// registration.
		builder.func_206894_a(FACING, FACE);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The placement state comes from the static helper on CenteringAngleBlock, so this variant
		// is placed by the same logic as that block.
		return CenteringAngleBlock.getPlacementState(context);
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Rotating changes only FACING and keeps FACE, so a floor piece stays on the floor; for
		// example, a clockwise quarter turn turns north into east.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Mirroring converts the facing into the rotation the mirror implies and applies it
		// through the state's rotate, which leads back to the rotation method above, so again only
		// FACING changes.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The parent's result is not returned; this method decides the outcome itself.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();

		// The procedure receives the world, the integer block coordinates and the clicking player.
		UncenterTheCentererProcedure.execute(world, x, y, z, entity);
		// Success is reported whatever the procedure did, so the click always counts as handled.
		return ActionResultType.SUCCESS;
	}
}
