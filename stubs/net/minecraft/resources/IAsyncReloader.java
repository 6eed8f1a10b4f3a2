// Stand-in for Minecraft 1.16.5's IAsyncReloader (host, not rebuilt): only what this mod calls.
package net.minecraft.resources;

/** A resource reload in progress. */
public interface IAsyncReloader {

	/** asyncPartDone: the off-thread part has finished. */
	boolean func_219553_c();

	/** fullyDone */
	boolean func_219554_d();

	/** join: waits for the reload and rethrows its failure, if any. */
	void func_219556_e();
}
