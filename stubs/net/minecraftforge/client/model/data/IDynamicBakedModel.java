// Stand-in for Forge 36's IDynamicBakedModel (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

public interface IDynamicBakedModel extends net.minecraft.client.renderer.model.IBakedModel {
}
