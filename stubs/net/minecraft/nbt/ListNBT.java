// Stand-in for Minecraft 1.16.5's ListNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A list of tags that all have the same type (the type of the first element added). */
public class ListNBT extends java.util.AbstractList<INBT> implements net.minecraft.nbt.INBT {
	private final List<INBT> elements = new ArrayList<>();
	private byte tagType;

	public ListNBT() {
	}

	static ListNBT read(DataInput in, int depth) throws IOException {
		byte type = in.readByte();
		int size = in.readInt();
		ListNBT list = new ListNBT();
		for (int i = 0; i < size; i++) {
			list.add(CompressedStreamTools.readPayload(type, in, depth + 1));
		}
		return list;
	}

	/** The type id of the elements (0 while the list is empty and untyped). */
	byte elementType() {
		return tagType;
	}

	public byte getId() {
		return 9;
	}

	public ListNBT func_74737_b() {
		ListNBT copy = new ListNBT();
		for (INBT element : elements) {
			copy.add(element.func_74737_b());
		}
		return copy;
	}

	public void write(DataOutput out) throws IOException {
		out.writeByte(elements.isEmpty() ? 0 : tagType);
		out.writeInt(elements.size());
		for (INBT element : elements) {
			element.write(out);
		}
	}

	private void checkType(INBT element) {
		if (element == null) throw new NullPointerException("ListNBT refuses null");
		if (tagType != 0 && !elements.isEmpty() && element.getId() != tagType)
			throw new IllegalArgumentException("Trying to add tag of type " + element.getId() + " to list of " + tagType);
	}

	public INBT get(int index) {
		return elements.get(index);
	}

	public INBT set(int index, INBT element) {
		checkType(element);
		tagType = element.getId();
		return elements.set(index, element);
	}

	public void add(int index, INBT element) {
		checkType(element);
		tagType = element.getId();
		elements.add(index, element);
	}

	public INBT remove(int index) {
		return elements.remove(index);
	}

	public int size() {
		return elements.size();
	}

	/** getCompound: the element if it is a compound, else an empty compound. */
	public CompoundNBT func_150305_b(int index) {
		if (index >= 0 && index < elements.size() && elements.get(index) instanceof CompoundNBT) return (CompoundNBT) elements.get(index);
		return new CompoundNBT();
	}

	/** getString: the element's string if it is a string tag, else its text form; "" out of range. */
	public String func_150307_f(int index) {
		if (index < 0 || index >= elements.size()) return "";
		INBT element = elements.get(index);
		return element instanceof StringNBT ? ((StringNBT) element).value : element.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ListNBT && elements.equals(((ListNBT) o).elements);
	}

	@Override
	public int hashCode() {
		return elements.hashCode();
	}

	@Override
	public String toString() {
		return elements.toString();
	}
}
