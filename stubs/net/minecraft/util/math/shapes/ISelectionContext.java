// Stand-in for Minecraft 1.16.5's ISelectionContext (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math.shapes;

import net.minecraft.entity.Entity;

/** Who a shape is asked for: an entity, or nobody in particular. */
public interface ISelectionContext {
	/** dummy: the context of no entity. */
	static ISelectionContext func_216377_a() {
		return EntitySelectionContext.DUMMY;
	}

	/** forEntity: the context of the given entity. */
	static ISelectionContext func_216374_a(Entity entity) {
		return new EntitySelectionContext(entity);
	}

	/** The entity the shape is asked for, or null. */
	Entity getEntity();
}
