// Stand-in for Minecraft 1.16.5's RayTraceContext (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;

/** What a block ray trace needs: the segment, which block shape to test, and for whom. */
public class RayTraceContext {
	/** Start of the segment; a subclass may move it. */
	protected Vector3d startVec;
	/** End of the segment; a subclass may move it. */
	protected Vector3d endVec;
	private final BlockMode blockMode;
	private final FluidMode fluidMode;
	private final ISelectionContext context;

	public RayTraceContext(Vector3d startVec, Vector3d endVec, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
		this.startVec = startVec;
		this.endVec = endVec;
		this.blockMode = blockMode;
		this.fluidMode = fluidMode;
		this.context = entity == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(entity);
	}

	/** A copy of another context (for subclasses that wrap one). */
	protected RayTraceContext(RayTraceContext other) {
		this.startVec = other.startVec;
		this.endVec = other.endVec;
		this.blockMode = other.blockMode;
		this.fluidMode = other.fluidMode;
		this.context = other.context;
	}

	/** getStartVec */
	public Vector3d func_222253_b() {
		return startVec;
	}

	/** getEndVec */
	public Vector3d func_222250_a() {
		return endVec;
	}

	/** getBlockShape: the shape of the block the trace tests, per the block mode (collision box or outline). */
	public VoxelShape func_222251_a(BlockState state, IBlockReader world, BlockPos pos) {
		return blockMode == BlockMode.COLLIDER
				? state.func_177230_c().func_220071_b(state, world, pos, context)
				: state.func_177230_c().func_220053_a(state, world, pos, context);
	}

	public static enum BlockMode {
		/** The collision shape. */
		COLLIDER,
		/** The outline (selection) shape. */
		OUTLINE;
	}

	public static enum FluidMode {
		/** Fluids are passed through. */
		NONE;
	}
}
