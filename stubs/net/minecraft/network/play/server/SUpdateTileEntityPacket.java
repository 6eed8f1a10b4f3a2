// Stand-in for Minecraft 1.16.5's SUpdateTileEntityPacket (host, not rebuilt): only what this mod calls.
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

/** A tile entity's update for the client: its position, a type number and its data. */
public class SUpdateTileEntityPacket implements net.minecraft.network.IPacket<java.lang.Object> {
	private final BlockPos pos;
	private final int tileEntityType;
	private final CompoundNBT nbt;

	public SUpdateTileEntityPacket(BlockPos pos, int tileEntityType, CompoundNBT nbt) {
		this.pos = pos;
		this.tileEntityType = tileEntityType;
		this.nbt = nbt;
	}

	/** getPos */
	public BlockPos func_179823_a() {
		return pos;
	}

	/** getTileEntityType */
	public int func_148853_f() {
		return tileEntityType;
	}

	/** getNbtCompound */
	public CompoundNBT func_148857_g() {
		return nbt;
	}
}
