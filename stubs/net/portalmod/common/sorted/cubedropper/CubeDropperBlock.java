// Stand-in for the extended mod (portalmod)'s CubeDropperBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.cubedropper;

public class CubeDropperBlock extends net.minecraft.block.Block {
}
