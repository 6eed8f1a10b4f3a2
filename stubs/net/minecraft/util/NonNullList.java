// Stand-in for Minecraft 1.16.5's NonNullList (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

/** A growable list that refuses null elements. */
public class NonNullList<E> extends java.util.AbstractList<E> {
	private final List<E> elements = new ArrayList<>();

	protected NonNullList() {
	}

	/** create: an empty list. */
	public static <E> NonNullList<E> func_191196_a() {
		return new NonNullList<>();
	}

	public E get(int index) {
		return elements.get(index);
	}

	public E set(int index, E element) {
		if (element == null) throw new NullPointerException("NonNullList refuses null");
		return elements.set(index, element);
	}

	public void add(int index, E element) {
		if (element == null) throw new NullPointerException("NonNullList refuses null");
		elements.add(index, element);
	}

	public E remove(int index) {
		return elements.remove(index);
	}

	public int size() {
		return elements.size();
	}
}
