// Stand-in for the extended mod (portalmod)'s Flingable (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

public interface Flingable {
}
