// Stand-in for the extended mod (portalmod)'s BeamBearer (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.platform;

public interface BeamBearer {
}
