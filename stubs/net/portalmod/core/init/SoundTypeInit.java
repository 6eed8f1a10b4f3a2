// Stand-in for the extended mod (portalmod)'s SoundTypeInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import net.minecraft.block.SoundType;

/** Sound types of the host's blocks. */
public class SoundTypeInit {
	/** Gel sounds like slime. */
	public static final SoundType GEL = SoundType.field_185859_l;
}
