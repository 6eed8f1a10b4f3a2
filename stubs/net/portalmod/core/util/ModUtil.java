// Stand-in for the extended mod (portalmod)'s ModUtil (host, not rebuilt): only what this mod calls.
package net.portalmod.core.util;

public class ModUtil {
}
