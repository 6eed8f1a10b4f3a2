// Stand-in for Minecraft 1.16.5's IntegerProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

public class IntegerProperty extends net.minecraft.state.Property<java.lang.Integer> {
}
