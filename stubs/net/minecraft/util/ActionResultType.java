// Stand-in for Minecraft 1.16.5's ActionResultType (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public enum ActionResultType {
	SUCCESS,
	CONSUME,
	PASS,
	FAIL;
}
