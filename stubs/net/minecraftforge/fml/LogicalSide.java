// Stand-in for Forge 36's LogicalSide (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT,
	SERVER
}
