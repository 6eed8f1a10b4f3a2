// Stand-in for the extended mod (portalmod)'s FaithPlateTER (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

public class FaithPlateTER extends net.minecraft.client.renderer.tileentity.TileEntityRenderer<net.portalmod.common.sorted.faithplate.FaithPlateTileEntity> {
}
