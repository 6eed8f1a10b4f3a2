// Stand-in for Minecraft 1.16.5's RenderSystem (host, not rebuilt): only what this mod calls.
package com.mojang.blaze3d.systems;

/** GL state calls. There is no GL context here, so each does nothing. */
public class RenderSystem {
	public static void activeTexture(int texture) {
	}

	public static void alphaFunc(int func, float ref) {
	}

	public static void clear(int mask, boolean checkError) {
	}

	public static void color4f(float red, float green, float blue, float alpha) {
	}

	public static void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
	}

	public static void depthMask(boolean flag) {
	}

	public static void disableBlend() {
	}

	public static void disablePolygonOffset() {
	}

	public static void disableScissor() {
	}

	public static void enableAlphaTest() {
	}

	public static void enableBlend() {
	}

	public static void enableDepthTest() {
	}

	public static void enablePolygonOffset() {
	}

	public static void enableScissor(int x, int y, int width, int height) {
	}

	public static void polygonOffset(float factor, float units) {
	}

	public static void popMatrix() {
	}

	/**
	 * Unlike Minecraft, where this pushes the GL matrix stack for popMatrix to restore, nothing is
	 * saved here, and translatef and scalef leave no state to undo.
	 */
	public static void pushMatrix() {
	}

	public static void scalef(float x, float y, float z) {
	}

	public static void stencilFunc(int func, int ref, int mask) {
	}

	public static void stencilMask(int mask) {
	}

	public static void stencilOp(int fail, int zFail, int zPass) {
	}

	public static void translatef(float x, float y, float z) {
	}
}
