/*
 * A creature entity that stays fixed where it is put. placeAt or the first server tick records a
 * locked position. After that, every server tick moves the entity back there if it has drifted,
 * and every tick on either side resets its rotation and motion. When spawn setup runs and nothing
 * has been placed yet, it centres the entity on its block and snaps its yaw to a multiple of 90
 * degrees. Only the void source or a creative player's direct hit removes it, through breakApart.
 */
package net.mcreator.portalmodmod.entity;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.init.PortalmodModModEntities;
import net.minecraft.block.Block;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class HazardLinesEntityEntity extends CreatureEntity {
	/**
	 * Built from a spawn packet; the packet is ignored and the registered type is passed on, so
	 * both constructors end in the same setup.
	 */
	public HazardLinesEntityEntity(FMLPlayMessages.SpawnEntity packet, World world) {
		this(PortalmodModModEntities.HAZARD_LINES_ENTITY.get(), world);
	}

	public HazardLinesEntityEntity(EntityType<HazardLinesEntityEntity> type, World world) {
		super(type, world);
		this.field_70138_W = 0.0F;
		this.field_70728_aV = 0;
		this.func_94061_f(true);
		this.func_189654_d(true);
		this.func_184224_h(true);
		this.func_110163_bv();
	}

	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	@Override
	public boolean func_213397_c(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent func_184601_bQ(DamageSource ds) {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	@Override
	public SoundEvent func_184615_bR() {
		return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
	}

	/**
	 * Only the void or a direct hit from a player in creative mode removes
	 * the entity; all other damage is ignored.
	 */
	@Override
	public boolean func_70097_a(DamageSource damagesource, float amount) {
		// Calls on the client side never count as a hit; removal is decided on the server.
		if (this.field_70170_p.func_201670_d())
			return false;
		if (damagesource == DamageSource.field_76380_i) {
			breakApart(null);
			return true;
		}
		// Both entities reported by the source must be the same player, so a hit that reaches the
		// entity through another entity is ignored even when a player caused it.
		if (damagesource.func_76346_g() instanceof PlayerEntity && damagesource.func_76364_f() == damagesource.func_76346_g()) {
			PlayerEntity breaker = (PlayerEntity) damagesource.func_76346_g();
			if (breaker.field_71075_bZ.field_75098_d) {
				breakApart(breaker);
				return true;
			}
		}
		return false;
	}

	private void breakApart(@Nullable PlayerEntity breaker) {
		// Passes the breaker, which is null for the void, and the state id of the hazard lines
		// block to world event 2001 at the entity's block position before removing it.
		this.field_70170_p.func_217378_a(breaker, 2001, new BlockPos(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_()),
				Block.func_196246_j(PortalmodModModBlocks.HAZARD_LINES.get().func_176223_P()));
		this.func_70106_y();
	}

	/** The entity never moves once placed. */
	@Override
	public void func_213315_a(MoverType type, Vector3d pos) {
	}

	@Override
	public void func_70024_g(double x, double y, double z) {
	}

	@Override
	public boolean func_96092_aw() {
		return false;
	}

	@Override
	public boolean func_70104_M() {
		return false;
	}

	@Override
	protected void func_82167_n(Entity entityIn) {
	}

	@Override
	protected void func_85033_bc() {
	}

	/**
	 * Starts from the shared mob defaults and overrides five attributes, one set to 1 and the
	 * other four to 0.
	 */
	public static AttributeModifierMap.MutableAttribute createAttributes() {
		AttributeModifierMap.MutableAttribute builder = MobEntity.func_233666_p_();
		builder = builder.func_233815_a_(Attributes.field_233821_d_, 0);
		builder = builder.func_233815_a_(Attributes.field_233818_a_, 1);
		builder = builder.func_233815_a_(Attributes.field_233826_i_, 0);
		builder = builder.func_233815_a_(Attributes.field_233823_f_, 0);
		builder = builder.func_233815_a_(Attributes.field_233819_b_, 0);
		return builder;
	}

	/** The position the entity is held at. */
	private double lockedX, lockedY, lockedZ;
	/**
	 * Stays false until placeAt or the first server tick; while it is false, spawn setup does its
	 * own centring.
	 */
	private boolean hasLock;

	/** Put the entity down at a position and angle it should never leave. */
	public void placeAt(double x, double y, double z, float yaw) {
		// Position and yaw, with pitch 0, are set before locking, so the locked coordinates match
		// where the entity actually stands.
		this.func_70012_b(x, y, z, yaw, 0);
		lockTo(x, y, z);
		applyLock();
	}

	@Override
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
			@Nullable ILivingEntityData livingdata, @Nullable CompoundNBT tag) {
		ILivingEntityData retval = super.func_213386_a(world, difficulty, reason, livingdata, tag);
		// Already placed through placeAt.
		if (hasLock)
			return retval;
		// Center on the block and face the nearest player's direction, snapped to 90 degrees.
		double x = MathHelper.func_76128_c(this.func_226277_ct_()) + 0.5;
		// Floored and offset by half, like x: 3.7 becomes 3.5, and -0.2 becomes -0.5 because the
		// floor of -0.2 is -1.
		double z = MathHelper.func_76128_c(this.func_226281_cx_()) + 0.5;
		float yaw = 0;
		// Looks for a player within 16 of the entity; if none is found, yaw stays 0.
		PlayerEntity placer = this.field_70170_p.func_217362_a(this, 16);
		// The float division is rounded to a whole quarter turn. For a yaw of 130: 130/90 = 1.44,
		// which rounds to 1, giving 90. For -100 the result is -90. The value is then passed
		// through func_76142_g.
		if (placer != null)
			yaw = MathHelper.func_76142_g(Math.round(placer.field_70177_z / 90) * 90);
		// y is kept unchanged; only x and z are snapped.
		placeAt(x, this.func_226278_cu_(), z, yaw);
		return retval;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// On the server, any movement is undone every tick.
		if (!this.field_70170_p.func_201670_d()) {
			// Exact double comparison, so even a tiny shift moves the entity back to the locked
			// position.
			if (!hasLock)
				lockTo(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			else if (this.func_226277_ct_() != lockedX || this.func_226278_cu_() != lockedY || this.func_226281_cx_() != lockedZ)
				this.func_70107_b(lockedX, lockedY, lockedZ);
		}
		// Runs after the superclass tick on both sides, so any rotation or motion that tick
		// produced is overwritten.
		applyLock();
	}

	private void lockTo(double x, double y, double z) {
		lockedX = x;
		lockedY = y;
		lockedZ = z;
		hasLock = true;
	}

	/**
	 * Copies the current field_70177_z into five other rotation fields, zeroes two more, and sets
	 * motion to Vector3d.field_186680_a.
	 */
	private void applyLock() {
		this.field_70126_B = this.field_70177_z;
		this.field_70759_as = this.field_70177_z;
		this.field_70758_at = this.field_70177_z;
		this.field_70761_aq = this.field_70177_z;
		this.field_70760_ar = this.field_70177_z;
		this.field_70125_A = 0;
		this.field_70127_C = 0;
		this.func_213317_d(Vector3d.field_186680_a);
	}
}
