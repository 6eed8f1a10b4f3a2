// Stand-in for the extended mod (portalmod)'s AbstractGelBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.gel;

public abstract class AbstractGelBlock extends net.minecraft.block.Block {
}
