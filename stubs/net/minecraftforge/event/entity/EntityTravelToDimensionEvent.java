// Stand-in for Forge 36's EntityTravelToDimensionEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

/** Posted before an entity changes dimension; cancelling keeps it where it is. */
public class EntityTravelToDimensionEvent extends EntityEvent {
	public EntityTravelToDimensionEvent(Entity entity, RegistryKey<World> dimension) {
		super(entity);
	}

	@Override
	public boolean isCancelable() {
		return true;
	}
}
