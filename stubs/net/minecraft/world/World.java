// Stand-in for Minecraft 1.16.5's World (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

public abstract class World implements net.minecraft.world.IWorld {
}
