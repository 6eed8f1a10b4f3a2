// Stand-in for Minecraft 1.16.5's EffectInstance (host, not rebuilt): only what this mod calls.
package net.minecraft.potion;

public class EffectInstance {
}
