// Stand-in for Minecraft 1.16.5's Vector2f (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.vector;

/** An immutable 2D vector of floats. */
public class Vector2f {
	/** ZERO */
	public static final Vector2f field_189974_a = new Vector2f(0.0F, 0.0F);

	/** x */
	public final float field_189982_i;
	/** y */
	public final float field_189983_j;

	public Vector2f(float x, float y) {
		this.field_189982_i = x;
		this.field_189983_j = y;
	}
}
