// Stand-in for GeckoLib 3's GeoModelProvider (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.model.provider;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.file.GeoModelLoader;
import software.bernie.geckolib3.geo.render.built.GeoModel;

/** Tells a renderer which model and texture to use, and reads models (cached per location). */
public abstract class GeoModelProvider<T> {
	private final Map<ResourceLocation, GeoModel> models = new HashMap<>();

	/** The parsed model at location; throws a RuntimeException when it cannot be read. */
	public GeoModel getModel(ResourceLocation location) {
		GeoModel model = models.get(location);
		if (model == null) {
			model = GeoModelLoader.load(location);
			models.put(location, model);
		}
		return model;
	}

	public abstract ResourceLocation getModelLocation(T object);

	public abstract ResourceLocation getTextureLocation(T object);
}
