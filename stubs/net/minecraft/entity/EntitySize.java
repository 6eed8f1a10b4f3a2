// Stand-in for Minecraft 1.16.5's EntitySize (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

import net.minecraft.util.math.AxisAlignedBB;

public class EntitySize {
	public final float field_220315_a;
	public final float field_220316_b;
	public final boolean field_220317_c;

	public EntitySize(float width, float height, boolean fixed) {
		this.field_220315_a = width;
		this.field_220316_b = height;
		this.field_220317_c = fixed;
	}

	/** fixed: a size that does not scale with the entity. */
	public static EntitySize func_220311_c(float width, float height) {
		return new EntitySize(width, height, true);
	}

	/** flexible: a size that may scale. */
	public static EntitySize func_220314_b(float width, float height) {
		return new EntitySize(width, height, false);
	}

	/** createBoundingBox: the box of this size standing at the given feet position. */
	public AxisAlignedBB func_242285_a(double x, double y, double z) {
		double half = this.field_220315_a / 2.0D;
		return new AxisAlignedBB(x - half, y, z - half, x + half, y + this.field_220316_b, z + half);
	}

	@Override
	public String toString() {
		return "EntitySize[w=" + this.field_220315_a + ", h=" + this.field_220316_b + ", fixed=" + this.field_220317_c + "]";
	}
}
