// Stand-in for the extended mod (portalmod)'s FaithPlateTargetBakedModel (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

public class FaithPlateTargetBakedModel {
}
