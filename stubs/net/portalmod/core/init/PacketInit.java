// Stand-in for the extended mod (portalmod)'s PacketInit (host, not rebuilt): only what this mod calls.
package net.portalmod.core.init;

public class PacketInit {
}
