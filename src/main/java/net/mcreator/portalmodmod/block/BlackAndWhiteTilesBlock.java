/*
 * Defines a horizontally facing solid block split into a 2×2×2 checkerboard of eight-pixel
 * octants, where only octants whose three bits add up to an even number accept portals.
 * isPortalableAt takes a hit point relative to the block, rotates its X and Z into the block's own
 * frame using FACING, and tests the octant the point lands in. getPortalableSupportShape works the
 * other way. It maps the queried world face into the local frame, picks the even octants touching
 * that face, rotates their X/Z bits back to world space and unions boxes for them. The
 * local-to-world helpers must stay exact inverses of the world-to-local ones, or the two methods
 * disagree about where the portalable squares are.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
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
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BlackAndWhiteTilesBlock extends Block implements HitPortalableBlock {
	/**
	 * Only the four horizontal directions are possible, and no helper touches Y, so the vertical
	 * layout of the checkerboard never changes with rotation.
	 */
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

	public BlackAndWhiteTilesBlock() {
		super(AbstractBlock.Properties
				.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e)
				.func_200948_a(1.0f, 10.0f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
		// NORTH is the facing for which every coordinate helper takes its default branch and
		// returns its input unchanged, so the default state uses the unrotated pattern.
		this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Reads the block back from the registry entry, so this may only run on the client and
		// only after block registration has filled BLACK_AND_WHITE_TILES.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.BLACK_AND_WHITE_TILES.get(), RenderType.func_228643_e_());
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
		// The three shape queries all return the same func_197868_b shape whatever the state, and
		// only the portal support shape below depends on FACING.
		return VoxelShapes.func_197868_b();
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		return VoxelShapes.func_197868_b();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		return VoxelShapes.func_197868_b();
	}

	@Override
	public boolean isPortalableOnWholeFace(BlockState state, Direction face) {
		// No face is portalable as a whole, because each face is half portalable and half not; the
		// per-octant answer comes from the two methods below.
		return false;
	}

	@Override
	public boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
		BlockPos pos = hit.func_216350_a();
		Vector3d hitPos = hit.func_216347_e();
		Direction facing = state.func_177229_b(FACING);
		// Subtracting the block origin gives offsets in 0..1 across the block; a hit at world x
		// 10.25 on a block at x 10 gives 0.25.
		double worldX = hitPos.field_72450_a - (double) pos.func_177958_n();
		double worldY = hitPos.field_72448_b - (double) pos.func_177956_o();
		double worldZ = hitPos.field_72449_c - (double) pos.func_177952_p();
		double localX = toLocalX(worldX, worldZ, facing);
		double localZ = toLocalZ(worldX, worldZ, facing);
		// A coordinate of exactly 0.5 counts as the lower half. For example, facing SOUTH with
		// offsets (0.3, 0.8, 0.4) gives localX 0.7 and localZ 0.6, so the bits are (1,1,1), the
		// sum is 3 and the point is not portalable.
		return isWhiteOctant(localX > 0.5D ? 1 : 0, worldY > 0.5D ? 1 : 0, localZ > 0.5D ? 1 : 0);
	}

	@Override
	public VoxelShape getPortalableSupportShape(BlockState state, Direction face) {
		Direction facing = state.func_177229_b(FACING);
		Direction localFace = toLocalFace(face, facing);
		// The result starts from func_197880_a, and each helper call unions one more box onto it.
		VoxelShape shape = VoxelShapes.func_197880_a();
		// Each case lists the two even-sum octants on that local face. WEST is local x=0, whose
		// octants are (0,0,0), (0,0,1), (0,1,0) and (0,1,1); only (0,0,0) and (0,1,1) have an even
		// sum.
		switch (localFace) {
		case WEST:
			shape = addWhiteSupportQuadrant(shape, face, facing, 0, 0, 0);
			return addWhiteSupportQuadrant(shape, face, facing, 0, 1, 1);
		case EAST:
			shape = addWhiteSupportQuadrant(shape, face, facing, 1, 0, 1);
			return addWhiteSupportQuadrant(shape, face, facing, 1, 1, 0);
		case DOWN:
			shape = addWhiteSupportQuadrant(shape, face, facing, 0, 0, 0);
			return addWhiteSupportQuadrant(shape, face, facing, 1, 0, 1);
		case UP:
			shape = addWhiteSupportQuadrant(shape, face, facing, 0, 1, 1);
			return addWhiteSupportQuadrant(shape, face, facing, 1, 1, 0);
		case SOUTH:
			shape = addWhiteSupportQuadrant(shape, face, facing, 0, 1, 1);
			return addWhiteSupportQuadrant(shape, face, facing, 1, 0, 1);
		default:
			shape = addWhiteSupportQuadrant(shape, face, facing, 0, 0, 0);
			return addWhiteSupportQuadrant(shape, face, facing, 1, 1, 0);
		}
	}

	private static boolean isWhiteOctant(int x, int y, int z) {
		// The bit sum's parity gives the checkerboard: (1,0,1) sums to 2 and is portalable, while
		// (1,0,0) sums to 1 and is not.
		return ((x + y + z) & 1) == 0;
	}

	private static VoxelShape addWhiteSupportQuadrant(VoxelShape shape, Direction face, Direction facing, int localX, int localY, int localZ) {
		// An odd octant adds nothing, so passing one would leave the shape unchanged instead of
		// marking a non-portalable square.
		if (!isWhiteOctant(localX, localY, localZ)) {
			return shape;
		}
		// The box is built in world pixel units, so the local X/Z bits are rotated back while Y
		// passes straight through.
		int worldX = toWorldXBit(localX, localZ, facing);
		int worldZ = toWorldZBit(localX, localZ, facing);
		// Bit 0 selects pixels 0..8 on that axis and bit 1 selects 8..16.
		double minX = worldX * 8.0D;
		double maxX = minX + 8.0D;
		double minY = localY * 8.0D;
		double maxY = minY + 8.0D;
		double minZ = worldZ * 8.0D;
		double maxZ = minZ + 8.0D;
		// The box is stretched across the whole block along the face's axis, so it covers that
		// quadrant of the face at every depth. For face EAST with world bits x=1, y=0, z=1, the
		// box is x 0..16, y 0..8, z 8..16.
		switch (face.func_176740_k()) {
		case X:
			minX = 0.0D;
			maxX = 16.0D;
			break;
		case Y:
			minY = 0.0D;
			maxY = 16.0D;
			break;
		default:
			minZ = 0.0D;
			maxZ = 16.0D;
			break;
		}
		return VoxelShapes.func_197872_a(shape, func_208617_a(minX, minY, minZ, maxX, maxY, maxZ));
	}

	/**
	 * Rotates block-relative X/Z into the facing's frame. Facing WEST, for example, maps worldZ
	 * 0.2 to localX 0.8.
	 */
	private static double toLocalX(double worldX, double worldZ, Direction facing) {
		switch (facing) {
		case WEST:
			return 1.0D - worldZ;
		case EAST:
			return worldZ;
		case SOUTH:
			return 1.0D - worldX;
		default:
			return worldX;
		}
	}

	private static double toLocalZ(double worldX, double worldZ, Direction facing) {
		switch (facing) {
		case WEST:
			return worldX;
		case EAST:
			return 1.0D - worldX;
		case SOUTH:
			return 1.0D - worldZ;
		default:
			return worldZ;
		}
	}

	/**
	 * These two bit helpers undo toLocalX/toLocalZ exactly. Facing WEST sends world (x, z) to
	 * local (1-z, x), and this helper sends it back to (localZ, 1-localX).
	 */
	private static int toWorldXBit(int localX, int localZ, Direction facing) {
		switch (facing) {
		case WEST:
			return localZ;
		case EAST:
			return 1 - localZ;
		case SOUTH:
			return 1 - localX;
		default:
			return localX;
		}
	}

	private static int toWorldZBit(int localX, int localZ, Direction facing) {
		switch (facing) {
		case WEST:
			return 1 - localX;
		case EAST:
			return localX;
		case SOUTH:
			return 1 - localZ;
		default:
			return localZ;
		}
	}

	private static Direction toLocalFace(Direction worldFace, Direction facing) {
		// Faces on the axis accepted by func_200128_b are returned as they are, matching the
		// helpers above, which leave Y untouched.
		if (worldFace.func_176740_k().func_200128_b()) {
			return worldFace;
		}
		// Horizontal faces follow the same rotation as the coordinate helpers. Facing WEST, the
		// world EAST face has worldX 1, so localZ is 1 and the face becomes local SOUTH.
		switch (facing) {
		case WEST:
			switch (worldFace) {
			case EAST:
				return Direction.SOUTH;
			case SOUTH:
				return Direction.WEST;
			case NORTH:
				return Direction.EAST;
			default:
				return Direction.NORTH;
			}
		case EAST:
			switch (worldFace) {
			case EAST:
				return Direction.NORTH;
			case SOUTH:
				return Direction.EAST;
			case NORTH:
				return Direction.WEST;
			default:
				return Direction.SOUTH;
			}
		case SOUTH:
			switch (worldFace) {
			case EAST:
				return Direction.WEST;
			case SOUTH:
				return Direction.NORTH;
			case NORTH:
				return Direction.SOUTH;
			default:
				return Direction.EAST;
			}
		default:
			return worldFace;
		}
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// FACING must be registered here, or the constructor could not set it on the default state
		// and the placement, rotation and mirror methods could not read or set it.
		builder.func_206894_a(FACING);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// The stored facing is the context's func_195992_f direction after func_176734_d, not that
		// direction as returned.
		return super.func_196258_a(context).func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public BlockState func_185499_a(BlockState state, Rotation rot) {
		// Rotating the stored facing also rotates the checkerboard, because every portal
		// calculation reads FACING.
		return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
	}

	@Override
	public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
		// Mirroring is applied as the rotation that func_185800_a derives from the current facing.
		return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
	}
}
