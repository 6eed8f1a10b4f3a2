// Stand-in for GeckoLib 3's .animation.json reader (host, not rebuilt): constant keyframes only.
package software.bernie.geckolib3.file;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.IResource;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.easing.EasingType;
import software.bernie.geckolib3.core.keyframe.BoneAnimation;
import software.bernie.geckolib3.core.keyframe.KeyFrame;
import software.bernie.geckolib3.core.keyframe.VectorKeyFrameList;
import software.bernie.shadowed.eliotlash.mclib.math.Constant;
import software.bernie.shadowed.eliotlash.mclib.math.IValue;

/**
 * Reads an animation file: {"animations": {name: {"animation_length": seconds, "bones":
 * {bone: {"rotation"|"position"|"scale": channel}}}}}. A channel is a vector [x, y, z], a single number,
 * or an object of timestamps (seconds) to a vector, a number, or {"vector": ..., "easing": name,
 * "easingArgs": [...]} (or {"pre": ..., "post": ...}). Values must be numbers; anything else reads as 0.
 * Times become ticks (x20); rotations become radians with x and y negated, as the model reader does.
 * Each timestamp gives one keyframe, running from the previous timestamp's value (or its own, for the
 * first) to its own value.
 */
public class AnimationFileLoader {
	/** Reads every clip of the file at location, by name, in file order. */
	public static Map<String, Animation> load(ResourceLocation location) {
		try (IResource resource = Minecraft.func_71410_x().func_195551_G().func_199002_a(location)) {
			JsonObject root = new JsonParser().parse(new InputStreamReader(resource.func_199027_b(), StandardCharsets.UTF_8)).getAsJsonObject();
			return build(root);
		} catch (Exception e) {
			throw new RuntimeException("Could not load animations " + location + ": " + e, e);
		}
	}

	public static Map<String, Animation> build(JsonObject root) {
		Map<String, Animation> animations = new LinkedHashMap<>();
		JsonObject clips = root.has("animations") ? root.getAsJsonObject("animations") : new JsonObject();
		for (Map.Entry<String, JsonElement> entry : clips.entrySet()) {
			animations.put(entry.getKey(), clip(entry.getKey(), entry.getValue().getAsJsonObject()));
		}
		return animations;
	}

	private static Animation clip(String name, JsonObject json) {
		Animation animation = new Animation();
		double lastTime = 0;
		if (json.has("bones")) {
			for (Map.Entry<String, JsonElement> bone : json.getAsJsonObject("bones").entrySet()) {
				JsonObject channels = bone.getValue().getAsJsonObject();
				BoneAnimation boneAnimation = new BoneAnimation();
				boneAnimation.boneName = bone.getKey();
				boneAnimation.rotationKeyFrames = channel(channels.get("rotation"), true);
				boneAnimation.positionKeyFrames = channel(channels.get("position"), false);
				boneAnimation.scaleKeyFrames = channel(channels.get("scale"), false);
				lastTime = Math.max(lastTime, lastTimestamp(channels.get("rotation")));
				lastTime = Math.max(lastTime, lastTimestamp(channels.get("position")));
				lastTime = Math.max(lastTime, lastTimestamp(channels.get("scale")));
				animation.boneAnimations.add(boneAnimation);
			}
		}
		double seconds = json.has("animation_length") ? json.get("animation_length").getAsDouble() : lastTime;
		animation.animationLength = seconds * 20.0;
		return animation;
	}

	/** One timestamped value of a channel. */
	private static final class Point {
		final double seconds;
		final double[] value;
		final EasingType easing;
		final List<Double> easingArgs;

		Point(double seconds, double[] value, EasingType easing, List<Double> easingArgs) {
			this.seconds = seconds;
			this.value = value;
			this.easing = easing;
			this.easingArgs = easingArgs;
		}
	}

	private static VectorKeyFrameList<KeyFrame<IValue>> channel(JsonElement json, boolean rotation) {
		VectorKeyFrameList<KeyFrame<IValue>> frames = new VectorKeyFrameList<>();
		List<Point> points = points(json);
		double previousSeconds = 0;
		double[] previous = null;
		for (Point point : points) {
			double[] value = point.value;
			if (rotation) {
				value = new double[] { -Math.toRadians(value[0]), -Math.toRadians(value[1]), Math.toRadians(value[2]) };
			}
			double[] start = previous == null ? value : previous;
			double length = (point.seconds - previousSeconds) * 20.0;
			frames.xKeyFrames.add(new KeyFrame<IValue>(length, new Constant(start[0]), new Constant(value[0]), point.easing, point.easingArgs));
			frames.yKeyFrames.add(new KeyFrame<IValue>(length, new Constant(start[1]), new Constant(value[1]), point.easing, point.easingArgs));
			frames.zKeyFrames.add(new KeyFrame<IValue>(length, new Constant(start[2]), new Constant(value[2]), point.easing, point.easingArgs));
			previous = value;
			previousSeconds = point.seconds;
		}
		return frames;
	}

	private static List<Point> points(JsonElement json) {
		List<Point> points = new ArrayList<>();
		if (json == null || json.isJsonNull())
			return points;
		if (json.isJsonArray() || json.isJsonPrimitive()) {
			points.add(new Point(0, vector(json), EasingType.Linear, null));
			return points;
		}
		JsonObject object = json.getAsJsonObject();
		if (object.has("vector")) {
			points.add(point(0, object));
			return points;
		}
		for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
			double seconds;
			try {
				seconds = Double.parseDouble(entry.getKey());
			} catch (NumberFormatException e) {
				continue; // "easing", "easingArgs" and other non-time keys
			}
			points.add(point(seconds, entry.getValue()));
		}
		Collections.sort(points, (a, b) -> Double.compare(a.seconds, b.seconds));
		return points;
	}

	private static Point point(double seconds, JsonElement json) {
		if (!json.isJsonObject())
			return new Point(seconds, vector(json), EasingType.Linear, null);
		JsonObject object = json.getAsJsonObject();
		JsonElement value = object.has("vector") ? object.get("vector")
				: object.has("post") ? object.get("post")
				: object.get("pre");
		EasingType easing = object.has("easing") ? EasingType.getEasingTypeFromString(object.get("easing").getAsString()) : EasingType.Linear;
		List<Double> args = null;
		if (object.has("easingArgs") && object.get("easingArgs").isJsonArray()) {
			args = new ArrayList<>();
			for (JsonElement arg : object.getAsJsonArray("easingArgs")) {
				args.add(number(arg));
			}
		}
		return new Point(seconds, vector(value), easing, args);
	}

	private static double lastTimestamp(JsonElement json) {
		double last = 0;
		for (Point point : points(json)) {
			last = Math.max(last, point.seconds);
		}
		return last;
	}

	private static double[] vector(JsonElement json) {
		double[] result = new double[3];
		if (json == null || json.isJsonNull())
			return result;
		if (json.isJsonArray()) {
			JsonArray array = json.getAsJsonArray();
			for (int i = 0; i < 3 && i < array.size(); i++) {
				result[i] = number(array.get(i));
			}
		} else if (json.isJsonObject() && json.getAsJsonObject().has("post")) {
			return vector(json.getAsJsonObject().get("post"));
		} else {
			result[0] = result[1] = result[2] = number(json);
		}
		return result;
	}

	/**
	 * Only numbers are read here, so a string that is not a number, such as a Molang expression,
	 * gives 0. GeckoLib instead parses such strings into expressions that it evaluates while the
	 * animation plays.
	 */
	private static double number(JsonElement json) {
		if (json == null || !json.isJsonPrimitive())
			return 0;
		try {
			return json.getAsDouble();
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
