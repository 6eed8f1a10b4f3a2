// Stand-in for the extended mod (portalmod)'s CubeDropperTileEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.cubedropper;

public class CubeDropperTileEntity extends net.minecraft.tileentity.TileEntity implements net.minecraft.tileentity.ITickableTileEntity, net.portalmod.common.sorted.antline.indicator.IndicatorActivated {
}
