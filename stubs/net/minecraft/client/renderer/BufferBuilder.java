// Stand-in for Minecraft 1.16.5's BufferBuilder (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

public class BufferBuilder implements com.mojang.blaze3d.vertex.IVertexBuilder {
}
