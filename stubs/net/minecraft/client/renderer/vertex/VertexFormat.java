// Stand-in for Minecraft 1.16.5's VertexFormat (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.vertex;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The layout of one vertex: its elements in order and its size in bytes. No GL buffer state is set. */
public class VertexFormat {
	private final String name;
	private final List<String> elements;
	private final int size;

	/** Host constructor: a name, the size of one vertex in bytes, and the element names in order. */
	public VertexFormat(String name, int size, String... elements) {
		this.name = name;
		this.size = size;
		this.elements = Collections.unmodifiableList(Arrays.asList(elements));
	}

	/** getIntegerSize: the size of one vertex in 4-byte ints. */
	public int func_181719_f() {
		return this.size / 4;
	}

	/** setupBufferState: nothing to do without GL. */
	public void func_227892_a_(long pointer) {
	}

	/** clearBufferState: nothing to do without GL. */
	public void func_227895_d_() {
	}

	@Override
	public String toString() {
		return this.name + this.elements;
	}
}
