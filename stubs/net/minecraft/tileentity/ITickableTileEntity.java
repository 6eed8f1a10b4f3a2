// Stand-in for Minecraft 1.16.5's ITickableTileEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
}
