/*
 * Builds and caches vent outline shapes from four inputs: a mount direction, a mask of connected
 * sides with one bit per Direction ordinal, and riser and drop flags. It also holds the rules for
 * which connections and flags a pose allows. forPose starts from the half cube on the mount side.
 * For a drop that is not straight through, it narrows that half to corner pieces; for a riser, it
 * adds riser pieces. The result is cached under a packed key.
 */
package net.mcreator.portalmodmod.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.Block;
import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;

final class VentShapes {

  private VentShapes() {}

  static boolean canConnect(Direction mount, Direction side) {
    // Only sides off the mount's axis connect; with mount DOWN, the four horizontal sides pass and
    // UP does not.
    return side.func_176740_k() != mount.func_176740_k();
  }

  static boolean canRise(Direction mount, int connections) {
    return Integer.bitCount(connections) == 1;
  }

  static boolean canDrop(Direction mount, int connections) {
    if(Integer.bitCount(connections) == 1)
      return true;
    // Two connections qualify only as an opposite pair: NORTH plus SOUTH passes, NORTH plus EAST
    // does not.
    return Integer.bitCount(connections) == 2 && straightThrough(connections);
  }

  static boolean straightThrough(int connections) {
    for(Direction side : Direction.values()) {
      if((connections & 1 << side.ordinal()) != 0
          && (connections & 1 << side.func_176734_d().ordinal()) != 0)
        return true;
    }
    return false;
  }

  /**
   * This is a ConcurrentHashMap because the cache may be filled from several callers. putIfAbsent
   * keeps whichever shape was stored first for a key.
   */
  private static final Map<Integer, VoxelShape> SHAPES = new ConcurrentHashMap<>();

  // mount in the high bits, connection mask in bits 2-7, riser and drop flags in the low two bits
  static int key(Direction mount, int connections, boolean riser, boolean drop) {
    // The mask must stay below 64, or it spills into the mount bits. Example: mount UP (ordinal
    // 1), NORTH only (bit value 4), riser set gives 256 | 16 | 2 = 274.
    return mount.ordinal() << 8 | connections << 2
        | (riser ? 2 : 0) | (drop ? 1 : 0);
  }

  static VoxelShape forPose(Direction mount, int connections, boolean riser, boolean drop) {
    int k = key(mount, connections, riser, drop);
    VoxelShape cached = SHAPES.get(k);
    if(cached != null)
      return cached;

    VoxelShape shape = half(mount);
    // A straight-through drop keeps the plain mount half. Otherwise each connected side adds shape
    // paired with half(side), and corner replaces shape only when corner.func_197766_b() is false.
    if(drop && !straightThrough(connections)) {
      VoxelShape corner = VoxelShapes.func_197880_a();
      for(Direction side : Direction.values()) {
        if((connections & 1 << side.ordinal()) != 0) {
          corner = VoxelShapes.func_197872_a(corner,
              VoxelShapes.func_197882_b(shape, half(side), IBooleanFunction.field_223238_i_));
        }
      }
      if(!corner.func_197766_b())
        shape = corner;
    }
    if(riser) {
      // Each connected side adds a piece that pairs the half opposite the mount with the half
      // opposite that side.
      VoxelShape above = half(mount.func_176734_d());
      for(Direction side : Direction.values()) {
        if((connections & 1 << side.ordinal()) != 0) {
          shape = VoxelShapes.func_197872_a(shape,
              VoxelShapes.func_197882_b(above, half(side.func_176734_d()), IBooleanFunction.field_223238_i_));
        }
      }
    }

    shape = shape.func_197753_c();
    SHAPES.putIfAbsent(k, shape);
    return shape;
  }

  // the half of the block cube on the given side
  private static VoxelShape half(Direction side) {
    switch(side) {
      case DOWN:  return Block.func_208617_a(0, 0, 0, 16, 8, 16);
      case UP:    return Block.func_208617_a(0, 8, 0, 16, 16, 16);
      case NORTH: return Block.func_208617_a(0, 0, 0, 16, 16, 8);
      case SOUTH: return Block.func_208617_a(0, 0, 8, 16, 16, 16);
      case WEST:  return Block.func_208617_a(0, 0, 0, 8, 16, 16);
      case EAST:  return Block.func_208617_a(8, 0, 0, 16, 16, 16);
    }
    // The switch lists all six Direction values but has no default, so Java needs this statement
    // after it.
    throw new RuntimeException();
  }
}
