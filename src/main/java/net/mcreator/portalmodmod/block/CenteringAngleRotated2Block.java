/*
 * Defines a thin, stair-stepped diagonal block that faces a horizontal direction and attaches to a
 * floor, a wall or the other face (the y 15 to 16 layer). It has two state properties, FACING and
 * FACE. The state builder registers them, the constructor gives them defaults, a helper in
 * CenteringAngleBlock picks them at placement, and rotation and mirroring change FACING alone.
 * Each outline query rebuilds the shape from those two values as a union of boxes one unit thick.
 * Using the block runs UncenterTheCentererProcedure with the world, the block position and the
 * player.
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
import net.minecraft.state.Property;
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

/**
 * Has no instance fields, so every difference between placed copies comes from the FACING and FACE
 * values in the block state.
 */
public class CenteringAngleRotated2Block extends Block {

	/**
	 * Reuses the property object declared on HorizontalBlock instead of creating a new one; the
	 * shape switch, rotation and mirroring all read it.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * Reuses HorizontalFaceBlock's property; its value picks the inner case in the shape switch,
	 * with any value other than FLOOR or WALL taking that switch's default.
	 */
	public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

	public CenteringAngleRotated2Block() {
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
				.func_200942_a().func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// Default state is NORTH and WALL. The with-calls only work because the state builder
		// below lists both properties.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
	}

