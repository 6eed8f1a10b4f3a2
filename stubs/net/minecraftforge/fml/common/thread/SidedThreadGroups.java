// Stand-in for Forge 36's SidedThreadGroups (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.common.thread;

public class SidedThreadGroups {
}
