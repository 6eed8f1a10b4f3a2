package net.mcreator.portalmodmod.client.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import it.unimi.dsi.fastutil.doubles.DoubleArrayList;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.IResource;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.keyframe.BoneAnimation;
import software.bernie.geckolib3.core.keyframe.KeyFrame;
import software.bernie.geckolib3.core.keyframe.VectorKeyFrameList;
import software.bernie.shadowed.eliotlash.mclib.math.IValue;

/**
 * Copies per-keyframe easing args from the panel clip JSONs onto the keyframes of the parsed
 * {@link Animation}. Each keyframe may carry a {@value #ARGS_KEY} array; its values are set,
 * by channel and in keyframe order, on all three axes of the matching keyframe.
 */
public final class PanelEasingArgs {

	/** Per-keyframe easing args key in the clip JSONs. */
	public static final String ARGS_KEY = "portalmod:easingArgs";

	private static final String[] CHANNELS = { "rotation", "position", "scale" };

	/** Animations already patched, so a clip is decorated once, not every frame. */
	private static final Set<Animation> patched = Collections.newSetFromMap(new WeakHashMap<Animation, Boolean>());

	private PanelEasingArgs() {}

	/**
	 * Decorates {@code clip} with its JSON easing args. Each clip is patched at most once; an
	 * unreadable JSON leaves the clip unchanged.
	 */
	public static void attach(ResourceLocation animationFile, String clipName, Animation clip) {
		// The clip is marked before its JSON is read, so a clip whose file cannot be read is never
		// retried.
		if (clip == null || clip.boneAnimations == null || !patched.add(clip)) return;
		attach(readClip(animationFile, clipName), clip);
	}

	/**
	 * Decorates {@code clip} from an already-parsed clip JSON (the shape {@link #attach} extracts from
	 * the file).
	 */
	static void attach(JsonObject clipJson, Animation clip) {
		if (clipJson == null || clip == null || clip.boneAnimations == null) return;
		JsonObject bones = clipJson.getAsJsonObject("bones");
		if (bones == null) return;
		for (BoneAnimation boneAnimation : clip.boneAnimations) {
			JsonElement boneJson = bones.get(boneAnimation.boneName);
			if (boneJson == null || !boneJson.isJsonObject()) continue;
			for (String channel : CHANNELS) {
				JsonElement channelJson = boneJson.getAsJsonObject().get(channel);
				if (channelJson == null || !channelJson.isJsonObject()) continue;
				attachChannel(keyFrames(boneAnimation, channel), channelJson.getAsJsonObject());
			}
		}
	}

	private static VectorKeyFrameList<KeyFrame<IValue>> keyFrames(BoneAnimation bone, String channel) {
		// Any channel other than rotation or position maps to scale.
		if ("rotation".equals(channel)) return bone.rotationKeyFrames;
		if ("position".equals(channel)) return bone.positionKeyFrames;
		return bone.scaleKeyFrames;
	}

	/**
	 * Copies each keyframe's {@value #ARGS_KEY} (by index) onto that keyframe on all three axes.
	 */
	private static void attachChannel(VectorKeyFrameList<KeyFrame<IValue>> frames, JsonObject channelJson) {
		if (frames == null) return;
		int index = 0;
		// The index assumes the JSON entry order matches keyframe order. Gson keeps object entries
		// in insertion order. The "easing" and "easingArgs" entries are skipped without advancing
		// the index.
		for (Map.Entry<String, JsonElement> timestamp : channelJson.entrySet()) {
			if ("easing".equals(timestamp.getKey()) || "easingArgs".equals(timestamp.getKey())) continue;
			DoubleArrayList args = readArgs(timestamp.getValue());
			if (args != null) {
				set(frames.xKeyFrames, index, args);
				set(frames.yKeyFrames, index, args);
				set(frames.zKeyFrames, index, args);
			}
			// The index advances even for keyframes without args, so later args stay aligned with
			// their keyframes.
			index++;
		}
	}

	private static void set(List<KeyFrame<IValue>> frames, int index, DoubleArrayList args) {
		// Indexes past this axis's keyframe count are ignored.
		if (frames != null && index < frames.size()) frames.get(index).easingArgs = args;
	}

	/** Reads a per-keyframe {@value #ARGS_KEY} array, or null if the keyframe has none / isn't an object. */
	private static DoubleArrayList readArgs(JsonElement keyframe) {
		if (keyframe == null || !keyframe.isJsonObject()) return null;
		JsonElement args = keyframe.getAsJsonObject().get(ARGS_KEY);
		if (args == null || !args.isJsonArray()) return null;
		JsonArray array = args.getAsJsonArray();
		DoubleArrayList result = new DoubleArrayList(array.size());
		for (JsonElement value : array) {
			// Non-primitive entries are skipped. Only primitives are converted.
			if (value != null && value.isJsonPrimitive()) result.add(value.getAsDouble());
		}
		return result.isEmpty() ? null : result;
	}

	/** The named clip's JSON object, or null if the file/clip can't be read. */
	private static JsonObject readClip(ResourceLocation animationFile, String clipName) {
		// Any exception from the resource lookup or the parse makes this return null, which leaves
		// the clip unpatched.
		try (IResource resource = Minecraft.func_71410_x().func_195551_G().func_199002_a(animationFile)) {
			JsonObject root = new JsonParser()
					.parse(new InputStreamReader(resource.func_199027_b(), StandardCharsets.UTF_8))
					.getAsJsonObject();
			JsonObject animations = root.getAsJsonObject("animations");
			if (animations == null) return null;
			JsonElement clip = animations.get(clipName);
			return clip == null || !clip.isJsonObject() ? null : clip.getAsJsonObject();
		} catch (Exception ex) {
			return null;
		}
	}
}
