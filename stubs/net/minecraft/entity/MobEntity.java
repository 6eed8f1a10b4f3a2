// Stand-in for Minecraft 1.16.5's MobEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	protected int field_70728_aV;
	private boolean noAI;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
	}

	/** The attributes every mob starts from: the living ones plus a follow range of 16. */
	public static AttributeModifierMap.MutableAttribute func_233666_p_() {
		return LivingEntity.func_233639_cI_().func_233815_a_(Attributes.field_233819_b_, 16.0D);
	}

	/** enablePersistence: nothing despawns in the stand-in, so there is nothing to keep. */
	public void func_110163_bv() {
	}

	public void func_94061_f(boolean disable) {
		this.noAI = disable;
	}

	/** A mob without AI does not move itself. */
	@Override
	public boolean func_70613_aW() {
		return super.func_70613_aW() && !this.noAI;
	}

	public boolean func_213397_c(double distanceToClosestPlayer) {
		return true;
	}

	/** onInitialSpawn: a plain mob keeps the spawn data it was given. */
	@Nullable
	public ILivingEntityData func_213386_a(IServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
			@Nullable ILivingEntityData spawnData, @Nullable CompoundNBT dataTag) {
		return spawnData;
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_74757_a("NoAI", this.noAI);
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		if (nbt.func_74764_b("NoAI"))
			this.noAI = nbt.func_74767_n("NoAI");
	}
}
