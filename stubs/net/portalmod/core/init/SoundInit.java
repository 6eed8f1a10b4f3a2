// Stand-in for the extended mod (portalmod)'s SoundInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

public class SoundInit {
}
