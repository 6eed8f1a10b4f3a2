// Stand-in for Minecraft 1.16.5's ItemEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.item;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** A dropped stack: falls (0.04 per tick), slides with drag, bounces a little, and despawns after 6000 ticks. */
public class ItemEntity extends Entity {
	private static final Random RANDOM = new Random();
	private static final int LIFETIME = 6000;

	private ItemStack item = ItemStack.field_190927_a;
	private int age;
	private float health = 5.0F;

	public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
		super(type, world);
	}

	/** A dropped stack at the position with a small random push, as a drop gets. */
	public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
		this(EntityType.field_200765_E, world);
		this.func_70107_b(x, y, z);
		this.field_70177_z = RANDOM.nextFloat() * 360.0F;
		this.func_213293_j(RANDOM.nextDouble() * 0.2D - 0.1D, 0.2D, RANDOM.nextDouble() * 0.2D - 0.1D);
		this.func_92058_a(stack);
	}

	public ItemStack func_92059_d() {
		return this.item;
	}

	public void func_92058_a(ItemStack stack) {
		this.item = stack;
	}

	@Override
	public void func_70071_h_() {
		if (this.item.func_190926_b()) {
			this.func_70106_y();
			return;
		}
		super.func_70071_h_();
		if (!this.func_189652_ae())
			this.func_213317_d(this.func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
		if (!this.field_70170_p.field_72995_K) {
			this.func_213315_a(MoverType.SELF, this.func_213322_ci());
			float friction = this.field_70122_E ? 0.6F * 0.98F : 0.98F;
			Vector3d m = this.func_213322_ci();
			double y = m.field_72448_b * 0.98D;
			if (this.field_70122_E && y < 0.0D)
				y *= -0.5D;
			this.func_213293_j(m.field_72450_a * friction, y, m.field_72449_c * friction);
		}
		this.age++;
		if (!this.field_70170_p.field_72995_K && this.age >= LIFETIME)
			this.func_70106_y();
	}

	/** attackEntityFrom: a dropped stack has 5 health and is gone when it runs out. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source) || this.field_70170_p.field_72995_K)
			return false;
		this.health -= amount;
		if (this.health <= 0.0F)
			this.func_70106_y();
		return true;
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		nbt.func_74768_a("Age", this.age);
		nbt.func_218657_a("Item", this.item.func_77955_b(new CompoundNBT()));
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		if (nbt.func_74764_b("Age"))
			this.age = nbt.func_74762_e("Age");
		if (nbt.func_74764_b("Item"))
			this.item = ItemStack.func_199557_a(nbt.func_74775_l("Item"));
	}
}
