// Stand-in for Minecraft 1.16.5's RenderSystem (host, not rebuilt): only what this mod calls.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
