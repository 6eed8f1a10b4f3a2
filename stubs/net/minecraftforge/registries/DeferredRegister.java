// Stand-in for Forge 36's DeferredRegister (host, not rebuilt): only what this mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;

/**
 * Entries named modid:name, made from their suppliers and registered when the mod bus posts
 * RegistryEvent.Register for this register's registry.
 */
public class DeferredRegister<T extends IForgeRegistryEntry<T>> {
	private final IForgeRegistry<T> registry;
	private final String modid;
	private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
	private boolean registered;

	private DeferredRegister(IForgeRegistry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
		return new DeferredRegister<>(registry, modid);
	}

	@SuppressWarnings("unchecked")
	public synchronized <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		if (registered)
			throw new IllegalStateException("Cannot add " + modid + ":" + name + " after the registry event has fired");
		ResourceLocation key = new ResourceLocation(modid, name);
		for (RegistryObject<T> existing : entries.keySet())
			if (existing.getId().equals(key))
				throw new IllegalArgumentException("Duplicate registration " + key);
		RegistryObject<I> object = RegistryObject.of(key, registry);
		entries.put((RegistryObject<T>) (RegistryObject<?>) object, supplier);
		return object;
	}

	/** Listens on the mod bus for this registry's RegistryEvent.Register. */
	public void register(IEventBus bus) {
		bus.register(new EventDispatcher());
	}

	/**
	 * Returns a copy taken at the call, so entries added later do not show in it. Forge's
	 * DeferredRegister instead returns a read-only live view of its entries.
	 */
	public synchronized Collection<RegistryObject<T>> getEntries() {
		return Collections.unmodifiableList(new ArrayList<>(entries.keySet()));
	}

	private synchronized void addEntries(IForgeRegistry<T> target) {
		registered = true;
		List<Map.Entry<RegistryObject<T>, Supplier<? extends T>>> todo = new ArrayList<>(entries.entrySet());
		for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> entry : todo) {
			T value = entry.getValue().get();
			if (value == null)
				throw new NullPointerException("Supplier for " + entry.getKey().getId() + " returned null");
			value.setRegistryName(entry.getKey().getId());
			target.register(value);
			entry.getKey().updateReference(target);
		}
	}

	public final class EventDispatcher {
		private EventDispatcher() {
		}

		@SubscribeEvent
		@SuppressWarnings("unchecked")
		public void handleEvent(RegistryEvent.Register<?> event) {
			if (event.getRegistry() == registry)
				addEntries((IForgeRegistry<T>) event.getRegistry());
		}
	}
}
