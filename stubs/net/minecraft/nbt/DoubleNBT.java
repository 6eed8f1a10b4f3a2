// Stand-in for Minecraft 1.16.5's DoubleNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleNBT extends NumberNBT {
	final double value;

	DoubleNBT(double value) {
		this.value = value;
	}

	/**
	 * Unlike the game's reader, this charges no bits to an NBTSizeTracker.
	 */
	static DoubleNBT read(DataInput in) throws IOException {
		return new DoubleNBT(in.readDouble());
	}

	public byte getId() {
		return 6;
	}

	public DoubleNBT func_74737_b() {
		return this;
	}

	public void write(DataOutput out) throws IOException {
		out.writeDouble(value);
	}

	long asLong() {
		return (long) Math.floor(value);
	}

	double asDouble() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DoubleNBT && ((DoubleNBT) o).value == value;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(value);
	}

	@Override
	public String toString() {
		return value + "d";
	}
}
