// Stand-in for Minecraft 1.16.5's Explosion (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

/** An explosion, as handed to a block's onExplosionDestroy. */
public class Explosion {
}
