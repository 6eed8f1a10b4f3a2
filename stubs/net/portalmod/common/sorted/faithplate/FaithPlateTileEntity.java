// Stand-in for the extended mod (portalmod)'s FaithPlateTileEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

public class FaithPlateTileEntity extends net.minecraft.tileentity.TileEntity implements net.minecraft.tileentity.ITickableTileEntity {
}
