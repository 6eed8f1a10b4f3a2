// Stand-in for Minecraft 1.16.5's VertexBuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector4f;

/**
 * A vertex buffer object, kept on the heap: upload copies the builder's finished vertices in, and
 * draw records them as placed; nothing reaches a GPU.
 */
public class VertexBuffer implements java.lang.AutoCloseable {
	private List<BufferBuilder.Vertex> vertices = Collections.emptyList();
	private boolean closed;

	public VertexBuffer(VertexFormat vertexFormat) {
	}

	/** upload: takes the builder's finished batch, replacing what was held. */
	public void func_227875_a_(BufferBuilder builder) {
		if (builder.isDrawing())
			throw new IllegalStateException("Uploading a buffer that is still building");
		this.vertices = Collections.unmodifiableList(new ArrayList<>(builder.takeVertices()));
	}

	/** bindBuffer: nothing to bind without GL. */
	public void func_177359_a() {
	}

	/** unbindBuffer: nothing to unbind without GL. */
	public static void func_177361_b() {
	}

	/** draw: records the held vertices as placed by the matrix; nothing reaches a GPU. */
	public void func_227874_a_(Matrix4f matrix, int glMode) {
		if (this.closed)
			return;
		List<BufferBuilder.Vertex> placed = new ArrayList<>(this.vertices.size());
		for (BufferBuilder.Vertex vertex : this.vertices) {
			Vector4f position = new Vector4f((float) vertex.x, (float) vertex.y, (float) vertex.z, 1.0F);
			position.func_229372_a_(matrix);
			BufferBuilder.Vertex moved = vertex.copy();
			moved.x = position.func_195910_a();
			moved.y = position.func_195913_b();
			moved.z = position.func_195914_c();
			placed.add(moved);
		}
		synchronized (DRAWN) {
			if (DRAWN.size() >= KEPT_DRAWS)
				DRAWN.remove(0);
			DRAWN.add(Collections.unmodifiableList(placed));
		}
	}

	public void close() {
		this.closed = true;
		this.vertices = Collections.emptyList();
	}

	// ---- host side: read-back ----

	/** Draws kept for read-back; the oldest are dropped past this many. */
	private static final int KEPT_DRAWS = 4096;
	private static final List<List<BufferBuilder.Vertex>> DRAWN = new ArrayList<>();

	/** The vertices of every buffer drawn since {@link #clearDrawn()}, one list a draw, as placed by the draw's matrix. */
	public static List<List<BufferBuilder.Vertex>> getDrawn() {
		synchronized (DRAWN) {
			return Collections.unmodifiableList(new ArrayList<>(DRAWN));
		}
	}

	/** Forgets the recorded draws (a frame starts). */
	public static void clearDrawn() {
		synchronized (DRAWN) {
			DRAWN.clear();
		}
	}
}
