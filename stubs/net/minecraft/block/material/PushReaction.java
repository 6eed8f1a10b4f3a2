// Stand-in for Minecraft 1.16.5's PushReaction (host, not rebuilt): only what this mod calls.
package net.minecraft.block.material;

/** What a piston does to a block: move it, break it, or leave it alone. */
public enum PushReaction {
	NORMAL,
	DESTROY,
	IGNORE;
}
