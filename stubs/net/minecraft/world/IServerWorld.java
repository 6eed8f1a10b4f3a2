// Stand-in for Minecraft 1.16.5's IServerWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

/** A server-side world (the type the mod's onInitialSpawn receives). */
public interface IServerWorld extends net.minecraft.world.IWorld {
}
