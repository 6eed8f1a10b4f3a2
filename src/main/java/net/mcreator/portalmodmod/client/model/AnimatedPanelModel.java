package net.mcreator.portalmodmod.client.model;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.mcreator.portalmodmod.block.PanelDeployDirection;
import net.mcreator.portalmodmod.block.PanelFamily;
import net.mcreator.portalmodmod.block.PanelSkin;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;

/**
 * Animates a panel's geometry by sampling its {@code .animation.json} clips at the visual
 * progress the tile entity computes each frame, then rolling the posed parts to the
 * panel's deploy direction and block rotation.
 */
public class AnimatedPanelModel extends AnimatedGeoModel<AnimatedPanelTileEntity> {
	// Fallback clip length in seconds if an animation has no (or zero) length.
	private static final double FALLBACK_LENGTH_SECONDS = 1.4583;

	/** Path of the panel's emission texture. */
	private static final String PANEL_EMISSION_TEXTURE = "textures/block/gek_panel_emission.png";

	/** The panel's emission texture. */
	public static final ResourceLocation EMISSION = new ResourceLocation(
			"portalmod_mod", PANEL_EMISSION_TEXTURE);

	/** Height of the block centre in model units; bones are rolled about it. */
	private static final float BLOCK_CENTER_Y = 8.0f;

	/** The family this model serves, so {@link TallPanelModel} reuses the whole implementation with
	 *  its own model/textures/animation files and bone set. */
	public PanelFamily getFamily() {
		// Subclasses override only this; the model, texture, animation file, bone lists and
		// housing root all come from the family it returns.
		return PanelFamily.SINGLE;
	}

	@Override
	public ResourceLocation getModelLocation(AnimatedPanelTileEntity object) {
		return getFamily().getModelLocation();
	}

	@Override
	public ResourceLocation getTextureLocation(AnimatedPanelTileEntity object) {
		// A missing tile entity uses the default skin.
		return (object == null ? PanelSkin.getDefault() : object.getSkin()).getSheet(getFamily());
	}

	@Override
	public ResourceLocation getAnimationFileLocation(AnimatedPanelTileEntity object) {
		return getFamily().getAnimationFileLocation();
	}

	// Panel, clip and progress computed by the last call to advance.
	private AnimatedPanelTileEntity advancedPanel;
	private Animation advancedClip;
	private double advancedProgress;

	/**
	 * Computes the panel's visual progress for this frame and stashes it, together with the
	 * resolved clip, for {@link #setLivingAnimations} to consume.
	 *
	 * @return the visual progress
	 */
	public double advance(AnimatedPanelTileEntity object) {
		BlockState state = object.func_195044_w();
		// EXTENDED is read only when the first check passes; otherwise the panel counts as not
		// extended.
		boolean extended = state.func_235901_b_(AnimatedPanelBlock.EXTENDED)
				&& state.func_177229_b(AnimatedPanelBlock.EXTENDED);
		boolean paused = Minecraft.func_71410_x().func_147113_T();
		PanelAnimationMode mode = object.getAnimationMode();
		// The clip is resolved before progress because its length feeds updateVisualProgress. The
		// same clip is then stashed so the pose samples the clip whose length drove the progress.
		Animation clip = resolveClip(mode);
		advancedProgress = object.updateVisualProgress(
				mode, extended, getCurrentTick(), paused, getLengthSeconds(clip));
		advancedClip = clip;
		// advancedPanel is set last. setLivingAnimations compares against it to skip a second
		// advance for the same panel within one frame.
		advancedPanel = object;
		return advancedProgress;
	}

	/** Forgets the advanced panel and clip so the next frame advances again. */
	public void endFrame() {
		// advancedProgress is left as is; it is read again only after advance has set
		// advancedPanel.
		advancedPanel = null;
		advancedClip = null;
	}

	@Override
	public void setLivingAnimations(AnimatedPanelTileEntity object, Integer uniqueID, AnimationEvent customPredicate) {
		// Advance here if this panel wasn't advanced for the current frame yet.
		if (object != advancedPanel) advance(object);
		BlockState state = object.func_195044_w();
		PanelAnimationMode mode = object.getAnimationMode();
		// This reuses the stashed clip rather than resolving again, so the length below equals the
		// one given to updateVisualProgress.
		Animation clip = advancedClip;
		double lengthSeconds = getLengthSeconds(clip);

		double t = advancedProgress;
		// Rotation defaults to 0 quarter turns and the beam to off when the state check fails.
		int rotation = state.func_235901_b_(AnimatedPanelBlock.ROTATION) ? state.func_177229_b(AnimatedPanelBlock.ROTATION) : 0;
		boolean beam = state.func_235901_b_(AnimatedPanelBlock.BEAM) && state.func_177229_b(AnimatedPanelBlock.BEAM);
		poseFromClip(clip, mode, object.getDeployDirection(), t, lengthSeconds, rotation, beam, object.isCavityHidden());
	}

	/**
	 * The length of {@code mode}'s clip in seconds, with the fallback for an empty clip.
	 */
	public double getClipLengthSeconds(PanelAnimationMode mode) {
		return getLengthSeconds(resolveClip(mode));
	}

	/**
	 * Poses the model at the given retract progress, outside the normal block/tile pipeline,
	 * with no block rotation.
	 *
	 * @param retractProgress     retract progress, mapped to clip seconds by the mode
	 * @param beam                whether the beam bone may be shown
	 * @param cavityHousingHidden whether the {@link PanelFamily#getHousingRoot} bone is hidden
	 */
	public void pose(PanelAnimationMode mode, PanelDeployDirection direction,
			double retractProgress, boolean beam, boolean cavityHousingHidden) {
		Animation clip = resolveClip(mode);
		poseFromClip(clip, mode, direction, retractProgress, getLengthSeconds(clip), 0, beam, cavityHousingHidden);
	}

