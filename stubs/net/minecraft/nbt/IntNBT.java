// Stand-in for Minecraft 1.16.5's IntNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class IntNBT extends NumberNBT {
	final int value;

	IntNBT(int value) {
		this.value = value;
	}

	/**
	 * Unlike the game's reader, this charges no bits to an NBTSizeTracker.
	 */
	static IntNBT read(DataInput in) throws IOException {
		return new IntNBT(in.readInt());
	}

	public byte getId() {
		return 3;
	}

	public IntNBT func_74737_b() {
		return this;
	}

	public void write(DataOutput out) throws IOException {
		out.writeInt(value);
	}

	long asLong() {
		return value;
	}

	double asDouble() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntNBT && ((IntNBT) o).value == value;
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(value);
	}

	@Override
	public String toString() {
		return value + "";
	}
}
