// Stand-in for Minecraft 1.16.5's BufferBuilder (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

/**
 * Keeps every vertex it is given, whole, in a list that can be read back ({@link #takeVertices()}).
 * Nothing is sent to a GPU.
 */
public class BufferBuilder implements com.mojang.blaze3d.vertex.IVertexBuilder {
	/** One finished vertex: every element a vertex can carry, unset ones left at zero. */
	public static final class Vertex {
		public double x, y, z;
		public int red, green, blue, alpha;
		public float u, v;
		public int overlayU, overlayV;
		public int lightU, lightV;
		public float normalX, normalY, normalZ;

		/** The light packed as {@code lightU | lightV << 16} (block light low, sky light high). */
		public int packedLight() {
			return lightU & 0xFFFF | (lightV & 0xFFFF) << 16;
		}

		public Vertex copy() {
			Vertex copy = new Vertex();
			copy.x = x; copy.y = y; copy.z = z;
			copy.red = red; copy.green = green; copy.blue = blue; copy.alpha = alpha;
			copy.u = u; copy.v = v;
			copy.overlayU = overlayU; copy.overlayV = overlayV;
			copy.lightU = lightU; copy.lightV = lightV;
			copy.normalX = normalX; copy.normalY = normalY; copy.normalZ = normalZ;
			return copy;
		}

		@Override
		public String toString() {
			return "Vertex[pos=" + x + "," + y + "," + z + " color=" + red + "," + green + "," + blue + "," + alpha + " uv=" + u + "," + v
					+ " overlay=" + overlayU + "," + overlayV + " light=" + lightU + "," + lightV
					+ " normal=" + normalX + "," + normalY + "," + normalZ + "]";
		}
	}

	private final List<Vertex> vertices = new ArrayList<>();
	private Vertex current;
	private boolean drawing;

	public BufferBuilder(int bufferSize) {
	}

	/** begin: starts a batch in the given GL draw mode and format; the vertices of the last batch are dropped. */
	public void func_181668_a(int glMode, VertexFormat format) {
		if (this.drawing)
			throw new IllegalStateException("Already building!");
		this.drawing = true;
		this.vertices.clear();
		this.current = null;
	}

	/** finishDrawing: ends the batch; its vertices stay readable until the next begin. */
	public void func_178977_d() {
		if (!this.drawing)
			throw new IllegalStateException("Not building!");
		this.drawing = false;
		this.current = null;
	}

	private Vertex current() {
		if (this.current == null)
			this.current = new Vertex();
		return this.current;
	}

	@Override
	public com.mojang.blaze3d.vertex.IVertexBuilder func_225582_a_(double x, double y, double z) {
		Vertex vertex = current();
		vertex.x = x;
		vertex.y = y;
		vertex.z = z;
		return this;
	}

	@Override
	public com.mojang.blaze3d.vertex.IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) {
		Vertex vertex = current();
		vertex.red = red;
		vertex.green = green;
		vertex.blue = blue;
		vertex.alpha = alpha;
		return this;
	}

	@Override
	public com.mojang.blaze3d.vertex.IVertexBuilder func_225583_a_(float u, float v) {
		Vertex vertex = current();
		vertex.u = u;
		vertex.v = v;
		return this;
	}

	@Override
	public com.mojang.blaze3d.vertex.IVertexBuilder func_225585_a_(int u, int v) {
		Vertex vertex = current();
		vertex.overlayU = u;
		vertex.overlayV = v;
		return this;
	}

	@Override
	public com.mojang.blaze3d.vertex.IVertexBuilder func_225587_b_(int u, int v) {
		Vertex vertex = current();
		vertex.lightU = u;
		vertex.lightV = v;
		return this;
	}

	@Override
	public com.mojang.blaze3d.vertex.IVertexBuilder func_225584_a_(float x, float y, float z) {
		Vertex vertex = current();
		vertex.normalX = x;
		vertex.normalY = y;
		vertex.normalZ = z;
		return this;
	}

	@Override
	public void func_181675_d() {
		this.vertices.add(current());
		this.current = null;
	}

	// ---- host side: read-back, not part of the game's API ----

	/** Copies out the vertices held so far and empties the buffer, as drawing a batch does. */
	public List<Vertex> takeVertices() {
		List<Vertex> taken = new ArrayList<>(this.vertices.size());
		for (Vertex vertex : this.vertices)
			taken.add(vertex.copy());
		this.vertices.clear();
		this.current = null;
		return taken;
	}

	public boolean isDrawing() {
		return this.drawing;
	}
}
