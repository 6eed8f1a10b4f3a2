// Stand-in for Minecraft 1.16.5's CompoundNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Named tags. Getters give a default (0, "", an empty array/compound/list) when the key is missing or
 * holds another type; numeric getters read any numeric tag.
 */
public class CompoundNBT implements net.minecraft.nbt.INBT {
	/** The type id that contains(key, type) takes as "any numeric type". */
	private static final int ANY_NUMERIC = 99;

	private final Map<String, INBT> tags = new HashMap<>();

	public CompoundNBT() {
	}

	static CompoundNBT read(DataInput in, int depth) throws IOException {
		CompoundNBT compound = new CompoundNBT();
		byte type;
		while ((type = in.readByte()) != 0) {
			String key = in.readUTF();
			compound.tags.put(key, CompressedStreamTools.readPayload(type, in, depth + 1));
		}
		return compound;
	}

	public byte getId() {
		return 10;
	}

	/** copy: a deep copy. */
	public CompoundNBT func_74737_b() {
		CompoundNBT copy = new CompoundNBT();
		for (Map.Entry<String, INBT> entry : tags.entrySet()) {
			copy.tags.put(entry.getKey(), entry.getValue().func_74737_b());
		}
		return copy;
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, INBT> entry : tags.entrySet()) {
			out.writeByte(entry.getValue().getId());
			out.writeUTF(entry.getKey());
			entry.getValue().write(out);
		}
		out.writeByte(0);
	}

	/** contains */
	public boolean func_74764_b(String key) {
		return tags.containsKey(key);
	}

	/** contains: the key holds a tag of the given type id (99: of any numeric type). */
	public boolean func_150297_b(String key, int type) {
		INBT tag = tags.get(key);
		if (tag == null) return false;
		return tag.getId() == type || (type == ANY_NUMERIC && tag instanceof NumberNBT);
	}

	/** remove */
	public void func_82580_o(String key) {
		tags.remove(key);
	}

	/** put: returns the tag that was there before, or null. */
	public INBT func_218657_a(String key, INBT value) {
		if (value == null) throw new NullPointerException("Invalid null NBT value with key " + key);
		return tags.put(key, value);
	}

	/** putBoolean: stored as a byte 1 or 0. */
	public void func_74757_a(String key, boolean value) {
		tags.put(key, new ByteNBT((byte) (value ? 1 : 0)));
	}

	/** putByte */
	public void func_74774_a(String key, byte value) {
		tags.put(key, new ByteNBT(value));
	}

	/** putInt */
	public void func_74768_a(String key, int value) {
		tags.put(key, new IntNBT(value));
	}

	/** putLong */
	public void func_74772_a(String key, long value) {
		tags.put(key, new LongNBT(value));
	}

	/** putFloat */
	public void func_74776_a(String key, float value) {
		tags.put(key, new FloatNBT(value));
	}

	/** putDouble */
	public void func_74780_a(String key, double value) {
		tags.put(key, new DoubleNBT(value));
	}

	/** putString */
	public void func_74778_a(String key, String value) {
		tags.put(key, StringNBT.func_229705_a_(value));
	}

	/** putIntArray */
	public void func_74783_a(String key, int[] value) {
		tags.put(key, new IntArrayNBT(value));
	}

	/** putLongArray */
	public void func_197644_a(String key, long[] value) {
		tags.put(key, new LongArrayNBT(value));
	}

	private NumberNBT number(String key) {
		INBT tag = tags.get(key);
		return tag instanceof NumberNBT ? (NumberNBT) tag : null;
	}

	/** getBoolean: a non-zero byte. */
	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	/** getByte */
	public byte func_74771_c(String key) {
		NumberNBT n = number(key);
		return n == null ? 0 : n.asByte();
	}

	/** getInt */
	public int func_74762_e(String key) {
		NumberNBT n = number(key);
		return n == null ? 0 : n.asInt();
	}

	/** getLong */
	public long func_74763_f(String key) {
		NumberNBT n = number(key);
		return n == null ? 0L : n.asLong();
	}

	/** getFloat */
	public float func_74760_g(String key) {
		NumberNBT n = number(key);
		return n == null ? 0.0F : n.asFloat();
	}

	/** getDouble */
	public double func_74769_h(String key) {
		NumberNBT n = number(key);
		return n == null ? 0.0D : n.asDouble();
	}

	/** getString */
	public String func_74779_i(String key) {
		INBT tag = tags.get(key);
		return tag instanceof StringNBT ? ((StringNBT) tag).value : "";
	}

	/** getIntArray */
	public int[] func_74759_k(String key) {
		INBT tag = tags.get(key);
		return tag instanceof IntArrayNBT ? ((IntArrayNBT) tag).value : new int[0];
	}

	/** getLongArray */
	public long[] func_197645_o(String key) {
		INBT tag = tags.get(key);
		return tag instanceof LongArrayNBT ? ((LongArrayNBT) tag).value : new long[0];
	}

	/** getCompound: the stored compound (live), or a new empty one that is not stored. */
	public CompoundNBT func_74775_l(String key) {
		INBT tag = tags.get(key);
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

	/** getList: the stored list (live) when its elements have the given type id (or it is empty), else a new empty list that is not stored. */
	public ListNBT func_150295_c(String key, int type) {
		INBT tag = tags.get(key);
		if (tag instanceof ListNBT) {
			ListNBT list = (ListNBT) tag;
			if (list.isEmpty() || list.elementType() == type) return list;
		}
		return new ListNBT();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundNBT && tags.equals(((CompoundNBT) o).tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		for (Map.Entry<String, INBT> entry : new java.util.TreeMap<>(tags).entrySet()) {
			if (sb.length() > 1) sb.append(',');
			sb.append(entry.getKey()).append(':').append(entry.getValue());
		}
		return sb.append('}').toString();
	}
}
