// Stand-in for Minecraft 1.16.5's ITickableTileEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.tileentity;

/** A tile entity the world ticks once per game tick. */
public interface ITickableTileEntity {
	/** tick */
	void func_73660_a();
}
