// Stand-in for the extended mod (portalmod)'s PortalManager (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

import java.util.UUID;

import net.minecraft.world.World;

/** Closes portals. */
public class PortalManager {
	private static final PortalManager INSTANCE = new PortalManager();

	public static PortalManager getInstance() {
		return INSTANCE;
	}

	/** Closes the portal: it is removed at once, and its world drops it on its next entity tick. */
	public void scheduleRemoval(PortalEntity portal) {
		if (portal.func_70089_S())
			portal.func_70106_y();
	}

	/** Closes the gun's portals of that end in the world (before it opens a new one). */
	public void closeGunPortal(World world, UUID gunUUID, PortalEnd end) {
		for (PortalEntity old : PortalEntity.getPortals(world, PortalEntity.EVERYWHERE, p -> p.getGunUUID().equals(gunUUID) && p.getEnd() == end))
			scheduleRemoval(old);
	}
}
