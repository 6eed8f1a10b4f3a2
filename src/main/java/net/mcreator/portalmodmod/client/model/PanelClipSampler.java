package net.mcreator.portalmodmod.client.model;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.easing.EasingManager;
import software.bernie.geckolib3.core.easing.EasingType;
import software.bernie.geckolib3.core.keyframe.BoneAnimation;
import software.bernie.geckolib3.core.keyframe.KeyFrame;
import software.bernie.geckolib3.core.keyframe.VectorKeyFrameList;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.shadowed.eliotlash.mclib.math.IValue;

/**
 * Samples a {@code .animation.json} clip into bones at a given time, independently of
 * GeckoLib's own animation playback. Bones are looked up through a function.
 */
public final class PanelClipSampler {

	private PanelClipSampler() {}

	/**
	 * Looks up a clip on the model, or null if the lookup fails.
	 */
	public static <T extends IAnimatable> Animation findAnimation(AnimatedGeoModel<T> model, T object, String name) {
		try {
			// Any runtime exception from the lookup becomes null, which callers treat as no clip.
			return model.getAnimation(name, object);
		} catch (RuntimeException ex) {
			return null;
		}
	}

	/** The clip's duration in seconds (ticks / 20), or 0 when it carries no length. */
	public static double getLengthSeconds(Animation clip) {
		// animationLength is in ticks, so 40 ticks gives 2.0 seconds.
		return clip == null || clip.animationLength <= 0.0 ? 0.0 : clip.animationLength / 20.0;
	}

	/**
	 * Samples every keyed bone of {@code clip} at {@code seconds} and writes the values onto
	 * the bone the lookup resolves. Bones the clip doesn't key are left alone.
	 */
	public static void apply(Animation clip, double seconds, Function<String, IBone> bones) {
		if (clip == null || clip.boneAnimations == null) return;

		// For example, 0.5 s becomes 10 ticks.
		double ticks = seconds * 20.0; // keyframe lengths are in ticks

		for (BoneAnimation boneAnimation : clip.boneAnimations) {
			IBone bone = bones.apply(boneAnimation.boneName);
			if (bone == null) continue; // a clip may key a part this model doesn't define
			applyRotation(bone, boneAnimation.rotationKeyFrames, ticks);
			applyPosition(bone, boneAnimation.positionKeyFrames, ticks);
			applyScale(bone, boneAnimation.scaleKeyFrames, ticks);
		}
	}

	private static void applyRotation(IBone bone, VectorKeyFrameList<KeyFrame<IValue>> frames, double ticks) {
		// A channel with no keys on any axis is skipped. A single empty axis keeps its current
		// value through the fallback.
		if (isEmpty(frames)) return;
		bone.setRotationX(sample(frames.xKeyFrames, ticks, bone.getRotationX()));
		bone.setRotationY(sample(frames.yKeyFrames, ticks, bone.getRotationY()));
		bone.setRotationZ(sample(frames.zKeyFrames, ticks, bone.getRotationZ()));
	}

	private static void applyPosition(IBone bone, VectorKeyFrameList<KeyFrame<IValue>> frames, double ticks) {
		if (isEmpty(frames)) return;
		bone.setPositionX(sample(frames.xKeyFrames, ticks, bone.getPositionX()));
		bone.setPositionY(sample(frames.yKeyFrames, ticks, bone.getPositionY()));
		bone.setPositionZ(sample(frames.zKeyFrames, ticks, bone.getPositionZ()));
	}

	private static void applyScale(IBone bone, VectorKeyFrameList<KeyFrame<IValue>> frames, double ticks) {
		if (isEmpty(frames)) return;
		bone.setScaleX(sample(frames.xKeyFrames, ticks, bone.getScaleX()));
		bone.setScaleY(sample(frames.yKeyFrames, ticks, bone.getScaleY()));
		bone.setScaleZ(sample(frames.zKeyFrames, ticks, bone.getScaleZ()));
	}

	private static boolean isEmpty(VectorKeyFrameList<KeyFrame<IValue>> frames) {
		return frames == null || (isEmpty(frames.xKeyFrames) && isEmpty(frames.yKeyFrames) && isEmpty(frames.zKeyFrames));
	}

	private static boolean isEmpty(List<KeyFrame<IValue>> frames) {
		return frames == null || frames.isEmpty();
	}

	/**
	 * Samples one axis at {@code ticks}. Clamps to the first keyframe before the clip's start
	 * and to the last value past its end, interpolating (eased) between the bracketing keyframes.
	 *
	 * @param fallback returned when the axis has no keyframes (the bone keeps its current value)
	 */
	private static float sample(List<KeyFrame<IValue>> frames, double ticks, float fallback) {
		if (isEmpty(frames)) return fallback;
		// Times at or before zero, negative ones included, clamp to the first keyframe's start
		// value.
		if (ticks <= 0.0) return (float) value(frames.get(0).getStartValue());

		double elapsed = 0.0;
		for (KeyFrame<IValue> frame : frames) {
			double length = frame.getLength();
			if (length <= 0.0) {
				elapsed += length; // zero-length step: never the segment that contains ticks
				continue;
			}
			// Segments are half-open, so a time exactly on a boundary belongs to the next
			// keyframe. With lengths 10 and 20, ticks 15 falls in the second keyframe at progress
			// 0.25. Ticks 10 also falls there, at progress 0.
			if (ticks < elapsed + length) {
				double progress = (ticks - elapsed) / length;
				double eased = ease(progress, frame);
				double start = value(frame.getStartValue());
				// This interpolates from the start value to the end value by the eased fraction.
				return (float) (start + eased * (value(frame.getEndValue()) - start));
			}
			elapsed += length;
		}
		// Past the final keyframe: hold its end value.
		return (float) value(frames.get(frames.size() - 1).getEndValue());
	}

	/** Maps raw segment {@code progress} through the frame's easing and its args. */
	private static double ease(double progress, KeyFrame<IValue> frame) {
		// A null easing type is treated as Linear and still goes through EasingManager.
		EasingType easingType = frame.easingType == null ? EasingType.Linear : frame.easingType;
		// NONE and CUSTOM are sampled linearly.
		if (easingType == EasingType.NONE || easingType == EasingType.CUSTOM) return progress;
		try {
			return EasingManager.ease(progress, easingType, toEasingArgs(frame));
		} catch (RuntimeException ex) {
			// A malformed easing arg shouldn't break the whole clip; fall back to plain linear.
			return progress;
		}
	}

	/** The frame's easing args as plain doubles, or null if there are none. */
	private static List<Double> toEasingArgs(KeyFrame<IValue> frame) {
		List<?> easingArgs = frame.easingArgs;
		if (easingArgs == null || easingArgs.isEmpty()) return null;
		List<Double> args = new ArrayList<>(easingArgs.size());
		for (Object arg : easingArgs) {
			// Args that are neither IValue nor Number are dropped; if every arg is dropped, the
			// result is null.
			if (arg instanceof IValue) args.add(((IValue) arg).get());
			else if (arg instanceof Number) args.add(((Number) arg).doubleValue());
		}
		return args.isEmpty() ? null : args;
	}

	private static double value(IValue value) {
		// A null value reads as 0.
		return value == null ? 0.0 : value.get();
	}
}