	/**
	 * Resets the family's bones, samples the clip at the seconds the mode maps the progress to,
	 * hides the beam where it shouldn't show, toggles the housing and rolls the result to the
	 * deploy direction and rotation.
	 */
	private void poseFromClip(Animation clip, PanelAnimationMode mode, PanelDeployDirection direction,
			double retractProgress, double lengthSeconds, int rotation, boolean beam, boolean cavityHousingHidden) {
		// Baseline so bones without keyframes don't keep a previous pose.
		for (String bone : getFamily().getBones()) resetBone(bone);

		// With a null clip (a failed lookup) the bones keep the reset pose, but the beam, housing
		// and roll steps still run.
		if (clip != null) {
			PanelClipSampler.apply(clip, mode.toClipSeconds(retractProgress, lengthSeconds),
					name -> getAnimationProcessor().getBone(name));
		}

		// The beam shows only when both the block state and the mode allow it.
		if (!beam || !mode.showsBeam()) hide(BEAM_BONE);

		// This must follow the reset, which clears every bone's hidden flag.
		IBone housing = getAnimationProcessor().getBone(getFamily().getHousingRoot());
		if (housing != null) housing.setHidden(cavityHousingHidden);

		// Rolling comes last so it acts on the sampled positions; if it ran before the clip, the
		// clip's position keys would overwrite it.
		roll(mode.getEffectiveDirection(direction), rotation);
	}

	/**
	 * Rolls each moving root by the deploy direction plus the block rotation, and the housing
	 * by the block rotation alone.
	 */
	private void roll(PanelDeployDirection direction, int rotation) {
		// The sum is passed unreduced to byQuarterTurns. For example, a direction of 1 quarter
		// turn with rotation 2 gives 3.
		for (String root : getFamily().getMovingRoots()) {
			rollBone(getAnimationProcessor().getBone(root), direction.getQuarterTurns() + rotation);
		}
		rollBone(getAnimationProcessor().getBone(getFamily().getHousingRoot()), rotation);
	}

	/** Rolls one bone about the block centre by {@code quarterTurns}. */
	private static void rollBone(IBone root, int quarterTurns) {
		PanelDeployDirection roll = PanelDeployDirection.byQuarterTurns(quarterTurns);
		// A missing bone, or a roll of zero quarter turns, leaves the bone exactly as posed.
		if (root == null || roll.getQuarterTurns() == 0) return;

		final float sin = roll.getRollSin();
		final float cos = roll.getRollCos();
		final float cx = root.getPivotX();
		final float cy = root.getPivotY() - BLOCK_CENTER_Y;
		// Bone position relative to the block centre.
		final float rx = -root.getPositionX() + cx, ry = root.getPositionY() + cy;

		root.setPositionX(-(rx * cos - ry * sin - cx));
		root.setPositionY(rx * sin + ry * cos - cy);
		// The roll is added to the existing Z rotation, so clip-keyed rotation is kept.
		root.setRotationZ(root.getRotationZ() + roll.getRollRadians());
	}

	/** Looks up the {@code .animation.json} clip for a mode, tagged with its per-keyframe easing
	 *  args from the JSON. */
	private Animation resolveClip(PanelAnimationMode mode) {
		// The object is passed as null. A failed lookup returns null, and attach ignores null.
		Animation clip = PanelClipSampler.findAnimation(this, null, mode.getKey());
		// This runs on every advance, but attach patches each clip only once.
		PanelEasingArgs.attach(getAnimationFileLocation(null), mode.getKey(), clip);
		return clip;
	}

	/** The clip's duration in seconds (ticks / 20), with a short fallback if it is empty. */
	private double getLengthSeconds(Animation clip) {
		double length = PanelClipSampler.getLengthSeconds(clip);
		// A null clip or a non-positive length becomes the fallback, so callers never receive a
		// zero length.
		return length > 0.0 ? length : FALLBACK_LENGTH_SECONDS;
	}

	/**
	 * Lamp bones that start at scale 0, so they only show when a clip's keyframes raise them.
	 */
	private static final String[] UNLIT_LAMPS = { "red", "dead blue", "dead red" };

	/** The beam bone, hidden when the panel shows no beam. */
	private static final String BEAM_BONE = "beam";

	private void hide(String boneName) {
		IBone bone = getAnimationProcessor().getBone(boneName);
		if (bone == null) return;
		// The bone is hidden by zero scale rather than setHidden. This runs after sampling, so a
		// clip key cannot raise the beam again, and the next reset restores its scale.
		bone.setScaleX(0.0f);
		bone.setScaleY(0.0f);
		bone.setScaleZ(0.0f);
	}

	private void resetBone(String boneName) {
		IBone bone = getAnimationProcessor().getBone(boneName);
		if (bone == null) return;
		bone.setPositionX(0.0f);
		bone.setPositionY(0.0f);
		bone.setPositionZ(0.0f);
		bone.setRotationX(0.0f);
		bone.setRotationY(0.0f);
		bone.setRotationZ(0.0f);
		// Unlit lamps get scale 0 so they show only when a clip's keyframes raise them; every other part gets 1.
		float scale = isUnlitLamp(boneName) ? 0.0f : 1.0f;
		bone.setScaleX(scale);
		bone.setScaleY(scale);
		bone.setScaleZ(scale);
		// This clears the housing's hidden flag from the previous pose before it is set again.
		bone.setHidden(false);
	}

	private static boolean isUnlitLamp(String boneName) {
		for (String lamp : UNLIT_LAMPS) {
			if (lamp.equals(boneName)) return true;
		}
		return false;
	}
}
