// Stand-in for Minecraft 1.16.5's IntArrayNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayNBT implements INBT {
	final int[] value;

	IntArrayNBT(int[] value) {
		this.value = value;
	}

	/**
	 * Allocates the array at the read length without first charging it to an NBTSizeTracker,
	 * unlike the game's reader.
	 */
	static IntArrayNBT read(DataInput in) throws IOException {
		int[] value = new int[in.readInt()];
		for (int i = 0; i < value.length; i++) {
			value[i] = in.readInt();
		}
		return new IntArrayNBT(value);
	}

	public byte getId() {
		return 11;
	}

	public IntArrayNBT func_74737_b() {
		return new IntArrayNBT(value.clone());
	}

	public void write(DataOutput out) throws IOException {
		out.writeInt(value.length);
		for (int v : value) {
			out.writeInt(v);
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof IntArrayNBT && Arrays.equals(((IntArrayNBT) o).value, value);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(value);
	}

	@Override
	public String toString() {
		return "[I;" + Arrays.toString(value).replaceAll("[\\[\\] ]", "") + "]";
	}
}
