// Stand-in for the optional Aperture Props mod's SlantSpawner (another mod, not rebuilt): only what this mod calls.
package org.lex.apertureprops.slant;

import java.util.UUID;

import net.minecraft.world.server.ServerWorld;
import net.portalmod.common.sorted.portal.PortalEnd;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portal.PortalManager;
import net.portalmod.core.init.EntityTypeInit;
import net.portalmod.core.math.Vec3;

/** Places portals in slanted planes, which the extended mod's placer (block faces only) cannot. */
public final class SlantSpawner {
	private SlantSpawner() {
	}

	/**
	 * Spawns the gun's end portal centred at position, lying in the plane of normal and up; the gun's old
	 * portal of this end closes. Returns the portal, or null when the world does not take it.
	 */
	public static PortalEntity spawn(ServerWorld world, UUID gunUUID, PortalEnd end, String hue, Vec3 position, Vec3 normal, Vec3 up) {
		PortalEntity portal = EntityTypeInit.PORTAL.get().func_200721_a(world);
		if (portal == null)
			return null;
		portal.setupSlanted(end, hue, gunUUID, position, normal, up);
		PortalManager.getInstance().closeGunPortal(world, gunUUID, end);
		return world.func_217376_c(portal) ? portal : null;
	}
}
