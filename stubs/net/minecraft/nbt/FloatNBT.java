// Stand-in for Minecraft 1.16.5's FloatNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatNBT extends NumberNBT {
	final float value;

	FloatNBT(float value) {
		this.value = value;
	}

	/**
	 * Unlike the game's reader, this charges no bits to an NBTSizeTracker.
	 */
	static FloatNBT read(DataInput in) throws IOException {
		return new FloatNBT(in.readFloat());
	}

	public byte getId() {
		return 5;
	}

	public FloatNBT func_74737_b() {
		return this;
	}

	public void write(DataOutput out) throws IOException {
		out.writeFloat(value);
	}

	long asLong() {
		return (long) Math.floor(value);
	}

	double asDouble() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FloatNBT && ((FloatNBT) o).value == value;
	}

	@Override
	public int hashCode() {
		return Float.hashCode(value);
	}

	@Override
	public String toString() {
		return value + "f";
	}
}
