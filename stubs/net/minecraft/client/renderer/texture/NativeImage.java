// Stand-in for Minecraft 1.16.5's NativeImage (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/** An image in memory, decoded from PNG; pixels are read as ints in ABGR order (alpha highest, red lowest). */
public final class NativeImage implements java.lang.AutoCloseable {
	private final int width;
	private final int height;
	/** Pixels row by row, ABGR. */
	private int[] pixels;

	private NativeImage(int width, int height, int[] pixels) {
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}

	/** read: decodes a PNG (or any image javax.imageio reads) from the stream; the stream is not closed. */
	public static NativeImage func_195713_a(InputStream stream) throws IOException {
		BufferedImage image = ImageIO.read(stream);
		if (image == null)
			throw new IOException("Not an image");
		int width = image.getWidth();
		int height = image.getHeight();
		int[] argb = image.getRGB(0, 0, width, height, null, 0, width);
		int[] abgr = new int[argb.length];
		for (int i = 0; i < argb.length; i++) {
			int pixel = argb[i];
			abgr[i] = pixel & 0xFF00FF00 | (pixel & 0x00FF0000) >>> 16 | (pixel & 0x000000FF) << 16;
		}
		return new NativeImage(width, height, abgr);
	}

	/** getWidth */
	public int func_195702_a() {
		return this.width;
	}

	/** getHeight */
	public int func_195714_b() {
		return this.height;
	}

	/** getPixelRGBA: the pixel as ABGR (alpha in the top byte). */
	public int func_195709_a(int x, int y) {
		if (this.pixels == null)
			throw new IllegalStateException("Image is not allocated.");
		if (x < 0 || y < 0 || x >= this.width || y >= this.height)
			throw new IllegalArgumentException(String.format("(%s, %s) outside of image bounds (%s, %s)", x, y, this.width, this.height));
		return this.pixels[y * this.width + x];
	}

	public void close() {
		this.pixels = null;
	}
}
