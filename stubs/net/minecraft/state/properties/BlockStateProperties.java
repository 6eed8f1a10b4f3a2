// Stand-in for Minecraft 1.16.5's BlockStateProperties (host, not rebuilt): only what this mod calls.
package net.minecraft.state.properties;

public class BlockStateProperties {
}
