// Stand-in for Minecraft 1.16.5's EnumProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

public class EnumProperty<T extends java.lang.Enum<T> & net.minecraft.util.IStringSerializable> extends net.minecraft.state.Property<T> {
}
