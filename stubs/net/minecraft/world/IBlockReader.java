// Stand-in for Minecraft 1.16.5's IBlockReader (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;

/** Read access to blocks, tile entities and fluids. */
public interface IBlockReader {
	/** getTileEntity */
	TileEntity func_175625_s(BlockPos pos);

	/** getBlockState */
	BlockState func_180495_p(BlockPos pos);

	/** getFluidState */
	FluidState func_204610_c(BlockPos pos);

	/** getMaxLightLevel */
	default int func_201572_C() {
		return 15;
	}

	/**
	 * rayTraceBlocks: walks the cells along the context's segment and tests each block's outline or
	 * collision shape (per the context's block mode); the first cell with a hit gives the result,
	 * otherwise a MISS result at the end point.
	 */
	default BlockRayTraceResult func_217299_a(RayTraceContext context) {
		return func_217300_a(context, (ctx, pos) -> {
			BlockState state = func_180495_p(pos);
			VoxelShape shape = ctx.func_222251_a(state, this, pos);
			return shape.func_212433_a(ctx.func_222253_b(), ctx.func_222250_a(), pos);
		}, ctx -> {
			Vector3d start = ctx.func_222253_b();
			Vector3d end = ctx.func_222250_a();
			Vector3d back = start.func_178788_d(end);
			return BlockRayTraceResult.func_216352_a(end,
					Direction.func_210769_a(back.field_72450_a, back.field_72448_b, back.field_72449_c), new BlockPos(end));
		});
	}

	/**
	 * doRayTrace: visits the block cells the segment from the context's start to its end passes
	 * through, in order, and returns the first non-null answer of {@code hitFunction}; if none
	 * answers, {@code missFactory}'s result.
	 */
	static <T> T func_217300_a(RayTraceContext context, BiFunction<RayTraceContext, BlockPos, T> hitFunction,
			Function<RayTraceContext, T> missFactory) {
		Vector3d start = context.func_222253_b();
		Vector3d end = context.func_222250_a();
		if (start.equals(end))
			return missFactory.apply(context);
		double dx = end.field_72450_a - start.field_72450_a;
		double dy = end.field_72448_b - start.field_72448_b;
		double dz = end.field_72449_c - start.field_72449_c;
		// Both ends are pushed out by a hair, so a segment that ends exactly on a cell face
		// still reaches the cell behind it.
		double sx = start.field_72450_a - dx * 1.0E-7D;
		double sy = start.field_72448_b - dy * 1.0E-7D;
		double sz = start.field_72449_c - dz * 1.0E-7D;
		double lx = dx * (1.0D + 2.0E-7D);
		double ly = dy * (1.0D + 2.0E-7D);
		double lz = dz * (1.0D + 2.0E-7D);
		int x = (int) Math.floor(sx);
		int y = (int) Math.floor(sy);
		int z = (int) Math.floor(sz);
		T result = hitFunction.apply(context, new BlockPos(x, y, z));
		if (result != null)
			return result;
		int stepX = lx > 0 ? 1 : lx < 0 ? -1 : 0;
		int stepY = ly > 0 ? 1 : ly < 0 ? -1 : 0;
		int stepZ = lz > 0 ? 1 : lz < 0 ? -1 : 0;
		// t runs from 0 at the start to 1 at the end; delta is the t needed to cross one cell.
		double deltaX = stepX == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(lx);
		double deltaY = stepY == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(ly);
		double deltaZ = stepZ == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(lz);
		double nextX = stepX == 0 ? Double.MAX_VALUE : deltaX * (stepX > 0 ? 1.0D - (sx - Math.floor(sx)) : sx - Math.floor(sx));
		double nextY = stepY == 0 ? Double.MAX_VALUE : deltaY * (stepY > 0 ? 1.0D - (sy - Math.floor(sy)) : sy - Math.floor(sy));
		double nextZ = stepZ == 0 ? Double.MAX_VALUE : deltaZ * (stepZ > 0 ? 1.0D - (sz - Math.floor(sz)) : sz - Math.floor(sz));
		while (nextX <= 1.0D || nextY <= 1.0D || nextZ <= 1.0D) {
			if (nextX < nextY) {
				if (nextX < nextZ) {
					x += stepX;
					nextX += deltaX;
				} else {
					z += stepZ;
					nextZ += deltaZ;
				}
			} else if (nextY < nextZ) {
				y += stepY;
				nextY += deltaY;
			} else {
				z += stepZ;
				nextZ += deltaZ;
			}
			result = hitFunction.apply(context, new BlockPos(x, y, z));
			if (result != null)
				return result;
		}
		return missFactory.apply(context);
	}
}
