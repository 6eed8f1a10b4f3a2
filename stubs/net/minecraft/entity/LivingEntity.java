// Stand-in for Minecraft 1.16.5's LivingEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public abstract class LivingEntity extends Entity {
	/** Gravity per tick, as the game has it (Forge's entity gravity attribute defaults to the same). */
	public static final double GRAVITY = 0.08D;
	/** Vertical drag kept per tick. */
	public static final double VERTICAL_DRAG = 0.98D;
	/** Horizontal drag kept per tick in the air. */
	public static final float AIR_DRAG = 0.91F;
	/** Slipperiness of ordinary ground. */
	public static final float GROUND_SLIPPERINESS = 0.6F;
	/** Ticks a damaged entity stays (half-)immune. */
	private static final int HURT_RESISTANCE_TICKS = 20;

	private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();
	private float health;
	private float lastDamage;
	public int field_70172_ad;
	public int field_70725_aQ;
	private final ItemStack[] hands = { ItemStack.field_190927_a, ItemStack.field_190927_a };

	public float field_70761_aq;
	public float field_70760_ar;
	public float field_70759_as;
	public float field_70758_at;
	public float field_70721_aZ;
	public float field_184618_aE;
	public boolean field_82175_bq;
	private boolean elytraFlying;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		@SuppressWarnings("unchecked")
		AttributeModifierMap map = GlobalEntityTypeAttributes.func_233835_a_((EntityType<? extends LivingEntity>) type);
		this.attributes.putAll(map.createInstances());
		this.health = this.func_110138_aP();
		this.field_70138_W = 0.6F;
	}

	/** registerAttributes: the attributes every living entity has. */
	public static AttributeModifierMap.MutableAttribute func_233639_cI_() {
		return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233821_d_)
				.func_233814_a_(Attributes.field_233826_i_);
	}

	@Override
	protected float func_213316_a(Pose pose, EntitySize size) {
		return size.field_220316_b * 0.85F;
	}

	// ---- attributes and health ----

	@Nullable
	public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
		return this.attributes.get(attribute);
	}

	/** getAttributeValue */
	public double func_233637_b_(Attribute attribute) {
		ModifiableAttributeInstance instance = this.attributes.get(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.getAttributeName() + " on " + this);
		return instance.func_111126_e();
	}

	public float func_110143_aJ() {
		return this.health;
	}

	public void func_70606_j(float health) {
		this.health = MathHelper.func_76131_a(health, 0.0F, this.func_110138_aP());
	}

	public float func_110138_aP() {
		return (float) this.func_233637_b_(Attributes.field_233818_a_);
	}

	@Override
	public boolean func_70089_S() {
		return !this.field_70128_L && this.health > 0.0F;
	}

	@Override
	public boolean func_70104_M() {
		return this.func_70089_S() && !this.func_175149_v();
	}

	public CreatureAttribute func_70668_bt() {
		return CreatureAttribute.field_223222_a_;
	}

	@Nullable
	protected SoundEvent func_184601_bQ(DamageSource source) {
		return null;
	}

	@Nullable
	protected SoundEvent func_184615_bR() {
		return null;
	}

	/** getSoundVolume */
	protected float func_70599_aP() {
		return 1.0F;
	}

	// ---- damage ----

	/**
	 * attackEntityFrom: Forge's LivingAttackEvent goes first and can cancel; then invulnerability,
	 * the side, the hurt-resistance window; the rest comes off the health.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (this.func_180431_b(source))
			return false;
		if (this.field_70170_p.field_72995_K)
			return false;
		if (this.health <= 0.0F)
			return false;
		if (this.field_70172_ad > HURT_RESISTANCE_TICKS / 2) {
			// Still resistant: only the part above the last hit counts.
			if (amount <= this.lastDamage)
				return false;
			this.damageEntity(source, amount - this.lastDamage);
			this.lastDamage = amount;
		} else {
			this.lastDamage = amount;
			this.field_70172_ad = HURT_RESISTANCE_TICKS;
			this.damageEntity(source, amount);
		}
		SoundEvent sound = this.health <= 0.0F ? this.func_184615_bR() : this.func_184601_bQ(source);
		if (sound != null)
			this.func_184185_a(sound, this.func_70599_aP(), 1.0F);
		return true;
	}

	private void damageEntity(DamageSource source, float amount) {
		this.func_70606_j(this.health - amount);
	}

	@Override
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		int damage = MathHelper.func_76143_f((distance - 3.0F) * damageMultiplier);
		if (damage > 0) {
			this.func_70097_a(DamageSource.field_76379_h, damage);
			return true;
		}
		return false;
	}

	/** The kill command's blow (host): a living entity takes out-of-world damage. */
	@Override
	public void onKillCommand() {
		this.func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE);
	}

	@Override
	protected void func_70076_C() {
		this.func_70097_a(DamageSource.field_76380_i, 4.0F);
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_74776_a("Health", this.health);
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		if (nbt.func_74764_b("Health"))
			this.func_70606_j(nbt.func_74760_g("Health"));
	}

	// ---- hands ----

	public ItemStack func_184586_b(Hand hand) {
		return this.hands[hand == Hand.MAIN_HAND ? 0 : 1];
	}

	public void func_184611_a(Hand hand, ItemStack stack) {
		this.hands[hand == Hand.MAIN_HAND ? 0 : 1] = stack;
	}

	public ItemStack func_184614_ca() {
		return this.func_184586_b(Hand.MAIN_HAND);
	}

	public ItemStack func_184592_cb() {
		return this.func_184586_b(Hand.OFF_HAND);
	}

	/** swing: starts the arm swing of the hand. */
	public void func_226292_a_(Hand hand, boolean updateSelf) {
		this.field_82175_bq = true;
	}

	public boolean func_184613_cA() {
		return this.elytraFlying;
	}

	/** Host setter for the elytra-flying flag (the stand-in has no elytra item). */
	public void setElytraFlying(boolean flying) {
		this.elytraFlying = flying;
	}

	// ---- rotation ----

	@Override
	public void func_181013_g(float offset) {
		this.field_70761_aq = offset;
	}

	@Override
	public void func_70034_d(float yawHead) {
		this.field_70759_as = yawHead;
	}

	// ---- ticking ----

	@Override
	public void func_70030_z() {
		this.field_184618_aE = this.field_70721_aZ;
		this.field_70760_ar = this.field_70761_aq;
		this.field_70758_at = this.field_70759_as;
		super.func_70030_z();
		if (this.field_70172_ad > 0)
			this.field_70172_ad--;
		if (this.func_70089_S() && !this.field_70170_p.field_72995_K && !this.field_70145_X && this.func_70094_T())
			this.func_70097_a(DamageSource.field_76368_d, 1.0F);
		if (this.health <= 0.0F && !this.field_70128_L) {
			// Dying takes 20 ticks before the body goes.
			this.field_70725_aQ++;
			if (this.field_70725_aQ >= 20)
				this.func_70106_y();
		}
	}

	/** isEntityInsideOpaqueBlock: the eyes are inside a full opaque block. */
	public boolean func_70094_T() {
		Vector3d eyes = this.func_174824_e(1.0F);
		BlockPos pos = new BlockPos(MathHelper.func_76128_c(eyes.field_72450_a), MathHelper.func_76128_c(eyes.field_72448_b),
				MathHelper.func_76128_c(eyes.field_72449_c));
		BlockState state = this.field_70170_p.func_180495_p(pos);
		return !state.func_196958_f() && state.func_200015_d(this.field_70170_p, pos);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		this.func_70636_d();
		if (this.field_82175_bq)
			this.field_82175_bq = false;
	}

	/** isServerWorld: whether this side moves the entity (the server; the client only for its own player). */
	public boolean func_70613_aW() {
		return !this.field_70170_p.field_72995_K;
	}

	/** livingTick: tiny motion is dropped, then the entity travels and pushes its neighbours. */
	public void func_70636_d() {
		if (this.func_184218_aH() || !this.func_70089_S())
			return;
		Vector3d m = this.func_213322_ci();
		double x = Math.abs(m.field_72450_a) < 0.003D ? 0.0D : m.field_72450_a;
		double y = Math.abs(m.field_72448_b) < 0.003D ? 0.0D : m.field_72448_b;
		double z = Math.abs(m.field_72449_c) < 0.003D ? 0.0D : m.field_72449_c;
		this.func_213293_j(x, y, z);
		if (this.func_70613_aW())
			this.func_213352_e(Vector3d.field_186680_a);
		this.func_85033_bc();
	}

	/**
	 * travel: moves by the motion with block collision, then gravity (0.08) and drag (0.98
	 * vertically; 0.91 in the air and 0.6 * 0.91 on ordinary ground horizontally).
	 */
	public void func_213352_e(Vector3d travelVector) {
		float slipperiness = this.field_70122_E ? GROUND_SLIPPERINESS : 1.0F;
		float friction = this.field_70122_E ? slipperiness * AIR_DRAG : AIR_DRAG;
		this.func_213315_a(MoverType.SELF, this.func_213322_ci());
		Vector3d m = this.func_213322_ci();
		double y = m.field_72448_b;
		if (this.isFlyingInPlace()) {
			y *= 0.6D;
		} else {
			if (!this.func_189652_ae())
				y -= GRAVITY;
			y *= VERTICAL_DRAG;
		}
		this.func_213293_j(m.field_72450_a * friction, y, m.field_72449_c * friction);
	}

	/** Players flying in creative keep their height; everything else falls. */
	protected boolean isFlyingInPlace() {
		return false;
	}

	/** collideWithNearbyEntities: pushable neighbours are pushed apart. */
	protected void func_85033_bc() {
		List<Entity> near = this.field_70170_p.func_72839_b(this, this.func_174813_aQ());
		for (Entity other : near) {
			if (other.func_70104_M())
				this.func_82167_n(other);
		}
	}

	/** collideWithEntity */
	protected void func_82167_n(Entity other) {
		other.func_70108_f(this);
	}
}
