// Stand-in for Forge 36's OnlyIn (host, not rebuilt): only what this mod calls.
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
}
