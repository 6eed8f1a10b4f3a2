// Stand-in for the extended mod (portalmod)'s TestElementEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.entities;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.portalmod.common.sorted.faithplate.Flingable;

/**
 * A test element (cube and the like). It can fizzle: it then floats for FIZZLE_TICKS ticks and is
 * removed. It remembers whether a faith plate flung it (until it lands).
 */
public abstract class TestElementEntity extends LivingEntity implements Flingable {
	public static final int FIZZLE_TICKS = 40;

	private boolean fizzling;
	private int fizzleTicks;
	private boolean flinging;

	protected TestElementEntity(EntityType<? extends TestElementEntity> type, World world) {
		super(type, world);
	}

	public boolean isFizzling() {
		return fizzling;
	}

	public void startFizzling() {
		if (fizzling)
			return;
		fizzling = true;
		fizzleTicks = 0;
		this.func_189654_d(true);
		this.func_213293_j(0.0, 0.0, 0.0);
	}

	/** Whether a dropper made it: nothing asks, so it is not kept. */
	public void setFromDropper(boolean fromDropper) {
	}

	@Override
	public void setFlinging(boolean flinging) {
		this.flinging = flinging;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (flinging && this.field_70122_E)
			flinging = false;
		if (fizzling && ++fizzleTicks >= FIZZLE_TICKS && !this.field_70170_p.field_72995_K)
			this.func_70106_y();
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		super.func_213281_b(nbt);
		nbt.func_74757_a("Fizzling", fizzling);
		nbt.func_74768_a("FizzleTicks", fizzleTicks);
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		super.func_70037_a(nbt);
		fizzling = nbt.func_74767_n("Fizzling");
		fizzleTicks = nbt.func_74762_e("FizzleTicks");
	}
}
