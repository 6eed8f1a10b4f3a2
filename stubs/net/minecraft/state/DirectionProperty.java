// Stand-in for Minecraft 1.16.5's DirectionProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

public class DirectionProperty extends net.minecraft.state.EnumProperty<net.minecraft.util.Direction> {
}
