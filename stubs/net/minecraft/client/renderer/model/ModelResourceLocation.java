// Stand-in for Minecraft 1.16.5's ModelResourceLocation (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.model;

public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
}
