// Stand-in for Minecraft 1.16.5's DamageSource (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	/** IN_WALL */
	public static final DamageSource field_76368_d = new DamageSource("inWall");
	/** FALL */
	public static final DamageSource field_76379_h = new DamageSource("fall");
	/** OUT_OF_WORLD */
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld");
	/** CRAMMING */
	public static final DamageSource field_191291_g = new DamageSource("cramming");
	/** FLY_INTO_WALL */
	public static final DamageSource field_188406_j = new DamageSource("flyIntoWall");

	/** damageType */
	public final String field_76373_n;

	public DamageSource(String damageType) {
		this.field_76373_n = damageType;
	}

	/** A player's own hit (host). */
	public static DamageSource causePlayerDamage(net.minecraft.entity.player.PlayerEntity player) {
		return new EntityDamageSource("player", player);
	}

	/** getTrueSource: the entity ultimately responsible; none for an environmental source. */
	public Entity func_76346_g() {
		return null;
	}

	/** getImmediateSource: the entity that dealt the damage directly; none for an environmental source. */
	public Entity func_76364_f() {
		return null;
	}

	@Override
	public String toString() {
		return "DamageSource (" + field_76373_n + ")";
	}
}
