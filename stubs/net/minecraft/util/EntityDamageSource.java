// Stand-in for Minecraft 1.16.5's EntityDamageSource (host, not rebuilt): only what this mod and the host call.
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** Damage an entity deals by itself (a player's hit): it is both the true and the immediate source. */
public class EntityDamageSource extends DamageSource {
	private final Entity entity;

	public EntityDamageSource(String damageType, Entity entity) {
		super(damageType);
		this.entity = entity;
	}

	@Override
	public Entity func_76346_g() {
		return this.entity;
	}

	@Override
	public Entity func_76364_f() {
		return this.entity;
	}
}
