// Stand-in for Minecraft 1.16.5's Property (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

public abstract class Property<T extends java.lang.Comparable<T>> {
}
