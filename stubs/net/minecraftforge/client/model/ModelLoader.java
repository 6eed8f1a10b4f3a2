// Stand-in for Forge 36's ModelLoader (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ModelLoader {
	private static final Set<ResourceLocation> SPECIAL_MODELS = new LinkedHashSet<>();

	private ModelLoader() {
	}

	/** A model that no block state names, to be baked too (call during ModelRegistryEvent). */
	public static synchronized void addSpecialModel(ResourceLocation location) {
		SPECIAL_MODELS.add(location);
	}

	/** Host: the models asked for, in the order asked. */
	public static synchronized Set<ResourceLocation> getSpecialModels() {
		return Collections.unmodifiableSet(new LinkedHashSet<>(SPECIAL_MODELS));
	}
}
