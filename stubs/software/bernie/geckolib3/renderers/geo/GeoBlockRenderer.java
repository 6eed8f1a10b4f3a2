// Stand-in for GeckoLib 3's GeoBlockRenderer (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.renderers.geo;

public abstract class GeoBlockRenderer<T extends net.minecraft.tileentity.TileEntity & software.bernie.geckolib3.core.IAnimatable> extends net.minecraft.client.renderer.tileentity.TileEntityRenderer<T> implements software.bernie.geckolib3.renderers.geo.IGeoRenderer<T> {
}
