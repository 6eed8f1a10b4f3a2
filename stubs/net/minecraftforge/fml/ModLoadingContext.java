// Stand-in for Forge 36's ModLoadingContext (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

public class ModLoadingContext {
}
