// Stand-in for Minecraft 1.16.5's TileEntityRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.tileentity;

public abstract class TileEntityRenderer<T extends net.minecraft.tileentity.TileEntity> {
}
