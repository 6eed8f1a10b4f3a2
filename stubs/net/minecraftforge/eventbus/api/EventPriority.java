// Stand-in for Forge 36's EventPriority (host, not rebuilt): only what this mod calls.
package net.minecraftforge.eventbus.api;

/** Listeners run in declaration order of these constants: HIGHEST first. */
public enum EventPriority {
	HIGHEST,
	HIGH,
	NORMAL
}
