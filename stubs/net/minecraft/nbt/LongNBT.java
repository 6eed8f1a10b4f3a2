// Stand-in for Minecraft 1.16.5's LongNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongNBT extends NumberNBT {
	final long value;

	LongNBT(long value) {
		this.value = value;
	}

	/**
	 * Unlike the game's reader, this charges no bits to an NBTSizeTracker.
	 */
	static LongNBT read(DataInput in) throws IOException {
		return new LongNBT(in.readLong());
	}

	public byte getId() {
		return 4;
	}

	public LongNBT func_74737_b() {
		return this;
	}

	public void write(DataOutput out) throws IOException {
		out.writeLong(value);
	}

	long asLong() {
		return value;
	}

	double asDouble() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LongNBT && ((LongNBT) o).value == value;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(value);
	}

	@Override
	public String toString() {
		return value + "L";
	}
}
