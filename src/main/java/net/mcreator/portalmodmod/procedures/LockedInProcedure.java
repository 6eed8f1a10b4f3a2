/*
 * Centers an entity on its block in x and z on the server side. It then zeroes the entity's yaw
 * and pitch together with their previous-tick, head and body copies, so no leftover turn is
 * interpolated.
 */
package net.mcreator.portalmodmod.procedures;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;

public class LockedInProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			Entity _ent = entity;
			if (!_ent.field_70170_p.func_201670_d() && _ent.field_70170_p.func_73046_m() != null) {
				// align xz floors the coordinates and +0.5 centers them: x 12.8 becomes 12.5, and
				// x -3.2 becomes -3.5.
				_ent.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN().func_197031_a().func_197033_a(4), "execute align xz run tp @s ~0.5 ~ ~0.5");
			}
		}
		{
			Entity _ent = entity;
			_ent.field_70177_z = (float) (0);
			_ent.field_70125_A = (float) (0);
			_ent.func_181013_g(_ent.field_70177_z);
			_ent.func_70034_d(_ent.field_70177_z);
			_ent.field_70126_B = _ent.field_70177_z;
			_ent.field_70127_C = _ent.field_70125_A;
			if (_ent instanceof LivingEntity) {
				((LivingEntity) _ent).field_70760_ar = ((LivingEntity) _ent).field_70177_z;
				((LivingEntity) _ent).field_70758_at = ((LivingEntity) _ent).field_70177_z;
			}
		}
	}
}
