// Stand-in for Forge 36's SimpleChannel (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network.simple;

public class SimpleChannel {
}
