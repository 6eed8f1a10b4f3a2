// Stand-in for Forge 36's MinecraftForge (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

public class MinecraftForge {
}
