package net.mcreator.portalmodmod.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Where on a block's face a hit landed, as one of four quadrants, and the shape of any one of them.
 *
 * <p>A quadrant is two bits: the low bit is set in the far half of the face's first axis, the
 * high bit in the far half of its second (see {@link #acrossFace}).</p>
 */
public final class FaceQuadrants {
	private FaceQuadrants() {
	}

	/**
	 * @param facing the face the block is offered on
	 * @param hit    the hit, in block-local coordinates
	 * @return the quadrant it landed in
	 */
	public static int quadrantAt(final Direction facing, final Vector3d hit) {
		// Indexed by Axis ordinal, so the order must stay x, y, z to match X, Y, Z.
		final double[] locPos = { hit.func_82615_a(), hit.func_82617_b(), hit.func_82616_c() };
		final Direction.Axis[] axes = acrossFace(facing.func_176740_k());
		int quadrant = 0;

		/* the first axis is the less significant bit and the second the more */
		for(int i = 0; i < 2; i++) {
			// Exactly 0.5 counts as the far half. For example, NORTH (axes X, Y) with hit (0.7,
			// 0.2, 0) gives quadrant 1.
			if(locPos[axes[i].ordinal()] >= .5) {
				quadrant |= 1 << i;
			}
		}

		return quadrant;
	}

	/**
	 * @param facing   the face the quadrants lie on
	 * @param quadrant one of {@link #quadrantAt}'s quadrants
	 * @return that quadrant, as a quarter of the cell running through it along the face's normal
	 */
	public static VoxelShape quadrantShape(final Direction facing, final int quadrant) {
		final double[] min = { 0, 0, 0 };
		final double[] max = { 1, 1, 1 };
		final Direction.Axis[] axes = acrossFace(facing.func_176740_k());

		for(int i = 0; i < 2; i++) {
			// Only the low two bits are read. For example, quadrant 3 on an UP face spans x and z
			// from 0.5 to 1, and y from 0 to 1.
			final boolean far = (quadrant & 1 << i) != 0;
			final int axis = axes[i].ordinal();

			min[axis] = far ? 0.5 : 0.0;
			max[axis] = far ? 1.0 : 0.5;
		}

		return VoxelShapes.func_197873_a(min[0], min[1], min[2], max[0], max[1], max[2]);
	}

	/**
	 * @param normal the axis a face is pierced along
	 * @return the two axes that span the face, in the order the quadrant bits are assigned
	 */
	public static Direction.Axis[] acrossFace(final Direction.Axis normal) {
		// A new array on every call, so callers may change it.
		switch(normal) {
			case X: return new Direction.Axis[] { Direction.Axis.Y, Direction.Axis.Z };
			case Y: return new Direction.Axis[] { Direction.Axis.X, Direction.Axis.Z };
			default: return new Direction.Axis[] { Direction.Axis.X, Direction.Axis.Y };
		}
	}

	/**
	 * Stretch a shape along one axis, out to both faces of the cell.
	 *
	 * @param shape any shape confined to {@code [0, 1]}
	 * @param normal the axis to stretch it down
	 * @return a prism through the cell wherever the shape had anything
	 */
	public static VoxelShape throughCell(final VoxelShape shape, final Direction.Axis normal) {
		// An empty shape gives an empty result.
		VoxelShape out = VoxelShapes.func_197880_a();

		for(final AxisAlignedBB box : shape.func_197756_d()) {
			// For example, with normal Z a box from z 0.2 to 0.4 becomes z 0 to 1; the other axes
			// keep their bounds.
			out = VoxelShapes.func_197872_a(out, VoxelShapes.func_197873_a(
					normal == Direction.Axis.X ? 0 : box.field_72340_a,
					normal == Direction.Axis.Y ? 0 : box.field_72338_b,
					normal == Direction.Axis.Z ? 0 : box.field_72339_c,
					normal == Direction.Axis.X ? 1 : box.field_72336_d,
					normal == Direction.Axis.Y ? 1 : box.field_72337_e,
					normal == Direction.Axis.Z ? 1 : box.field_72334_f));
		}

		return out;
	}
}
