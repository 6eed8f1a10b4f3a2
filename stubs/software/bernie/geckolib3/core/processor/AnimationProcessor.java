// Stand-in for GeckoLib 3's AnimationProcessor (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.core.processor;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib3.core.IAnimatable;

/** Keeps the bones of the model last loaded by its model provider, by name. */
public class AnimationProcessor<T extends IAnimatable> {
	private final Map<String, IBone> bones = new LinkedHashMap<>();

	public IBone getBone(String boneName) {
		return bones.get(boneName);
	}

	public void registerModelRenderer(String boneName, IBone bone) {
		bones.put(boneName, bone);
	}

	public void clearModelRendererList() {
		bones.clear();
	}
}
