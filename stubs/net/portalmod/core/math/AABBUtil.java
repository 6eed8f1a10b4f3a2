// Stand-in for the extended mod (portalmod)'s AABBUtil (host, not rebuilt): only what this mod calls.
package net.portalmod.core.math;

public class AABBUtil {
}
