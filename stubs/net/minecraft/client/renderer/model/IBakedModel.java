// Stand-in for Minecraft 1.16.5's IBakedModel (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.model;

public interface IBakedModel {
}
