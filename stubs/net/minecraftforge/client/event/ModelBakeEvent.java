// Stand-in for Forge 36's ModelBakeEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus after models are baked; listeners may replace entries of the registry. */
public class ModelBakeEvent extends Event {
	private final Map<ResourceLocation, IBakedModel> modelRegistry;

	public ModelBakeEvent(Map<ResourceLocation, IBakedModel> modelRegistry) {
		this.modelRegistry = modelRegistry;
	}

	public Map<ResourceLocation, IBakedModel> getModelRegistry() {
		return modelRegistry;
	}
}
