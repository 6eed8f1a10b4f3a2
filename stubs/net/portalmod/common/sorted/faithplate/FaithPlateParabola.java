// Stand-in for the extended mod (portalmod)'s FaithPlateParabola (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

public class FaithPlateParabola {
}
