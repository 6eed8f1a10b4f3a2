// Stand-in for Minecraft 1.16.5's BlockRayTraceResult (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends net.minecraft.util.math.RayTraceResult {
	private final Direction face;
	private final BlockPos pos;
	private final boolean miss;
	private final boolean inside;

	/** A hit on the given face of the block at pos; inside tells that the ray started inside the shape. */
	public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
		this(false, hitVec, face, pos, inside);
	}

	private BlockRayTraceResult(boolean miss, Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
		super(hitVec);
		this.miss = miss;
		this.face = face;
		this.pos = pos;
		this.inside = inside;
	}

	/** createMiss: a result of type MISS that ended at hitVec. */
	public static BlockRayTraceResult func_216352_a(Vector3d hitVec, Direction face, BlockPos pos) {
		return new BlockRayTraceResult(true, hitVec, face, pos, false);
	}

	/** getPos */
	public BlockPos func_216350_a() {
		return pos;
	}

	/** getFace: the side of the block that was hit. */
	public Direction func_216354_b() {
		return face;
	}

	public RayTraceResult.Type func_216346_c() {
		return miss ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
	}

	@Override
	public String toString() {
		return "BlockRayTraceResult{" + func_216346_c() + " at " + hitVec + ", face " + face + ", pos " + pos + (inside ? ", inside" : "") + "}";
	}
}
