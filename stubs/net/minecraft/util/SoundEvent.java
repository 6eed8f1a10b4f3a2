// Stand-in for Minecraft 1.16.5's SoundEvent (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public class SoundEvent extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.util.SoundEvent> {
}
