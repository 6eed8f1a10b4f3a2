// Stand-in for Minecraft 1.16.5's BlockRenderType (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

/** How a block state is drawn: not at all, as its baked model, or by its tile-entity renderer. */
public enum BlockRenderType {
	INVISIBLE,
	ENTITYBLOCK_ANIMATED,
	MODEL;
}
