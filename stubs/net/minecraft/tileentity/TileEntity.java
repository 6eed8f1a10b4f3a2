// Stand-in for Minecraft 1.16.5's TileEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.tileentity;

public abstract class TileEntity {
}
