// Stand-in for Minecraft 1.16.5's MatrixStack (host, not rebuilt): only what this mod calls.
package com.mojang.blaze3d.matrix;

public class MatrixStack {

	public static final class Entry {
	}
}
