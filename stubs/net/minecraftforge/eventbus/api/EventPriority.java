// Stand-in for Forge 36's EventPriority (host, not rebuilt): only what this mod calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	;
}
