/*
 * Builds and caches a paper-thin collision shape for each covering block state. Each box of the
 * outline keeps its extent in the two in-face axes, while its extent along the facing axis is
 * squeezed into a slab THICKNESS deep at one side of the cell.
 */
package net.mcreator.portalmodmod.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

/**
 * Flattens a covering's outline into a thin plane against the block side its facing points away from.
 */
public final class CoveringCollision {
	private static final double THICKNESS = 6.25e-05;
	private static final Map<BlockState, VoxelShape> CACHE = new ConcurrentHashMap<>();

	private CoveringCollision() {
	}

	public static VoxelShape of(BlockState state, Direction facing, Supplier<VoxelShape> outline) {
		// The cache key is the state alone, so facing and outline must be the same on every call
		// for a given state; after the first call they are never read.
		return CACHE.computeIfAbsent(state, ignored -> flatten(outline.get(), facing));
	}

	private static VoxelShape flatten(VoxelShape outline, Direction facing) {
		// A positive facing puts the slab at the low side: EAST gives x from 0 to 6.25e-05, and
		// WEST gives x from 0.9999375 to 1.
		boolean low = facing.func_176743_c() == Direction.AxisDirection.POSITIVE;
		double min = low ? 0 : 1 - THICKNESS;
		double max = low ? THICKNESS : 1;
		Direction.Axis axis = facing.func_176740_k();
		VoxelShape flattened = VoxelShapes.func_197880_a();
		for (AxisAlignedBB box : outline.func_197756_d()) {
			flattened = VoxelShapes.func_197872_a(flattened, VoxelShapes.func_197873_a(axis == Direction.Axis.X ? min : box.field_72340_a,
					axis == Direction.Axis.Y ? min : box.field_72338_b, axis == Direction.Axis.Z ? min : box.field_72339_c,
					axis == Direction.Axis.X ? max : box.field_72336_d, axis == Direction.Axis.Y ? max : box.field_72337_e,
					axis == Direction.Axis.Z ? max : box.field_72334_f));
		}
		return flattened;
	}
}
