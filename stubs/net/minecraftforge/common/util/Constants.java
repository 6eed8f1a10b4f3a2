// Stand-in for Forge 36's Constants (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common.util;

public class Constants {

	/** NBT tag type ids, as passed to CompoundNBT.getList / contains. */
	public static class NBT {
		public static final int TAG_LONG = 4;
		public static final int TAG_STRING = 8;
	}

	/** Flags for World.setBlockState and notifyBlockUpdate. */
	public static class BlockFlags {
		/** Neighbours get neighborChanged. */
		public static final int NOTIFY_NEIGHBORS = 1;
		/** The change is sent to the client. */
		public static final int BLOCK_UPDATE = 2;
		public static final int DEFAULT = NOTIFY_NEIGHBORS | BLOCK_UPDATE;
	}
}
