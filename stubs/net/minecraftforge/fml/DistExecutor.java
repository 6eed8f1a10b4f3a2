// Stand-in for Forge 36's DistExecutor (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

public class DistExecutor {
}
