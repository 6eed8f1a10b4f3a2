// Stand-in for the extended mod (portalmod)'s Vec3 (host, not rebuilt): only what this mod calls.
package net.portalmod.core.math;

public class Vec3 {
}
