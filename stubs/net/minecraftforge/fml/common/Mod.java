// Stand-in for Forge 36's Mod (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.common;

public @interface Mod {
}
