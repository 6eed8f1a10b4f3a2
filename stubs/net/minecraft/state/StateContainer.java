// Stand-in for Minecraft 1.16.5's StateContainer (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

public class StateContainer<O, S extends net.minecraft.state.StateHolder<O, S>> {

	public static class Builder<O, S extends net.minecraft.state.StateHolder<O, S>> {
	}
}
