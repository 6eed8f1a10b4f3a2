// Stand-in for Forge 36's ModList (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

public class ModList {
}
