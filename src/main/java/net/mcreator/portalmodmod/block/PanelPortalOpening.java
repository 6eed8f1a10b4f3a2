package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.compat.SlantedPortals;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEntity;

/**
 * Opens the panel's collision where a portal standing on its ramp is being crossed.
 */
public final class PanelPortalOpening {
    // How far behind the portal's plane the probe point lies.
    private static final double PROBE_DEPTH = 0.30D;

    // How far from the ramp's centre portals are searched for.
    private static final double PORTAL_REACH = 2.5D;

    private PanelPortalOpening() {
    }

    /**
     * Is the panel at {@code panelPos} open for the collision context's entity because a
     * portal on the panel's ramp lets it through?
     */
    public static boolean isOpen(BlockPos panelPos, BlockState panelState, ISelectionContext context) {
        // The panel stays closed whenever SlantedPortals reports it is unavailable.
        if (!SlantedPortals.isAvailable()) {
            return false;
        }

        Entity entity = context.getEntity();
        // A context with no entity never opens the panel.
        if (entity == null) {
            return false;
        }

        World world = entity.field_70170_p;
        if (world == null) {
            return false;
        }

        SlantedPlate ramp = SlantedPlate.of(world, panelPos, panelState);
        // A panel with no ramp has nothing to open.
        if (ramp == null) {
            return false;
        }

        Vector3d centre = ramp.getCenter();
        // A zero-size box at the ramp centre, grown by PORTAL_REACH on each side: 5 blocks across
        // on every axis.
        AxisAlignedBB search = new AxisAlignedBB(centre, centre).func_186662_g(PORTAL_REACH);

        for (PortalEntity portal : PortalEntity.getPortals(world, search, p -> true)) {
            // Only portals standing on this ramp count.
            if (!ramp.holdsPortalAt(portal.func_174813_aQ().func_189972_c())) {
                continue;
            }
            // The first portal that lets the entity cross is enough to open the panel.
            if (isCrossing(world, ramp, portal, context)) {
                return true;
            }
        }

        return false;
    }

    private static boolean isCrossing(World world, SlantedPlate ramp, PortalEntity portal, ISelectionContext context) {
        // With PROBE_DEPTH 0.30 the probe lies 0.3 blocks from the portal's position, against the
        // ramp normal. new BlockPos floors it to the block that contains that point.
        Vector3d probe = portal.func_213303_ch().func_178788_d(ramp.getNormal().func_186678_a(PROBE_DEPTH));
        // Probe a point just behind the portal's plane.
        return PortalEntity.shouldSkipCollision(world, new BlockPos(probe), context);
    }
}
