// Stand-in for Minecraft 1.16.5's ActiveRenderInfo (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;

/** The camera: where it is and where it looks. */
public class ActiveRenderInfo {
	private boolean valid;
	private Vector3d pos = new Vector3d(0.0D, 0.0D, 0.0D);
	private float pitch;
	private float yaw;
	private Quaternion rotation = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);

	public ActiveRenderInfo() {
	}

	/** getProjectedView: the camera position. */
	public Vector3d func_216785_c() {
		return this.pos;
	}

	/** isValid: whether the camera has been placed on an entity. */
	public boolean func_216786_h() {
		return this.valid;
	}

	/** getRotation: turn by -yaw about Y, then by pitch about X. */
	public Quaternion func_227995_f_() {
		return this.rotation;
	}

	// ---- host side ----

	/**
	 * Places the camera first-person at the entity's eyes, looking along its rotation, both taken
	 * between the last tick and this one by {@code partialTicks}.
	 */
	public void update(Entity entity, float partialTicks) {
		this.valid = true;
		float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
		float pitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
		this.setPosition(entity.func_174824_e(partialTicks));
		this.setDirection(yaw, pitch);
	}

	/** Moves the camera. */
	public void setPosition(Vector3d pos) {
		this.pos = pos;
		this.valid = true;
	}

	/** Turns the camera to the yaw and pitch, in degrees. */
	public void setDirection(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
		double halfYaw = Math.toRadians(-yaw) / 2.0D;
		double halfPitch = Math.toRadians(pitch) / 2.0D;
		float sy = (float) Math.sin(halfYaw);
		float cy = (float) Math.cos(halfYaw);
		float sx = (float) Math.sin(halfPitch);
		float cx = (float) Math.cos(halfPitch);
		// (0, sy, 0, cy) * (sx, 0, 0, cx)
		this.rotation = new Quaternion(cy * sx, sy * cx, -sy * sx, cy * cx);
	}

	public float getYaw() {
		return this.yaw;
	}

	public float getPitch() {
		return this.pitch;
	}
}
