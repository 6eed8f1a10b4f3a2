// Stand-in for Minecraft 1.16.5's AttachFace (host, not rebuilt): only what this mod calls.
package net.minecraft.state.properties;

public enum AttachFace implements net.minecraft.util.IStringSerializable {
	;
}
