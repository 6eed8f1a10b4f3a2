// Stand-in for the extended mod (portalmod)'s Mat4 (host, not rebuilt): only what this mod calls.
package net.portalmod.core.math;

public class Mat4 {
}
