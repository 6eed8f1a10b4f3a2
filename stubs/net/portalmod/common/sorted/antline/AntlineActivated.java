// Stand-in for the extended mod (portalmod)'s AntlineActivated (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.antline;

public interface AntlineActivated {
}
