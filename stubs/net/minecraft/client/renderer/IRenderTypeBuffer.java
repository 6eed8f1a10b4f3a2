// Stand-in for Minecraft 1.16.5's IRenderTypeBuffer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.IVertexBuilder;

/** Hands out a vertex builder per render type. */
public interface IRenderTypeBuffer {
	IVertexBuilder getBuffer(RenderType type);

	/**
	 * The buffer source: one {@link BufferBuilder} per render type, kept for read-back. Finishing a
	 * type "draws" it: its render state is set up and cleared (the states run no GL here), and the
	 * batch's vertices move to the drawn list, as the game empties a drawn buffer.
	 */
	public static class Impl implements net.minecraft.client.renderer.IRenderTypeBuffer {
		/** One drawn batch: the type it was drawn with and its vertices. */
		public static final class Batch {
			public final RenderType type;
			public final List<BufferBuilder.Vertex> vertices;

			Batch(RenderType type, List<BufferBuilder.Vertex> vertices) {
				this.type = type;
				this.vertices = Collections.unmodifiableList(vertices);
			}

			@Override
			public String toString() {
				return "Batch[" + type + ", " + vertices.size() + " vertices]";
			}
		}

		private final Map<RenderType, BufferBuilder> buffers = new LinkedHashMap<>();
		/** Drawn batches kept for read-back; the oldest are dropped past this many. */
		private static final int KEPT_BATCHES = 1 << 16;
		private final ArrayDeque<Batch> drawn = new ArrayDeque<>();

		/** Host constructor: an empty buffer source. */
		public Impl() {
		}

		@Override
		public IVertexBuilder getBuffer(RenderType type) {
			BufferBuilder buffer = this.buffers.get(type);
			if (buffer == null) {
				buffer = new BufferBuilder(type.getBufferSize());
				this.buffers.put(type, buffer);
			}
			if (!buffer.isDrawing())
				buffer.func_181668_a(type.getDrawMode(), type.getVertexFormat());
			return buffer;
		}

		/** finish: draws every type that has a batch open, in the order the types were first asked for. */
		public void func_228461_a_() {
			for (RenderType type : new ArrayList<>(this.buffers.keySet()))
				this.func_228462_a_(type);
		}

		/** finish(type): draws the type's open batch, if any. */
		public void func_228462_a_(RenderType type) {
			BufferBuilder buffer = this.buffers.get(type);
			if (buffer == null || !buffer.isDrawing())
				return;
			buffer.func_178977_d();
			List<BufferBuilder.Vertex> vertices = buffer.takeVertices();
			if (vertices.isEmpty())
				return;
			type.func_228547_a_();
			try {
				if (this.drawn.size() >= KEPT_BATCHES)
					this.drawn.removeFirst();
				this.drawn.addLast(new Batch(type, vertices));
			} finally {
				type.func_228549_b_();
			}
		}

		// ---- host side: read-back, not part of the game's API ----

		/** Every batch drawn by finish (the latest 65536), in draw order. */
		public List<Batch> getDrawn() {
			return Collections.unmodifiableList(new ArrayList<>(this.drawn));
		}

		/** The vertices drawn with the type, over all its batches, in draw order. */
		public List<BufferBuilder.Vertex> getDrawnVertices(RenderType type) {
			List<BufferBuilder.Vertex> all = new ArrayList<>();
			for (Batch batch : this.drawn)
				if (batch.type.equals(type))
					all.addAll(batch.vertices);
			return all;
		}

		/** Forgets every drawn batch and open buffer. */
		public void clear() {
			this.buffers.clear();
			this.drawn.clear();
		}
	}
}
