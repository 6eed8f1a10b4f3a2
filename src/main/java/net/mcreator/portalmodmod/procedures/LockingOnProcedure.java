/*
 * Centers an entity on its block in x and z by running an aligned tp as that entity. This happens
 * only when the world is server side and has a server.
 */
package net.mcreator.portalmodmod.procedures;

import net.minecraft.entity.Entity;

public class LockingOnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			if (!_ent.field_70170_p.func_201670_d() && _ent.field_70170_p.func_73046_m() != null) {
				_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute align xz run tp @s ~0.5 ~ ~0.5");
			}
		}
	}
}
