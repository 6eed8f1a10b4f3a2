// Stand-in for Forge 36's Event (host, not rebuilt): only what this mod calls.
package net.minecraftforge.eventbus.api;

public class Event {

	public static enum Result {
		;
	}
}
