// Stand-in for the extended mod (portalmod)'s BeamBearer (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.platform;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

/** A block that carries a beam laid along a direction. */
public interface BeamBearer {
	Direction getBeamDirection(BlockState state);
}
