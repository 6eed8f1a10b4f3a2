// Stand-in for the extended mod (portalmod)'s TextureInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

import net.minecraft.util.ResourceLocation;

/** Sprites of the block atlas the host draws by name. */
public class TextureInit {
	public static final ResourceLocation FAITHPLATE_TARGET = new ResourceLocation("portalmod", "block/faithplate_target");
}
