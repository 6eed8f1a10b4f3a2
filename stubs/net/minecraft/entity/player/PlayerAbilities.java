// Stand-in for Minecraft 1.16.5's PlayerAbilities (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities {
	/** disableDamage */
	public boolean field_75102_a;
	public boolean field_75100_b;
	public boolean field_75101_c;
	public boolean field_75098_d;
	/** allowEdit */
	public boolean field_75099_e = true;
}
