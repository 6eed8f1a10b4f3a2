// Stand-in for Minecraft 1.16.5's NativeImage (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.texture;

public final class NativeImage implements java.lang.AutoCloseable {
	public void close() {
	}
}
