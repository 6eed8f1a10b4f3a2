// Stand-in for the extended mod (portalmod)'s FrameBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.blocks;

/** Marks frame blocks, which carry platforms as beams do. */
public interface FrameBlock {
}
