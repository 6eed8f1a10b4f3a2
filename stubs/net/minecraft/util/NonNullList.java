// Stand-in for Minecraft 1.16.5's NonNullList (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public class NonNullList<E> extends java.util.AbstractList<E> {
	public E get(int index) {
		return null;
	}

	public int size() {
		return 0;
	}
}
