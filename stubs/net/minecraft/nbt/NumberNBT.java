// Stand-in for Minecraft 1.16.5's NumberNBT (host, not rebuilt): only what this mod calls.
package net.minecraft.nbt;

/** A numeric tag; numeric getters of CompoundNBT read any numeric tag and convert it. */
public abstract class NumberNBT implements INBT {
	abstract long asLong();

	abstract double asDouble();

	int asInt() {
		return (int) asLong();
	}

	byte asByte() {
		return (byte) asLong();
	}

	float asFloat() {
		return (float) asDouble();
	}
}