	/**
	 * Client-only. It resolves the block through its registry entry with get(), so it must run
	 * after that entry has been filled.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_2.get(), RenderType.func_228645_f_());
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState p_200011_1_, IBlockReader worldIn, BlockPos p_200011_3_) {
		return 0;
	}

	@Override
	public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
		return VoxelShapes.func_197880_a();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Every inner switch returns on each path, including its default, so the outer cases never
		// fall through into the next one despite having no break. Coordinates run from 0 to 16
		// across one block.
		switch (state.func_177229_b(FACING)) {
			case SOUTH:
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						// Traced example: the first box spans x 0 to 16 at z 0 to 2. Each later
						// row is one unit deeper in z and ends at a smaller x (15, 14, 13, 12, 11,
						// 10, 8, 8, 7, 6, 5, 4, 3, 2). Fifteen one-unit-high boxes in all form a
						// staircase triangle on the floor, narrowing toward z 16 along the x 0
						// side.
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 0, 16, 1, 2),
								new VoxelShape[]{func_208617_a(0, 0, 2, 15, 1, 3), func_208617_a(0, 0, 3, 14, 1, 4), func_208617_a(0, 0, 4, 13, 1, 5), func_208617_a(0, 0, 7, 10, 1, 8),
										func_208617_a(0, 0, 6, 11, 1, 7), func_208617_a(0, 0, 5, 12, 1, 6), func_208617_a(0, 0, 10, 7, 1, 11), func_208617_a(0, 0, 9, 8, 1, 10),
										func_208617_a(0, 0, 8, 8, 1, 9), func_208617_a(0, 0, 11, 6, 1, 12), func_208617_a(0, 0, 12, 5, 1, 13), func_208617_a(0, 0, 13, 4, 1, 14),
										func_208617_a(0, 0, 14, 3, 1, 15), func_208617_a(0, 0, 15, 2, 1, 16)});
					case WALL:
						// The same staircase stood upright in the z 0 to 1 slab. It is full width
						// at y 14 to 16 and ends at x 2 for y 0 to 1.
						return VoxelShapes.func_216384_a(func_208617_a(0, 14, 0, 16, 16, 1),
								new VoxelShape[]{func_208617_a(0, 13, 0, 15, 14, 1), func_208617_a(0, 12, 0, 14, 13, 1), func_208617_a(0, 11, 0, 13, 12, 1), func_208617_a(0, 8, 0, 10, 9, 1),
										func_208617_a(0, 9, 0, 11, 10, 1), func_208617_a(0, 10, 0, 12, 11, 1), func_208617_a(0, 5, 0, 7, 6, 1), func_208617_a(0, 6, 0, 8, 7, 1),
										func_208617_a(0, 7, 0, 8, 8, 1), func_208617_a(0, 4, 0, 6, 5, 1), func_208617_a(0, 3, 0, 5, 4, 1), func_208617_a(0, 2, 0, 4, 3, 1),
										func_208617_a(0, 1, 0, 3, 2, 1), func_208617_a(0, 0, 0, 2, 1, 1)});
					default:
						// Default of FACE, meaning neither FLOOR nor WALL. The triangle sits in
						// the y 15 to 16 layer and is mirrored in x, so its rows keep to the x 16
						// side instead of x 0.
						return VoxelShapes.func_216384_a(func_208617_a(0, 15, 0, 16, 16, 2),
								new VoxelShape[]{func_208617_a(1, 15, 2, 16, 16, 3), func_208617_a(2, 15, 3, 16, 16, 4), func_208617_a(3, 15, 4, 16, 16, 5), func_208617_a(6, 15, 7, 16, 16, 8),
										func_208617_a(5, 15, 6, 16, 16, 7), func_208617_a(4, 15, 5, 16, 16, 6), func_208617_a(9, 15, 10, 16, 16, 11), func_208617_a(8, 15, 9, 16, 16, 10),
										func_208617_a(8, 15, 8, 16, 16, 9), func_208617_a(10, 15, 11, 16, 16, 12), func_208617_a(11, 15, 12, 16, 16, 13), func_208617_a(12, 15, 13, 16, 16, 14),
										func_208617_a(13, 15, 14, 16, 16, 15), func_208617_a(14, 15, 15, 16, 16, 16)});
				}
			// NORTH mirrors SOUTH through the block centre. The full-width row lies at z 14 to 16,
			// and the rows shrink toward z 0 while staying against x 16.
			case NORTH:
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 14, 16, 1, 16),
								new VoxelShape[]{func_208617_a(1, 0, 13, 16, 1, 14), func_208617_a(2, 0, 12, 16, 1, 13), func_208617_a(3, 0, 11, 16, 1, 12), func_208617_a(6, 0, 8, 16, 1, 9),
										func_208617_a(5, 0, 9, 16, 1, 10), func_208617_a(4, 0, 10, 16, 1, 11), func_208617_a(9, 0, 5, 16, 1, 6), func_208617_a(8, 0, 6, 16, 1, 7),
										func_208617_a(8, 0, 7, 16, 1, 8), func_208617_a(10, 0, 4, 16, 1, 5), func_208617_a(11, 0, 3, 16, 1, 4), func_208617_a(12, 0, 2, 16, 1, 3),
										func_208617_a(13, 0, 1, 16, 1, 2), func_208617_a(14, 0, 0, 16, 1, 1)});
					case WALL:
						// Upright form in the z 15 to 16 slab. It is full width at the top, and
						// its rows keep to x 16 as y falls.
						return VoxelShapes.func_216384_a(func_208617_a(0, 14, 15, 16, 16, 16),
								new VoxelShape[]{func_208617_a(1, 13, 15, 16, 14, 16), func_208617_a(2, 12, 15, 16, 13, 16), func_208617_a(3, 11, 15, 16, 12, 16),
										func_208617_a(6, 8, 15, 16, 9, 16), func_208617_a(5, 9, 15, 16, 10, 16), func_208617_a(4, 10, 15, 16, 11, 16),
										func_208617_a(9, 5, 15, 16, 6, 16), func_208617_a(8, 6, 15, 16, 7, 16), func_208617_a(8, 7, 15, 16, 8, 16),
										func_208617_a(10, 4, 15, 16, 5, 16), func_208617_a(11, 3, 15, 16, 4, 16), func_208617_a(12, 2, 15, 16, 3, 16),
										func_208617_a(13, 1, 15, 16, 2, 16), func_208617_a(14, 0, 15, 16, 1, 16)});
					default:
						return VoxelShapes.func_216384_a(func_208617_a(0, 15, 14, 16, 16, 16),
								new VoxelShape[]{func_208617_a(0, 15, 13, 15, 16, 14), func_208617_a(0, 15, 12, 14, 16, 13), func_208617_a(0, 15, 11, 13, 16, 12),
										func_208617_a(0, 15, 8, 10, 16, 9), func_208617_a(0, 15, 9, 11, 16, 10), func_208617_a(0, 15, 10, 12, 16, 11),
										func_208617_a(0, 15, 5, 7, 16, 6), func_208617_a(0, 15, 6, 8, 16, 7), func_208617_a(0, 15, 7, 8, 16, 8),
										func_208617_a(0, 15, 4, 6, 16, 5), func_208617_a(0, 15, 3, 5, 16, 4), func_208617_a(0, 15, 2, 4, 16, 3),
										func_208617_a(0, 15, 1, 3, 16, 2), func_208617_a(0, 15, 0, 2, 16, 1)});
				}
			// EAST swaps the roles of x and z. The full-length strip is x 0 to 2, and each later
			// column starts one step further along z, so every box still reaches z 16.
			case EAST:
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return VoxelShapes.func_216384_a(func_208617_a(0, 0, 0, 2, 1, 16),
								new VoxelShape[]{func_208617_a(2, 0, 1, 3, 1, 16), func_208617_a(3, 0, 2, 4, 1, 16), func_208617_a(4, 0, 3, 5, 1, 16), func_208617_a(7, 0, 6, 8, 1, 16),
										func_208617_a(6, 0, 5, 7, 1, 16), func_208617_a(5, 0, 4, 6, 1, 16), func_208617_a(10, 0, 9, 11, 1, 16), func_208617_a(9, 0, 8, 10, 1, 16),
										func_208617_a(8, 0, 8, 9, 1, 16), func_208617_a(11, 0, 10, 12, 1, 16), func_208617_a(12, 0, 11, 13, 1, 16), func_208617_a(13, 0, 12, 14, 1, 16),
										func_208617_a(14, 0, 13, 15, 1, 16), func_208617_a(15, 0, 14, 16, 1, 16)});
					case WALL:
						return VoxelShapes.func_216384_a(func_208617_a(0, 14, 0, 1, 16, 16),
								new VoxelShape[]{func_208617_a(0, 13, 1, 1, 14, 16), func_208617_a(0, 12, 2, 1, 13, 16), func_208617_a(0, 11, 3, 1, 12, 16),
										func_208617_a(0, 8, 6, 1, 9, 16), func_208617_a(0, 9, 5, 1, 10, 16), func_208617_a(0, 10, 4, 1, 11, 16),
										func_208617_a(0, 5, 9, 1, 6, 16), func_208617_a(0, 6, 8, 1, 7, 16), func_208617_a(0, 7, 8, 1, 8, 16),
										func_208617_a(0, 4, 10, 1, 5, 16), func_208617_a(0, 3, 11, 1, 4, 16), func_208617_a(0, 2, 12, 1, 3, 16),
										func_208617_a(0, 1, 13, 1, 2, 16), func_208617_a(0, 0, 14, 1, 1, 16)});
					default:
						// Other-face variant for EAST, in the y 15 to 16 layer, with the columns
						// anchored at z 0 instead of z 16.
						return VoxelShapes.func_216384_a(func_208617_a(0, 15, 0, 2, 16, 16),
								new VoxelShape[]{func_208617_a(2, 15, 0, 3, 16, 15), func_208617_a(3, 15, 0, 4, 16, 14), func_208617_a(4, 15, 0, 5, 16, 13),
										func_208617_a(7, 15, 0, 8, 16, 10), func_208617_a(6, 15, 0, 7, 16, 11), func_208617_a(5, 15, 0, 6, 16, 12),
										func_208617_a(10, 15, 0, 11, 16, 7), func_208617_a(9, 15, 0, 10, 16, 8), func_208617_a(8, 15, 0, 9, 16, 8),
										func_208617_a(11, 15, 0, 12, 16, 6), func_208617_a(12, 15, 0, 13, 16, 5), func_208617_a(13, 15, 0, 14, 16, 4),
										func_208617_a(14, 15, 0, 15, 16, 3), func_208617_a(15, 15, 0, 16, 16, 2)});
				}
			// Covers every facing not listed above, WEST among them. The full-length strip moves
			// to x 14 to 16, and the columns shrink toward x 0.
			default:
				switch (state.func_177229_b(FACE)) {
					case FLOOR:
						return VoxelShapes.func_216384_a(func_208617_a(14, 0, 0, 16, 1, 16),
								new VoxelShape[]{func_208617_a(13, 0, 0, 14, 1, 15), func_208617_a(12, 0, 0, 13, 1, 14), func_208617_a(11, 0, 0, 12, 1, 13),
										func_208617_a(8, 0, 0, 9, 1, 10), func_208617_a(9, 0, 0, 10, 1, 11), func_208617_a(10, 0, 0, 11, 1, 12),
										func_208617_a(5, 0, 0, 6, 1, 7), func_208617_a(6, 0, 0, 7, 1, 8), func_208617_a(7, 0, 0, 8, 1, 8),
										func_208617_a(4, 0, 0, 5, 1, 6), func_208617_a(3, 0, 0, 4, 1, 5), func_208617_a(2, 0, 0, 3, 1, 4),
										func_208617_a(1, 0, 0, 2, 1, 3), func_208617_a(0, 0, 0, 1, 1, 2)});
					case WALL:
						return VoxelShapes.func_216384_a(func_208617_a(15, 14, 0, 16, 16, 16),
								new VoxelShape[]{func_208617_a(15, 13, 0, 16, 14, 15), func_208617_a(15, 12, 0, 16, 13, 14), func_208617_a(15, 11, 0, 16, 12, 13),
										func_208617_a(15, 8, 0, 16, 9, 10), func_208617_a(15, 9, 0, 16, 10, 11), func_208617_a(15, 10, 0, 16, 11, 12),
										func_208617_a(15, 5, 0, 16, 6, 7), func_208617_a(15, 6, 0, 16, 7, 8), func_208617_a(15, 7, 0, 16, 8, 8),
										func_208617_a(15, 4, 0, 16, 5, 6), func_208617_a(15, 3, 0, 16, 4, 5), func_208617_a(15, 2, 0, 16, 3, 4),
										func_208617_a(15, 1, 0, 16, 2, 3), func_208617_a(15, 0, 0, 16, 1, 2)});
					default:
						return VoxelShapes.func_216384_a(func_208617_a(14, 15, 0, 16, 16, 16),
								new VoxelShape[]{func_208617_a(13, 15, 1, 14, 16, 16), func_208617_a(12, 15, 2, 13, 16, 16), func_208617_a(11, 15, 3, 12, 16, 16),
										func_208617_a(8, 15, 6, 9, 16, 16), func_208617_a(9, 15, 5, 10, 16, 16), func_208617_a(10, 15, 4, 11, 16, 16),
										func_208617_a(5, 15, 9, 6, 16, 16), func_208617_a(6, 15, 8, 7, 16, 16), func_208617_a(7, 15, 8, 8, 16, 16),
										func_208617_a(4, 15, 10, 5, 16, 16), func_208617_a(3, 15, 11, 4, 16, 16), func_208617_a(2, 15, 12, 3, 16, 16),
										func_208617_a(1, 15, 13, 2, 16, 16), func_208617_a(0, 15, 14, 1, 16, 16)});
				}
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		// The parent is called first so any properties it adds stay registered alongside FACING
		// and FACE.
		super.func_206840_a(builder);
		// Both properties must be listed here. Otherwise reading FACING or FACE in the shape
		// method, or setting them in the constructor, would fail for lack of that property.
		builder.func_206894_a(new Property[]{FACING, FACE});
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Delegates to CenteringAngleBlock's static helper, so placement rules for both blocks
		// change together. Whatever state it builds is the one this block's item places.
		return CenteringAngleBlock.getPlacementState(context);
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Only FACING is turned by the rotation, so FACE stays as placed. A floor piece stays on
		// the floor and just turns its diagonal.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// The mirror is resolved against the current FACING alone and then applied to the state,
		// so FACE is not consulted.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// The parent's result is discarded. The value returned below does not depend on it.
		super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
		int x = pos.func_177958_n();
		int y = pos.func_177956_o();
		int z = pos.func_177952_p();
		double hitX = hit.func_216347_e().field_72450_a;
		double hitY = hit.func_216347_e().field_72448_b;
		double hitZ = hit.func_216347_e().field_72449_c;
		Direction direction = hit.func_216354_b();

		// Passes the block's integer coordinates and the acting player, not the hit position, so
		// where on the block the player clicked does not reach the procedure.
		UncenterTheCentererProcedure.execute(world, x, y, z, entity);
		// SUCCESS is returned on every call, whatever the procedure did.
		return ActionResultType.SUCCESS;
	}

}
