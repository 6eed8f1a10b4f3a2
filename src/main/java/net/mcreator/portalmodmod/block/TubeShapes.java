package net.mcreator.portalmodmod.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

/**
 * Shapes for vacuum-tube terminals: mouth cells built from wall slabs, and
 * shapes built from 4x4x4 voxel masks.
 */
public final class TubeShapes {

	/** Wall thickness of a terminal slab, in pixels. */
	public static final double WALL = 3.0;

	private TubeShapes() {
	}

	// Keyed by facing ordinal in the high bits and the corner in the low two.
	private static final Map<Integer, VoxelShape> MOUTHS = new ConcurrentHashMap<>();

	public static VoxelShape mouthCell(Direction facing, int quadrant) {
		// Quadrant must be 0..3 to keep keys distinct; facing ordinal 2 with quadrant 3 gives key
		// 11.
		int key = (facing.ordinal() << 2) | quadrant;
		VoxelShape cached = MOUTHS.get(key);
		if (cached != null)
			return cached;
		Direction[] across = TubeEnds.across(facing);
		// Bit 0 of quadrant picks across[0] or its opposite, and bit 1 picks across[1] or its
		// opposite. The two slabs meet in one corner.
		VoxelShape shape = VoxelShapes.func_197872_a(
				slab((quadrant & 1) != 0 ? across[0] : across[0].func_176734_d()),
				slab((quadrant & 2) != 0 ? across[1] : across[1].func_176734_d()));
		shape = shape.func_197753_c();
		// Concurrent callers may both build the same cell; the map keeps the first.
		MOUTHS.putIfAbsent(key, shape);
		return shape;
	}

	// Access-ordered, bounded cache of shapes built from masks.
	private static final int KEEP_MASKS = 1024;
	/**
	 * Access order plus removeEldestEntry drops the least recently used shape once more than
	 * KEEP_MASKS are held. Because get reorders entries, every access takes the class lock.
	 */
	private static final Map<Long, VoxelShape> MASKS = new LinkedHashMap<Long, VoxelShape>(256, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<Long, VoxelShape> eldest) {
			return size() > KEEP_MASKS;
		}
	};

	/** Number of cached mask shapes. */
	public static synchronized int diagnosticMaskCacheSize() {
		return MASKS.size();
	}

	public static VoxelShape fromMask(long mask) {
		if (mask == 0L)
			return VoxelShapes.func_197880_a();
		synchronized (TubeShapes.class) {
			VoxelShape cached = MASKS.get(mask);
			if (cached != null)
				return cached;
		}

		// The mask is a 4x4x4 grid with bit (x * 4 + y) * 4 + z; filled cells
		// are merged into boxes along Z.
		int resolution = 4;
		double scale = 16.0 / resolution;
		VoxelShape shape = VoxelShapes.func_197880_a();
		for (int x = 0; x < resolution; x++) {
			for (int y = 0; y < resolution; y++) {
				int zStart = -1;
				// z equal to resolution counts as empty, so a run reaching the far edge is still
				// closed. Cell x=1, y=2, z=3 is bit 27, and each cell spans 4 pixels.
				for (int z = 0; z <= resolution; z++) {
					boolean filled = z < resolution && (mask & (1L << ((x * resolution + y) * resolution + z))) != 0L;
					if (filled && zStart < 0)
						zStart = z;
					else if (!filled && zStart >= 0) {
						shape = VoxelShapes.func_197872_a(shape, Block.func_208617_a(
								x * scale, y * scale, zStart * scale,
								(x + 1) * scale, (y + 1) * scale, z * scale));
						zStart = -1;
					}
				}
			}
		}
		shape = shape.func_197753_c();

		// Shapes are built outside the lock. When another thread stored one first, that one is
		// returned, so callers share a single instance.
		synchronized (TubeShapes.class) {
			VoxelShape raced = MASKS.get(mask);
			if (raced != null)
				return raced;
			MASKS.put(mask, shape);
		}
		return shape;
	}

	/** A full 16x16 slab of {@link #WALL} thickness on the given side. */
	private static VoxelShape slab(Direction outward) {
		switch (outward) {
			case DOWN:
				return Block.func_208617_a(0, 0, 0, 16, WALL, 16);
			case UP:
				return Block.func_208617_a(0, 16 - WALL, 0, 16, 16, 16);
			case NORTH:
				return Block.func_208617_a(0, 0, 0, 16, 16, WALL);
			case SOUTH:
				return Block.func_208617_a(0, 0, 16 - WALL, 16, 16, 16);
			case WEST:
				return Block.func_208617_a(0, 0, 0, WALL, 16, 16);
			default: // EAST
				return Block.func_208617_a(16 - WALL, 0, 0, 16, 16, 16);
		}
	}
}
