// Stand-in for Minecraft 1.16.5's Attributes (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class Attributes {
}
