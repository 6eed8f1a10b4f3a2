package net.mcreator.portalmodmod.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.portalmodmod.block.TubeHeading;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;

/**
 * TURNS THE TRAVELLER TOWARD THE CURVE.
 *
 * <p>
 * A travelling entity's model is rotated about its centre so that it faces
 * along its current tube heading. Cubes and turrets may additionally roll.
 */
public final class TubePassengerPose {
	private TubePassengerPose() {
	}

	/**
	 * Rotates the matrix stack, already positioned at the entity, toward the
	 * entity's tube heading.
	 */
	public static void apply(LivingEntity entity, MatrixStack stack, float ageInTicks, float rotationYaw, float partialTicks) {
		// Only travelling entities are posed; everything else keeps the renderer's normal
		// transform.
		if (!TubeTravel.isTravelling(entity)) {
			return;
		}
		Vector3d heading = ClientTubeTravel.headingOf(entity, partialTicks);
		// A near-zero heading has no usable direction, so the pose is left untouched.
		if (heading.func_189985_c() < 1.0e-9) {
			return;
		}
		// Pivot about the middle of the entity.
		stack.func_227861_a_(0.0, entity.func_213302_cg() / 2.0, 0.0);
		// The yaw turn is applied before the pitch turn, so the pitch tilts within the
		// already-turned frame. Swapping them tilts about the wrong axis.
		stack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_((float) TubeHeading.yawOf(heading)));
		stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_((float) TubeHeading.pitchOf(heading)));
		if (entity instanceof PlayerEntity) {
			// Players get an extra half turn on top of the heading.
			stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));
		}
		// This offsets the entity's own body yaw, so the heading decides the facing. For a yaw of
		// 90 this adds -90 degrees.
		stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(rotationYaw - 180.0F));
		// Cubes and turrets tumble about their own centre while travelling.
		if (ClientTubeTravel.rollsCubes(entity) && CubeRolling.isCube(entity)) {
			CubeRolling.apply(stack, entity.func_145782_y(), entity.field_70173_aa + partialTicks, ClientTubeTravel.rollViolenceOf(entity));
		} else if (ClientTubeTravel.rollsTurrets(entity) && CubeRolling.isTurret(entity)) {
			CubeRolling.apply(stack, entity.func_145782_y(), entity.field_70173_aa + partialTicks, ClientTubeTravel.turretRollViolenceOf(entity));
		}
		// Centres the model on the pivot. The model keeps its type's height while the travelling
		// box is shrunk, so half the type's height is used here.
		stack.func_227861_a_(0.0, -entity.func_200600_R().func_220344_i() / 2.0, 0.0);
	}
}
