// Stand-in for Minecraft 1.16.5's StateHolder (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

public abstract class StateHolder<O, S> {
}
