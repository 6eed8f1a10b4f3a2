// Stand-in for Minecraft 1.16.5's VoxelShapes (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

/**
 * Builds and combines shapes. Combining is done on the grid made by every box bound of both shapes:
 * each grid cell is in the result when the boolean function says so for (cell in first, cell in
 * second); the cells are then merged back into as few boxes as a greedy sweep finds.
 */
public final class VoxelShapes {
	/** Bounds closer than this are one grid line. */
	private static final double EPSILON = 1.0E-7D;

	/** In either shape (what or() uses). */
	static final IBooleanFunction OR = (first, second) -> first || second;

	private static final VoxelShape EMPTY = of(Collections.emptyList());
	private static final VoxelShape FULL_CUBE = of(Collections.singletonList(new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)));

	private VoxelShapes() {
	}

	/** A shape of boxes that are known not to overlap. */
	static VoxelShape of(List<AxisAlignedBB> boxes) {
		return new VoxelShape(boxes) {
		};
	}

	/** empty */
	public static VoxelShape func_197880_a() {
		return EMPTY;
	}

	/** fullCube: the box 0..1 on each axis. */
	public static VoxelShape func_197868_b() {
		return FULL_CUBE;
	}

	/** create: one box; a box without volume gives the empty shape. */
	public static VoxelShape func_197881_a(AxisAlignedBB box) {
		if (box.field_72336_d - box.field_72340_a < EPSILON || box.field_72337_e - box.field_72338_b < EPSILON || box.field_72334_f - box.field_72339_c < EPSILON)
			return EMPTY;
		return of(Collections.singletonList(box));
	}

	/** create: one box; a box without volume gives the empty shape. */
	public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) {
		return func_197881_a(new AxisAlignedBB(x1, y1, z1, x2, y2, z2));
	}

	/** or: the union of two shapes. */
	public static VoxelShape func_197872_a(VoxelShape first, VoxelShape second) {
		return func_197878_a(first, second, OR);
	}

	/** or: the union of all the shapes. */
	public static VoxelShape func_216384_a(VoxelShape first, VoxelShape... others) {
		VoxelShape result = first;
		for (VoxelShape other : others) {
			result = func_197872_a(result, other);
		}
		return result;
	}

	/** combineAndSimplify: the shapes combined by the function, boxes merged. */
	public static VoxelShape func_197878_a(VoxelShape first, VoxelShape second, IBooleanFunction function) {
		return func_197882_b(first, second, function);
	}

	/** combine: the shapes combined by the function (the stand-in always merges the boxes). */
	public static VoxelShape func_197882_b(VoxelShape first, VoxelShape second, IBooleanFunction function) {
		Grid grid = new Grid(first, second, function);
		return of(grid.merge());
	}

	/** compare: whether the function holds anywhere (e.g. AND: the shapes overlap; NOT_SAME: they differ). */
	public static boolean func_197879_c(VoxelShape first, VoxelShape second, IBooleanFunction function) {
		Grid grid = new Grid(first, second, function);
		for (boolean[][] plane : grid.cells) {
			for (boolean[] row : plane) {
				for (boolean cell : row) {
					if (cell) return true;
				}
			}
		}
		return false;
	}

	/** Receives one edge of a shape. */
	public interface ILineConsumer {
		void consume(double x1, double y1, double z1, double x2, double y2, double z2);
	}

	/** The cells between all bounds of two shapes, each marked with the function's result. */
	private static final class Grid {
		final double[] xs;
		final double[] ys;
		final double[] zs;
		final boolean[][][] cells;

		Grid(VoxelShape first, VoxelShape second, IBooleanFunction function) {
			if (function.apply(false, false))
				throw new IllegalArgumentException("The function gives a shape without end (true outside both shapes)");
			List<AxisAlignedBB> all = new ArrayList<>(first.boxes());
			all.addAll(second.boxes());
			xs = lines(all, 0);
			ys = lines(all, 1);
			zs = lines(all, 2);
			int nx = Math.max(xs.length - 1, 0);
			int ny = Math.max(ys.length - 1, 0);
			int nz = Math.max(zs.length - 1, 0);
			boolean[][][] inFirst = cover(first.boxes(), nx, ny, nz);
			boolean[][][] inSecond = cover(second.boxes(), nx, ny, nz);
			cells = new boolean[nx][ny][nz];
			for (int i = 0; i < nx; i++) {
				for (int j = 0; j < ny; j++) {
					for (int k = 0; k < nz; k++) {
						cells[i][j][k] = function.apply(inFirst[i][j][k], inSecond[i][j][k]);
					}
				}
			}
		}

		private static double[] lines(List<AxisAlignedBB> boxes, int axis) {
			double[] values = new double[boxes.size() * 2];
			for (int b = 0; b < boxes.size(); b++) {
				AxisAlignedBB box = boxes.get(b);
				values[2 * b] = axis == 0 ? box.field_72340_a : axis == 1 ? box.field_72338_b : box.field_72339_c;
				values[2 * b + 1] = axis == 0 ? box.field_72336_d : axis == 1 ? box.field_72337_e : box.field_72334_f;
			}
			Arrays.sort(values);
			double[] unique = new double[values.length];
			int n = 0;
			for (double v : values) {
				if (n == 0 || v - unique[n - 1] >= EPSILON) unique[n++] = v;
			}
			return Arrays.copyOf(unique, n);
		}

		/** The grid line nearest to the value. */
		private static int index(double[] lines, double value) {
			int at = Arrays.binarySearch(lines, value);
			if (at >= 0) return at;
			int above = -at - 1;
			if (above >= lines.length) return lines.length - 1;
			if (above == 0) return 0;
			return value - lines[above - 1] <= lines[above] - value ? above - 1 : above;
		}

		private boolean[][][] cover(List<AxisAlignedBB> boxes, int nx, int ny, int nz) {
			boolean[][][] in = new boolean[nx][ny][nz];
			for (AxisAlignedBB box : boxes) {
				int x0 = index(xs, box.field_72340_a), x1 = index(xs, box.field_72336_d);
				int y0 = index(ys, box.field_72338_b), y1 = index(ys, box.field_72337_e);
				int z0 = index(zs, box.field_72339_c), z1 = index(zs, box.field_72334_f);
				for (int i = x0; i < x1; i++) {
					for (int j = y0; j < y1; j++) {
						for (int k = z0; k < z1; k++) {
							in[i][j][k] = true;
						}
					}
				}
			}
			return in;
		}

		/** Greedy merge: grow each free cell along z, then y, then x, as far as whole rows stay filled. */
		List<AxisAlignedBB> merge() {
			int nx = cells.length;
			int ny = nx == 0 ? 0 : cells[0].length;
			int nz = ny == 0 ? 0 : cells[0][0].length;
			boolean[][][] used = new boolean[nx][ny][nz];
			List<AxisAlignedBB> boxes = new ArrayList<>();
			for (int i = 0; i < nx; i++) {
				for (int j = 0; j < ny; j++) {
					for (int k = 0; k < nz; k++) {
						if (!cells[i][j][k] || used[i][j][k]) continue;
						int k2 = k;
						while (k2 + 1 < nz && free(used, i, i, j, j, k2 + 1, k2 + 1)) k2++;
						int j2 = j;
						while (j2 + 1 < ny && free(used, i, i, j2 + 1, j2 + 1, k, k2)) j2++;
						int i2 = i;
						while (i2 + 1 < nx && free(used, i2 + 1, i2 + 1, j, j2, k, k2)) i2++;
						for (int a = i; a <= i2; a++) {
							for (int b = j; b <= j2; b++) {
								for (int c = k; c <= k2; c++) {
									used[a][b][c] = true;
								}
							}
						}
						boxes.add(new AxisAlignedBB(xs[i], ys[j], zs[k], xs[i2 + 1], ys[j2 + 1], zs[k2 + 1]));
					}
				}
			}
			return boxes;
		}

		/** Whether every cell in the range is filled and not yet taken. */
		private boolean free(boolean[][][] used, int i0, int i1, int j0, int j1, int k0, int k1) {
			for (int a = i0; a <= i1; a++) {
				for (int b = j0; b <= j1; b++) {
					for (int c = k0; c <= k1; c++) {
						if (!cells[a][b][c] || used[a][b][c]) return false;
					}
				}
			}
			return true;
		}
	}
}
