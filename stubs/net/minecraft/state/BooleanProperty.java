// Stand-in for Minecraft 1.16.5's BooleanProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

public class BooleanProperty extends net.minecraft.state.Property<java.lang.Boolean> {
}
