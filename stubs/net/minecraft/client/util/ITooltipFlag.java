// Stand-in for Minecraft 1.16.5's ITooltipFlag (host, not rebuilt): only what this mod calls.
package net.minecraft.client.util;

/** Whether item tooltips are advanced (F3+H). */
public interface ITooltipFlag {
	enum TooltipFlags implements ITooltipFlag {
		NORMAL;
	}
}
