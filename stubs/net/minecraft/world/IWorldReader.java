// Stand-in for Minecraft 1.16.5's IWorldReader (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

public interface IWorldReader extends net.minecraft.world.IBlockDisplayReader {
}
