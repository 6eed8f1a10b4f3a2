// Stand-in for the extended mod (portalmod)'s RayTraceContextWrapper (host, not rebuilt): only what this mod calls.
package net.portalmod.core.util;

public class RayTraceContextWrapper extends net.minecraft.util.math.RayTraceContext {
}
