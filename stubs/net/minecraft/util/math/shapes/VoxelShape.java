// Stand-in for Minecraft 1.16.5's VoxelShape (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

/**
 * A shape as a list of boxes that do not overlap (VoxelShapes builds them merged, so a full cube is
 * one box). Coordinates are relative to the block the shape belongs to.
 */
public abstract class VoxelShape {
	private final List<AxisAlignedBB> boxes;

	VoxelShape(List<AxisAlignedBB> boxes) {
		this.boxes = Collections.unmodifiableList(new ArrayList<>(boxes));
	}

	/** The boxes, unmodifiable (for VoxelShapes). */
	List<AxisAlignedBB> boxes() {
		return boxes;
	}

	/** isEmpty */
	public boolean func_197766_b() {
		return boxes.isEmpty();
	}

	/** toBoundingBoxList: the boxes making up the shape. */
	public List<AxisAlignedBB> func_197756_d() {
		return new ArrayList<>(boxes);
	}

	/** getBoundingBox: the smallest box around the whole shape. */
	public AxisAlignedBB func_197752_a() {
		if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
		AxisAlignedBB bounds = boxes.get(0);
		for (AxisAlignedBB box : boxes) {
			bounds = bounds.func_111270_a(box);
		}
		return bounds;
	}

	/** withOffset: the same shape moved. */
	public VoxelShape func_197751_a(double x, double y, double z) {
		if (boxes.isEmpty()) return this;
		List<AxisAlignedBB> moved = new ArrayList<>(boxes.size());
		for (AxisAlignedBB box : boxes) {
			moved.add(box.func_72317_d(x, y, z));
		}
		return VoxelShapes.of(moved);
	}

	/** simplify: the shape with its boxes merged as far as they go. */
	public VoxelShape func_197753_c() {
		return VoxelShapes.func_197882_b(this, VoxelShapes.func_197880_a(), VoxelShapes.OR);
	}

	/** forEachEdge: every edge of the shape's boxes, each once. */
	public void func_197754_a(VoxelShapes.ILineConsumer consumer) {
		Set<List<Double>> seen = new HashSet<>();
		for (AxisAlignedBB b : boxes) {
			double[] xs = { b.field_72340_a, b.field_72336_d };
			double[] ys = { b.field_72338_b, b.field_72337_e };
			double[] zs = { b.field_72339_c, b.field_72334_f };
			for (double y : ys) for (double z : zs) edge(consumer, seen, xs[0], y, z, xs[1], y, z);
			for (double x : xs) for (double z : zs) edge(consumer, seen, x, ys[0], z, x, ys[1], z);
			for (double x : xs) for (double y : ys) edge(consumer, seen, x, y, zs[0], x, y, zs[1]);
		}
	}

	private static void edge(VoxelShapes.ILineConsumer consumer, Set<List<Double>> seen, double x1, double y1, double z1, double x2, double y2, double z2) {
		List<Double> key = java.util.Arrays.asList(x1, y1, z1, x2, y2, z2);
		if (seen.add(key)) consumer.consume(x1, y1, z1, x2, y2, z2);
	}

	/**
	 * rayTrace: where the segment start→end first meets the shape placed at pos, with the face it
	 * enters through; null when it misses. A segment starting inside the shape hits at its start,
	 * on the face opposite to its travel, marked inside.
	 */
	public BlockRayTraceResult func_212433_a(Vector3d start, Vector3d end, BlockPos pos) {
		if (boxes.isEmpty()) return null;
		Vector3d delta = end.func_178788_d(start);
		if (delta.func_189985_c() < 1.0E-7D) return null;
		double[] s = { start.field_72450_a - pos.func_177958_n(), start.field_72448_b - pos.func_177956_o(), start.field_72449_c - pos.func_177952_p() };
		double[] d = { delta.field_72450_a, delta.field_72448_b, delta.field_72449_c };

		for (AxisAlignedBB box : boxes) {
			double[] min = { box.field_72340_a, box.field_72338_b, box.field_72339_c };
			double[] max = { box.field_72336_d, box.field_72337_e, box.field_72334_f };
			if (strictlyInside(s, min, max)) {
				Direction towards = Direction.func_210769_a(d[0], d[1], d[2]);
				return new BlockRayTraceResult(start, towards.func_176734_d(), pos, true);
			}
		}

		double bestT = Double.MAX_VALUE;
		Direction bestFace = null;
		Direction.Axis[] axes = Direction.Axis.values();
		for (AxisAlignedBB box : boxes) {
			double[] min = { box.field_72340_a, box.field_72338_b, box.field_72339_c };
			double[] max = { box.field_72336_d, box.field_72337_e, box.field_72334_f };
			for (int a = 0; a < 3; a++) {
				if (d[a] == 0.0D) continue;
				// The ray enters a box through the side facing it: the min side when moving up the axis.
				double plane = d[a] > 0.0D ? min[a] : max[a];
				double t = (plane - s[a]) / d[a];
				if (t < 0.0D || t > 1.0D || t >= bestT) continue;
				if (!withinOthers(s, d, t, a, min, max)) continue;
				bestT = t;
				bestFace = Direction.func_211699_a(axes[a], d[a] > 0.0D ? Direction.AxisDirection.NEGATIVE : Direction.AxisDirection.POSITIVE);
			}
		}
		if (bestFace == null) return null;
		return new BlockRayTraceResult(start.func_178787_e(delta.func_186678_a(bestT)), bestFace, pos, false);
	}

	private static boolean strictlyInside(double[] p, double[] min, double[] max) {
		for (int a = 0; a < 3; a++) {
			if (p[a] <= min[a] || p[a] >= max[a]) return false;
		}
		return true;
	}

	private static boolean withinOthers(double[] s, double[] d, double t, int axis, double[] min, double[] max) {
		for (int a = 0; a < 3; a++) {
			if (a == axis) continue;
			double v = s[a] + d[a] * t;
			if (v < min[a] - 1.0E-7D || v > max[a] + 1.0E-7D) return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "VoxelShape" + boxes;
	}
}
