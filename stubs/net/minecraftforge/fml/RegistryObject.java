// Stand-in for Forge 36's RegistryObject (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** A name in a registry, bound to its entry once the entry is registered. */
public final class RegistryObject<T extends IForgeRegistryEntry<? super T>> implements Supplier<T> {
	private final ResourceLocation name;
	private volatile T value;

	private RegistryObject(ResourceLocation name) {
		this.name = name;
	}

	/** Host: an object for name in registry, bound at once if the name is already registered. */
	public static <T extends IForgeRegistryEntry<T>, U extends T> RegistryObject<U> of(ResourceLocation name, IForgeRegistry<T> registry) {
		RegistryObject<U> object = new RegistryObject<>(name);
		object.updateReference(registry);
		return object;
	}

	/** Host: binds to the registry's entry under this name (unbinds when there is none). */
	@SuppressWarnings("unchecked")
	public void updateReference(IForgeRegistry<?> registry) {
		value = registry.containsKey(name) ? (T) registry.getValue(name) : null;
	}

	/** @throws NullPointerException before the entry is registered */
	@Override
	public T get() {
		T ret = value;
		if (ret == null)
			throw new NullPointerException("Registry Object not present: " + name);
		return ret;
	}

	public ResourceLocation getId() {
		return name;
	}

	@Override
	public String toString() {
		return "RegistryObject[" + name + "]";
	}
}
