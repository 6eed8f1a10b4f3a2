// Stand-in for Forge 36's ForgeRegistryEntry (host, not rebuilt): only what this mod calls.
package net.minecraftforge.registries;

public abstract class ForgeRegistryEntry<V extends net.minecraftforge.registries.IForgeRegistryEntry<V>> implements net.minecraftforge.registries.IForgeRegistryEntry<V> {
}
