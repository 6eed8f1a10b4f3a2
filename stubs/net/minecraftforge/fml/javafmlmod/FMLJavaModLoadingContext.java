// Stand-in for Forge 36's FMLJavaModLoadingContext (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.javafmlmod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;

/** One per mod, holding that mod's event bus; get() answers for the mod ModLoadingContext marks active. */
public class FMLJavaModLoadingContext {
	private static final Map<String, FMLJavaModLoadingContext> CONTEXTS = new ConcurrentHashMap<>();

	private final IEventBus modEventBus;

	private FMLJavaModLoadingContext(String modId) {
		this.modEventBus = new EventBus(modId);
	}

	public static FMLJavaModLoadingContext get() {
		return forMod(ModLoadingContext.get().getActiveNamespace());
	}

	/** Host: the context (and bus) of a mod, made on first use. */
	public static FMLJavaModLoadingContext forMod(String modId) {
		return CONTEXTS.computeIfAbsent(modId, FMLJavaModLoadingContext::new);
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
