// Stand-in for Minecraft 1.16.5's ITooltipFlag (host, not rebuilt): only what this mod calls.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
