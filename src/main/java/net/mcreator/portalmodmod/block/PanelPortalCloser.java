package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portal.PortalManager;

/**
 * Closes the portals that a panel's screens or housing can no longer hold.
 */
public final class PanelPortalCloser {
    /**
     * Sentinel for "every surface cell"; screenCells checks for it before any per-cell index
     * lookup, so it must not equal a real screen index.
     */
    private static final int ANY_SCREEN = -1;

    private PanelPortalCloser() {
    }

    public static void closePortalsOn(World world, BlockPos panelPos) {
        // Uses whatever state is in the world at panelPos right now.
        closePortalsOn(world, panelPos, world.func_180495_p(panelPos));
    }

    public static void closePortalsOn(World world, BlockPos panelPos, BlockState state) {
        // Every screen of the panel
        closePortalsOn(world, panelPos, state, ANY_SCREEN);
    }

    /**
     * Closes the portals held up by the cells of the screen at {@code screenIndex} (or by
     * any surface cell for {@link #ANY_SCREEN}), and the portals riding the panel's ramp.
     */
    public static void closePortalsOn(World world, BlockPos panelPos, BlockState state, int screenIndex) {
        // Returns early unless the block is an AnimatedPanelBlock; screenCells casts to it without
        // checking again.
        if (world.field_72995_K || !(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return;
        }

        BlockPos[] cells = screenCells(world, panelPos, state, screenIndex);
        // No cells means nothing to close, and this keeps cells[0] below from failing on an empty
        // array.
        if (cells.length == 0) {
            return;
        }

        // Only inspect the portals near this panel.
        AxisAlignedBB search = new AxisAlignedBB(cells[0]);
        // Starts from cells[0] and folds every cell in; adding cells[0] a second time changes
        // nothing.
        for (BlockPos cell : cells) {
            search = search.func_111270_a(new AxisAlignedBB(cell));
        }
        search = search.func_186662_g(2.0D);

        // A portal on a slanted surface has no cell behind it, so it is checked against the ramp
        SlantedPlate ramp = SlantedPlate.of(world, panelPos, state);

        // holdsUp is tried first, so the ramp is only consulted for portals that no non-housing
        // cell holds up. Each matching portal is scheduled, not removed here.
        for (PortalEntity portal : PortalEntity.getPortals(world, search, p -> true)) {
            if (holdsUp(world, portal, cells) || sitsOnRamp(portal, ramp)) {
                PortalmodModMod.LOGGER.info("panel-wave: panel at {} closes portal at {}",
                        panelPos, portal.func_233580_cy_());
                PortalManager.getInstance().scheduleRemoval(portal);
            }
        }
    }

    /**
     * Closes the portals that stand on the panel's housing face.
     */
    public static void closePortalsOnHousing(World world, BlockPos panelPos, BlockState state) {
        if (world.field_72995_K || !(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return;
        }

        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        // The housing uses occupied cells, not surface cells, and takes no screen index or ramp.
        BlockPos[] cells = block.getOccupiedCells(state, panelPos);
        if (cells.length == 0) {
            return;
        }

        AxisAlignedBB search = new AxisAlignedBB(cells[0]);
        for (BlockPos cell : cells) {
            search = search.func_111270_a(new AxisAlignedBB(cell));
        }
        search = search.func_186662_g(2.0D);

        for (PortalEntity portal : PortalEntity.getPortals(world, search, p -> true)) {
            if (standsOnHousing(world, portal, cells)) {
                PortalmodModMod.LOGGER.info("panel-wave: panel at {} closes housing portal at {}",
                        panelPos, portal.func_233580_cy_());
                PortalManager.getInstance().scheduleRemoval(portal);
            }
        }
    }

    // The counterpart of holdsUp: only cells whose housing face the portal stands on count.
    private static boolean standsOnHousing(World world, PortalEntity portal, BlockPos[] cells) {
        Direction face = portal.func_174811_aO();
        List<BlockPos> behind = portal.getBlocksBehind();
        for (BlockPos cell : cells) {
            // A cell counts only if it is behind the portal and the block there shows its housing
            // face in the portal's direction.
            if (behind.contains(cell) && isHousingFaceAt(world, cell, face)) {
                return true;
            }
        }
        return false;
    }

    /** The cells covered by the one screen being closed against, or all of them. */
    private static BlockPos[] screenCells(World world, BlockPos panelPos, BlockState state, int screenIndex) {
        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        BlockPos[] cells = block.getSurfaceCells(state, panelPos);
        // For ANY_SCREEN the surface cells are returned exactly as the block gives them.
        if (screenIndex == ANY_SCREEN) {
            return cells;
        }

        // The origin is computed once, and every cell's screen index is looked up relative to it.
        BlockPos origin = block.getPanelOrigin(state, panelPos);
        List<BlockPos> owned = new ArrayList<>(cells.length);
        for (BlockPos cell : cells) {
            if (block.screenIndexForCell(world, state, origin, cell) == screenIndex) {
                owned.add(cell);
            }
        }
        // May be empty when no cell belongs to the index; closePortalsOn then closes nothing.
        return owned.toArray(new BlockPos[0]);
    }

    /**
     * Does the panel carry this portal?
     *
     * A portal standing on the housing face of a cell is not counted here; that case
     * belongs to {@link #closePortalsOnHousing}.
     */
    private static boolean holdsUp(World world, PortalEntity portal, BlockPos[] cells) {
        Direction face = portal.func_174811_aO();
        List<BlockPos> behind = portal.getBlocksBehind();
        for (BlockPos cell : cells) {
            // The negated housing test means holdsUp and standsOnHousing split the cells behind a
            // portal between them, so neither closer handles the other's case.
            if (behind.contains(cell) && !isHousingFaceAt(world, cell, face)) {
                return true;
            }
        }
        return false;
    }

    // Reads the block actually in the world at the cell.
    private static boolean isHousingFaceAt(World world, BlockPos cell, Direction face) {
        // Any other block at the cell counts as no housing face, so holdsUp treats that cell as
        // holding the portal.
        BlockState state = world.func_180495_p(cell);
        return state.func_177230_c() instanceof AnimatedPanelBlock
                && ((AnimatedPanelBlock) state.func_177230_c()).isHousingFace(state, face);
    }

    /** Does this portal ride one of the panel's own ramps? */
    private static boolean sitsOnRamp(PortalEntity portal, SlantedPlate ramp) {
        // A null ramp never holds a portal.
        return ramp != null && ramp.holdsPortalAt(portal.func_174813_aQ().func_189972_c());
    }
}
