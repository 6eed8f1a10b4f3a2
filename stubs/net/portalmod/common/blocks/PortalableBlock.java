// Stand-in for the extended mod (portalmod)'s PortalableBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.blocks;

public interface PortalableBlock {
}
