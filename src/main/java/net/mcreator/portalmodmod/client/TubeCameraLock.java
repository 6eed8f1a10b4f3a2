package net.mcreator.portalmodmod.client;

import net.mcreator.portalmodmod.block.TubeHeading;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * TURNS THE TRAVELLER'S CAMERA WITH THE CURVES.
 *
 * <p>
 * While a locked heading is present, the player's own yaw and pitch are eased
 * toward it every frame (see {@link TubeHeading#easeLook}), so the
 * first-person camera follows the tube. The easing is time-based.
 */
@OnlyIn(Dist.CLIENT)
public final class TubeCameraLock {
	private static TubeHeading.Look look;
	// Entity id the ease state belongs to; a different player starts fresh.
	private static int lookOwner;
	private static long lastFrame;

	private TubeCameraLock() {
	}

	/**
	 * Writes the eased angles to both the current and the previous rotation,
	 * once per frame, so rendering does not interpolate between ticks.
	 */
	public static void apply(float partialTicks) {
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientPlayerEntity player = minecraft.field_71439_g;
		Vector3d heading = player == null ? Vector3d.field_186680_a : ClientTubeTravel.lockedHeadingOf(player, partialTicks);
		// A zero heading means no player or no locked heading. Clearing the ease state makes the
		// next trip start again from wherever the player is then looking.
		if (heading.func_189985_c() < 1e-06) {
			look = null;
			return;
		}
		long now = Util.func_211178_c();
		// A new trip, or a different player entity, seeds the easing from the player's current yaw
		// and pitch, so the camera does not snap on the first frame.
		if (look == null || lookOwner != player.func_145782_y()) {
			look = new TubeHeading.Look(Vector3d.func_189986_a(player.field_70125_A, player.field_70177_z), player.field_70177_z, player.field_70125_A);
			lookOwner = player.func_145782_y();
			lastFrame = now;
		}
		// No easing time passes while the game is paused.
		double seconds = minecraft.func_147113_T() ? 0.0 : (now - lastFrame) / 1_000_000_000.0;
		// The stamp also advances while paused, so resuming does not count the paused time as one
		// large easing step.
		lastFrame = now;
		TubeHeading.easeLook(look, heading, seconds);
		float yaw = (float) look.yaw;
		float pitch = (float) look.pitch;
		player.field_70177_z = yaw;
		player.field_70126_B = yaw;
		player.field_70125_A = pitch;
		player.field_70127_C = pitch;
	}
}
