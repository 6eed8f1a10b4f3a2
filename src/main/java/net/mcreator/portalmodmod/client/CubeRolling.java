package net.mcreator.portalmodmod.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.portalmodmod.block.TubeFilter;
import net.mcreator.portalmodmod.block.TubeTumble;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The tumble the client applies to entities riding a tube, computed by {@link TubeTumble}.
 */
@OnlyIn(Dist.CLIENT)
public final class CubeRolling {

	private CubeRolling() {}

	/** Whether {@code entity} falls in the cubes category. */
	public static boolean isCube(Entity entity) {
		return TubeFilter.categoryOf(entity) == TubeFilter.Category.CUBES;
	}

	/** Whether {@code entity} falls in the turrets category. */
	public static boolean isTurret(Entity entity) {
		return TubeFilter.categoryOf(entity) == TubeFilter.Category.TURRETS;
	}

	/**
	 * Apply the tumble for {@code seed} onto {@code matrix}, with time scaled by the
	 * violence setting.
	 */
	public static void apply(MatrixStack matrix, long seed, double ticks, int violencePercent) {
		// Violence scales the tumble's clock, not its angle: a lower setting plays the same motion
		// more slowly.
		apply(matrix, seed, ticks * TubeTumble.clockRate(violencePercent));
	}

	/**
	 * Apply the tumble for {@code seed} at {@code ticks} onto {@code matrix}: an axis and an
	 * angle from {@link TubeTumble#at}.
	 */
	public static void apply(MatrixStack matrix, long seed, double ticks) {
		// turn[0..2] is the axis and turn[3] the angle in radians. The axis is used as given, so
		// it must be unit length for a pure rotation.
		double[] turn = TubeTumble.at(seed, ticks);
		matrix.func_227863_a_(new Quaternion(
				new Vector3f((float) turn[0], (float) turn[1], (float) turn[2]), (float) turn[3], false));
	}
}
