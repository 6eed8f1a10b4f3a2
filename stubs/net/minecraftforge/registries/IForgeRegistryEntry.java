// Stand-in for Forge 36's IForgeRegistryEntry (host, not rebuilt): only what this mod calls.
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
}
