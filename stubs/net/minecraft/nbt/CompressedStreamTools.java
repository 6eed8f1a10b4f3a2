// Stand-in for Minecraft 1.16.5's CompressedStreamTools (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * The binary tag format (uncompressed): a root compound is its type id 10, an empty name, then its
 * entries, each as type id, name and payload, ended by a 0 byte.
 */
public class CompressedStreamTools {
	/** Deeper nesting than this is refused when reading. */
	private static final int MAX_DEPTH = 512;

	/** Writes a root compound. */
	public static void write(CompoundNBT compound, DataOutput out) throws IOException {
		out.writeByte(compound.getId());
		out.writeUTF("");
		compound.write(out);
	}

	/** Reads a root compound written by write. */
	public static CompoundNBT read(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type != 10) throw new IOException("Root tag must be a compound tag, was type " + type);
		in.readUTF();
		return CompoundNBT.read(in, 0);
	}

	static INBT readPayload(byte type, DataInput in, int depth) throws IOException {
		if (depth > MAX_DEPTH) throw new IOException("Tried to read NBT tag with too high complexity, depth > " + MAX_DEPTH);
		switch (type) {
		case 1: return ByteNBT.read(in);
		case 3: return IntNBT.read(in);
		case 4: return LongNBT.read(in);
		case 5: return FloatNBT.read(in);
		case 6: return DoubleNBT.read(in);
		case 8: return StringNBT.read(in);
		case 9: return ListNBT.read(in, depth);
		case 10: return CompoundNBT.read(in, depth);
		case 11: return IntArrayNBT.read(in);
		case 12: return LongArrayNBT.read(in);
		default: throw new IOException("Unsupported tag type " + type);
		}
	}
}
