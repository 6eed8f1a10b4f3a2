// Stand-in for Minecraft 1.16.5's EntityRendererManager (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
