// Stand-in for GeckoLib 3's AnimatedGeoModel (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.AnimationProcessor;
import software.bernie.geckolib3.file.AnimationFileLoader;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;

/**
 * A model provider with animations. The bones of the model last read through getModel are the ones
 * the animation processor hands out by name.
 */
public abstract class AnimatedGeoModel<T extends IAnimatable> extends GeoModelProvider<T> {
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();
	private final Map<ResourceLocation, Map<String, Animation>> animationFiles = new HashMap<>();
	private GeoModel currentModel;

	public abstract ResourceLocation getAnimationFileLocation(T animatable);

	public AnimationProcessor<T> getAnimationProcessor() {
		return processor;
	}

	/** Called by the renderer before each draw, after the model is read; poses the bones. */
	public void setLivingAnimations(T entity, Integer uniqueID, AnimationEvent customPredicate) {
	}

	/** The clip named name in the animatable's animation file, or null when the file has no such clip. */
	public Animation getAnimation(String name, T animatable) {
		ResourceLocation location = getAnimationFileLocation(animatable);
		Map<String, Animation> file = animationFiles.get(location);
		if (file == null) {
			file = AnimationFileLoader.load(location);
			animationFiles.put(location, file);
		}
		return file.get(name);
	}

	@Override
	public GeoModel getModel(ResourceLocation location) {
		GeoModel model = super.getModel(location);
		if (model != currentModel) {
			processor.clearModelRendererList();
			for (GeoBone bone : model.topLevelBones) {
				registerBone(bone);
			}
			currentModel = model;
		}
		return model;
	}

	private void registerBone(GeoBone bone) {
		processor.registerModelRenderer(bone.name, bone);
		for (GeoBone child : bone.childBones) {
			registerBone(child);
		}
	}

	/**
	 * The animation clock in ticks: the client world's game time, or the wall clock (50 ms a tick)
	 * while no world is loaded.
	 */
	public double getCurrentTick() {
		ClientWorld world = Minecraft.func_71410_x().field_71441_e;
		if (world != null)
			return world.func_82737_E();
		return System.nanoTime() / 50_000_000.0;
	}
}
