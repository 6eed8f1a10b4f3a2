// Stand-in for Minecraft 1.16.5's LongArrayNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayNBT implements INBT {
	final long[] value;

	LongArrayNBT(long[] value) {
		this.value = value;
	}

	/**
	 * Allocates the array at the read length without first charging it to an NBTSizeTracker,
	 * unlike the game's reader.
	 */
	static LongArrayNBT read(DataInput in) throws IOException {
		long[] value = new long[in.readInt()];
		for (int i = 0; i < value.length; i++) {
			value[i] = in.readLong();
		}
		return new LongArrayNBT(value);
	}

	public byte getId() {
		return 12;
	}

	public LongArrayNBT func_74737_b() {
		return new LongArrayNBT(value.clone());
	}

	public void write(DataOutput out) throws IOException {
		out.writeInt(value.length);
		for (long v : value) {
			out.writeLong(v);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LongArrayNBT && Arrays.equals(((LongArrayNBT) o).value, value);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(value);
	}

	@Override
	public String toString() {
		return "[L;" + Arrays.toString(value).replaceAll("[\\[\\] ]", "").replace(",", "L,") + (value.length > 0 ? "L" : "") + "]";
	}
}
