// Stand-in for the extended mod (portalmod)'s PanelBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.panel;

public class PanelBlock extends net.minecraft.block.Block {
}
