// Stand-in for Forge 36's EntityEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraftforge.eventbus.api.Event;

public class EntityEvent extends Event {
	private final Entity entity;

	public EntityEvent(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}

	/**
	 * Posted when an entity's size is recalculated for a pose; the host applies getNewSize() and
	 * getNewEyeHeight() afterwards. Both start as the size and eye height the entity would take.
	 */
	public static class Size extends EntityEvent {
		private EntitySize newSize;
		private float newEyeHeight;

		public Size(Entity entity, EntitySize size, float defaultEyeHeight) {
			super(entity);
			this.newSize = size;
			this.newEyeHeight = defaultEyeHeight;
		}

		public EntitySize getNewSize() {
			return newSize;
		}

		public void setNewSize(EntitySize size) {
			newSize = size;
		}

		public float getNewEyeHeight() {
			return newEyeHeight;
		}

		public void setNewEyeHeight(float eyeHeight) {
			newEyeHeight = eyeHeight;
		}
	}
}
