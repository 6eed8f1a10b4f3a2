// Stand-in for Minecraft 1.16.5's IVertexBuilder (host, not rebuilt): only what this mod calls.
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
}
