// Stand-in for Minecraft 1.16.5's StringNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringNBT implements net.minecraft.nbt.INBT {
	final String value;

	private StringNBT(String value) {
		this.value = value;
	}

	/** valueOf */
	public static StringNBT func_229705_a_(String value) {
		if (value == null) throw new NullPointerException("Null string not allowed");
		return new StringNBT(value);
	}

	static StringNBT read(DataInput in) throws IOException {
		return new StringNBT(in.readUTF());
	}

	public byte getId() {
		return 8;
	}

	public StringNBT func_74737_b() {
		return this;
	}

	public void write(DataOutput out) throws IOException {
		out.writeUTF(value);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof StringNBT && ((StringNBT) o).value.equals(value);
	}

	@Override
	public int hashCode() {
		return value.hashCode();
	}

	@Override
	public String toString() {
		// This always uses double quotes, while the game uses single quotes when the first quote
		// inside is a double quote.
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
