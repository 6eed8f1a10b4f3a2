// Stand-in for the extended mod (portalmod)'s TurretEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.turret;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.util.ModUtil;

/**
 * A sentry turret. Each tick a standing turret picks a target (the nearest player in front of it,
 * within RANGE, not in creative or spectator mode), turns its head to it and, while it has one,
 * shoots every SHOOT_INTERVAL ticks (a fire sound and 1 point of damage). It is SHOOTING while it
 * has a target and IDLE otherwise; a fallen or dead turret does nothing.
 */
public class TurretEntity extends MobEntity {
	public static final double RANGE = 16.0;
	public static final int SHOOT_INTERVAL = 4;
	private static final DamageSource BULLET = new DamageSource("turret");

	public LivingEntity targetEntity;
	private TurretState state = TurretState.IDLE;
	private int shootCooldown;

	public TurretEntity(EntityType<? extends TurretEntity> type, World world) {
		super(type, world);
	}

	public TurretState getState() {
		return state;
	}

	public void setState(TurretState state) {
		this.state = state;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (!state.isStanding())
			return;
		if (!this.field_70170_p.field_72995_K)
			updateTargetEntity();
		animate();
		if (!this.field_70170_p.field_72995_K && state == TurretState.SHOOTING)
			shoot();
	}

	/** Keeps or drops the current target, or picks a new one, and sets the state to match. */
	public void updateTargetEntity() {
		if (targetEntity != null && !canTarget(targetEntity))
			targetEntity = null;
		if (targetEntity == null) {
			PlayerEntity nearest = this.field_70170_p.func_217362_a(this, RANGE);
			if (nearest != null && canTarget(nearest))
				targetEntity = nearest;
		}
		TurretState wanted = targetEntity == null ? TurretState.IDLE : TurretState.SHOOTING;
		if (wanted != state)
			setState(wanted);
	}

	private boolean canTarget(LivingEntity entity) {
		if (!entity.func_70089_S() || entity.field_70170_p != this.field_70170_p)
			return false;
		if (entity instanceof PlayerEntity && (((PlayerEntity) entity).func_184812_l_() || entity.func_175149_v()))
			return false;
		Vector3d toTarget = entity.func_174824_e(1.0F).func_178788_d(this.func_174824_e(1.0F));
		double distance = toTarget.func_72433_c();
		if (distance > RANGE)
			return false;
		Vector3d facing = Vector3d.func_189986_a(0.0F, this.field_70177_z);
		return distance < 1.0E-3 || facing.func_72430_b(toTarget) / distance > 0.5;
	}

	/** Turns the head to the target, or back to the body's heading without one. */
	public void animate() {
		if (targetEntity == null) {
			this.field_70759_as = this.field_70177_z;
			return;
		}
		Vector3d toTarget = targetEntity.func_213303_ch().func_178788_d(this.func_213303_ch());
		this.field_70759_as = (float) Math.toDegrees(Math.atan2(-toTarget.field_72450_a, toTarget.field_72449_c));
	}

	/** Fires at the target every SHOOT_INTERVAL ticks. */
	public void shoot() {
		if (targetEntity == null || ++shootCooldown < SHOOT_INTERVAL)
			return;
		shootCooldown = 0;
		this.func_184185_a(SoundInit.TURRET_FIRE.get(), 1.0F, ModUtil.randomSlightSoundPitch());
		targetEntity.func_70097_a(BULLET, 1.0F);
	}

	/** The state is synced data: the client's copy shows the server's state (set as the data is, not through setState). */
	@Override
	public void copySyncedData(Entity from) {
		if (from instanceof TurretEntity)
			this.state = ((TurretEntity) from).state;
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_74778_a("State", state.name());
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		if (nbt.func_74764_b("State"))
			state = TurretState.valueOf(nbt.func_74779_i("State"));
	}
}
