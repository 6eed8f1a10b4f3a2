// Stand-in for Forge 36's EntityTeleportEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraftforge.event.entity.EntityEvent;

/** Posted before an entity is teleported to the target; cancelling keeps it in place. */
public class EntityTeleportEvent extends EntityEvent {
	public EntityTeleportEvent(Entity entity, double targetX, double targetY, double targetZ) {
		super(entity);
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
