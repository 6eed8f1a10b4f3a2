// Stand-in for the extended mod (portalmod)'s Cube (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.cube;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;
import net.portalmod.common.entities.TestElementEntity;

/** The weighted storage cube. */
public class Cube extends TestElementEntity {
	public Cube(EntityType<? extends Cube> type, World world) {
		super(type, world);
	}
}
