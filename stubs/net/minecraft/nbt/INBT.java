// Stand-in for Minecraft 1.16.5's INBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/** A tag of named binary data. Type ids are those of Forge's Constants.NBT (1 byte … 10 compound … 12 long array). */
public interface INBT {
	/** The tag's type id. */
	byte getId();

	/** copy: a deep copy. */
	INBT func_74737_b();

	/** Writes the payload (without type id or name) in the binary tag format. */
	void write(DataOutput out) throws IOException;
}
