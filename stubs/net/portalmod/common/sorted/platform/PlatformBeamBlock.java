// Stand-in for the extended mod (portalmod)'s PlatformBeamBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.platform;

public class PlatformBeamBlock extends net.minecraft.block.Block {
}
