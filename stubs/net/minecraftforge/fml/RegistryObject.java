// Stand-in for Forge 36's RegistryObject (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml;

public final class RegistryObject<T extends net.minecraftforge.registries.IForgeRegistryEntry<? super T>> implements java.util.function.Supplier<T> {
	public T get() {
		return null;
	}
}
