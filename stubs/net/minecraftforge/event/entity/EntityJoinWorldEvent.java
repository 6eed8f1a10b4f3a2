// Stand-in for Forge 36's EntityJoinWorldEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** Posted by World.addEntity; cancelling keeps the entity out of the world. */
public class EntityJoinWorldEvent extends EntityEvent {
	private final World world;

	public EntityJoinWorldEvent(Entity entity, World world) {
		super(entity);
		this.world = world;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	public World getWorld() {
		return world;
	}
}
