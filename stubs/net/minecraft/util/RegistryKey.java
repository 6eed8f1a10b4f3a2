// Stand-in for Minecraft 1.16.5's RegistryKey (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

/**
 * The key of an entry in a registry (the mod uses World keys, e.g. as map keys per dimension):
 * two keys are equal when they name the same registry and location.
 */
public class RegistryKey<T> {
	private final ResourceLocation registryName;
	private final ResourceLocation location;

	private RegistryKey(ResourceLocation registryName, ResourceLocation location) {
		this.registryName = registryName;
		this.location = location;
	}

	/** getOrCreateKey: the key of {@code location} in the registry named by {@code registryKey}'s location. */
	public static <T> RegistryKey<T> func_240903_a_(RegistryKey<?> registryKey, ResourceLocation location) {
		return new RegistryKey<>(registryKey.location, location);
	}

	/** getOrCreateRootKey: the key of a registry itself. */
	public static <T> RegistryKey<T> func_240904_a_(ResourceLocation registryName) {
		return new RegistryKey<>(new ResourceLocation("root"), registryName);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof RegistryKey)) return false;
		RegistryKey<?> other = (RegistryKey<?>) o;
		return registryName.equals(other.registryName) && location.equals(other.location);
	}

	@Override
	public int hashCode() {
		return 31 * registryName.hashCode() + location.hashCode();
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registryName + " / " + location + "]";
	}
}
