// Stand-in for Forge 36's IForgeRegistry (host, not rebuilt): only what this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/** Iterates its entries in registration order. */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
	Class<V> getRegistrySuperType();

	/** The entry must carry its registry name. */
	void register(V value);

	boolean containsKey(ResourceLocation key);

	/** Unknown keys give the registry's default entry (air, pig) where it has one, else null. */
	V getValue(ResourceLocation key);

	Set<ResourceLocation> getKeys();

	Collection<V> getValues();
}
