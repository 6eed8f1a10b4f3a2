// Stand-in for Minecraft 1.16.5's ByteNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT extends NumberNBT {
	final byte value;

	ByteNBT(byte value) {
		this.value = value;
	}

	/**
	 * Unlike the game's reader, this charges no bits to an NBTSizeTracker.
	 */
	static ByteNBT read(DataInput in) throws IOException {
		return new ByteNBT(in.readByte());
	}

	public byte getId() {
		return 1;
	}

	public ByteNBT func_74737_b() {
		return this;
	}

	public void write(DataOutput out) throws IOException {
		out.writeByte(value);
	}

	long asLong() {
		return value;
	}

	double asDouble() {
		return value;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ByteNBT && ((ByteNBT) o).value == value;
	}

	@Override
	public int hashCode() {
		return Byte.hashCode(value);
	}

	@Override
	public String toString() {
		return value + "b";
	}
}
