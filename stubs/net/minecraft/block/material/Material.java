// Stand-in for Minecraft 1.16.5's Material (host, not rebuilt): only what this mod calls.
package net.minecraft.block.material;

public final class Material {

	public static class Builder {
	}
}
