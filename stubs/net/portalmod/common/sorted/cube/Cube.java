// Stand-in for the extended mod (portalmod)'s Cube (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.cube;

public class Cube extends net.portalmod.common.entities.TestElementEntity {
}
