// Stand-in for Minecraft 1.16.5's EntitySelectionContext (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

/** The selection context of one entity (or of none, for the dummy context). */
public class EntitySelectionContext implements ISelectionContext {
	static final EntitySelectionContext DUMMY = new EntitySelectionContext(null);

	private final Entity entity;

	EntitySelectionContext(Entity entity) {
		this.entity = entity;
	}

	public Entity getEntity() {
		return entity;
	}
}
