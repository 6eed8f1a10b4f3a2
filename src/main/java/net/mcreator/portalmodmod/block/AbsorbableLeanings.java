package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.compat.SlantedPortals;
import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portal.PortalManager;

/**
 * Machinery shared by every leaning shape: absorb/cycle dispatch, the part cells of a
 * multi-cell leaning, the lookup from a point to its leaning plate, and the portalability
 * queries built on them.
 */
public final class AbsorbableLeanings {

    /** Half-size of the box searched for portals around a plate's centre. */
    private static final double PORTAL_REACH = 2.5;

    private AbsorbableLeanings() {}

    /**
     * Set on the current thread while this class places or clears a leaning's part cells.
     */
    private static final ThreadLocal<Boolean> REARRANGING = ThreadLocal.withInitial(() -> false);

    /**
     * True only while placeParts or clearParts runs on this thread. Each resets it in a finally
     * block, so a throwing setBlockState cannot leave it stuck at true.
     */
    public static boolean isRearranging() {
        return REARRANGING.get();
    }

    /**
     * A held wrench passes; otherwise the leaning absorbs like any absorbable, and closes its
     * portals if it is no longer portalable afterwards.
     */
    public static ActionResultType activate(World world, BlockPos pos, PlayerEntity player, Hand hand) {
        // A held wrench is checked before absorbing, so a wrench click never swaps the worn block.
        if (PanelWrenchHandler.isWrench(player.func_184586_b(hand))) {
            return ActionResultType.PASS;
        }
        ActionResultType result = Absorbables.absorb(world, pos, player, hand);
        // Only after a successful absorb. The newly worn block may not be portalable, and portals
        // already on the plate would otherwise stay.
        if (result == ActionResultType.SUCCESS) {
            closePortalsIfUnportalable(world, pos);
        }
        return result;
    }

    /**
     * Rolls the worn face to the next one; only on a leaning.
     */
    public static boolean cycleFace(World world, BlockPos pos, PlayerEntity player) {
        // Short-circuits, so Absorbables.cycleFace is never reached for a block that is not a
        // leaning.
        return LeaningShape.of(world.func_180495_p(pos).func_177230_c()) != null
                && Absorbables.cycleFace(world, pos, player);
    }

    /**
     * Steps the picture on a leaning that has picture cells and has absorbed a block. Returns
     * false elsewhere. A block that cannot carry a picture is reported on the client; the
     * step itself and its message happen on the server.
     */
    public static boolean cyclePicture(World world, BlockPos pos, PlayerEntity player) {
        LeaningShape shape = LeaningShape.of(world.func_180495_p(pos).func_177230_c());
        if (shape == null || !shape.hasPictureCells()) {
            return false;
        }
        AbsorbableTileEntity board = Absorbables.at(world, pos);
        Block worn = board == null ? null : board.getAbsorbed();
        if (worn == null) {
            return false;
        }
        // Checked on both sides, so both return false for an unpicturable block. Only the client
        // shows the message, so it appears once.
        if (!PanelMultiScreen.isEligible(worn)) {
            if (world.field_72995_K) {
                player.func_146105_b(new TranslationTextComponent("message.portalmod_mod.leaning_unpicturable"), true);
            }
            return false;
        }
        // Only the server changes the picture and reports the step. The client still returns true,
        // so both sides treat the click as handled.
        if (!world.field_72995_K) {
            // Passing canSplitPicture lets the cycle include SPLIT only on shapes that allow it.
            AbsorbablePicture picture = board.cyclePicture(shape.canSplitPicture());
            player.func_146105_b(new TranslationTextComponent(picture.getMessageKey(shape)), true);
        }
        return true;
    }

    /**
     * Resolves a leaning's placement: its held state, or null where any part cell is not
     * replaceable.
     */
    @Nullable
    public static BlockState stateForPlacement(BlockItemUseContext context, BlockState state, LeaningShape shape) {
        // A refused base state stays refused.
        if (state == null) {
            return null;
        }
        Direction facing = state.func_177229_b(HorizontalBlock.field_185512_D);
        // Only the extra part cells are tested here, not pos itself. One occupied part cell
        // rejects the whole placement.
        return cellsFree(context.func_195991_k(), context.func_195995_a(), shape, facing) ? state : null;
    }

    /**
     * A cell counts as free when its material is replaceable.
     */
    private static boolean cellsFree(IWorld world, BlockPos pos, LeaningShape shape, Direction facing) {
        for (BlockPos offset : shape.extraCells(facing)) {
            if (!world.func_180495_p(pos.func_177971_a(offset)).func_185904_a().func_76222_j()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills every part cell of a freshly placed leaning, waterlogging each part that
     * replaces a water source.
     */
    public static void placeParts(IWorld world, BlockPos pos, BlockState state) {
        LeaningShape shape = LeaningShape.of(state.func_177230_c());
        if (shape == null) {
            return;
        }
        Direction facing = state.func_177229_b(HorizontalBlock.field_185512_D);
        // Raised around the whole loop, so every part placement below sees isRearranging() as
        // true.
        REARRANGING.set(true);
        try {
            for (BlockPos offset : shape.extraCells(facing)) {
                BlockPos cell = pos.func_177971_a(offset);
                // An offset with no part state is skipped, and that cell is left as it was.
                BlockState part = AbsorbableLeaningPartBlock.forOwner(offset);
                if (part != null) {
                    // Only a water source waterlogs the part. Flowing water yields WATERLOGGED
                    // false.
                    boolean water = world.func_204610_c(cell).func_206886_c() == Fluids.field_204546_a;
                    // Flag 3 notifies neighbours and sends the change to clients.
                    world.func_180501_a(cell,
                            part.func_206870_a(AbsorbableLeaningPartBlock.WATERLOGGED, water), 3);
                }
            }
        } finally {
            REARRANGING.set(false);
        }
    }

    /**
     * Removes a leaning's own part cells, leaving parts owned by any other position alone.
     * Waterlogged parts turn back into water source, the rest into air.
     */
    public static void clearParts(IWorld world, BlockPos pos, BlockState state) {
        LeaningShape shape = LeaningShape.of(state.func_177230_c());
        if (shape == null) {
            return;
        }
        Direction facing = state.func_177229_b(HorizontalBlock.field_185512_D);
        REARRANGING.set(true);
        try {
            for (BlockPos offset : shape.extraCells(facing)) {
                BlockPos cell = pos.func_177971_a(offset);
                BlockState standing = world.func_180495_p(cell);
                // Only parts whose owner resolves to this pos are removed. A part belonging to
                // another leaning in the same cell survives.
                if (standing.func_177230_c() instanceof AbsorbableLeaningPartBlock
                        && AbsorbableLeaningPartBlock.ownerOf(standing, cell).equals(pos)) {
                    // A waterlogged part is restored as a still water source, not falling water.
                    // Any other part becomes air.
                    world.func_180501_a(cell,
                            standing.func_177229_b(AbsorbableLeaningPartBlock.WATERLOGGED)
                                    ? Fluids.field_204546_a.func_207204_a(false).func_206883_i()
                                    : Blocks.field_150350_a.func_176223_P(), 3);
                }
            }
        } finally {
            REARRANGING.set(false);
        }
    }

    /**
     * The plate of the leaning owning pos, or null where no leaning stands there.
     */
    @Nullable
    public static SlantedPlate plateAt(World world, BlockPos pos) {
        return plateAt(pos, world.func_180495_p(pos));
    }

    /** As plateAt, for an owning pos whose state the caller already holds. */
    @Nullable
    public static SlantedPlate plateAt(BlockPos pos, BlockState state) {
        LeaningShape shape = LeaningShape.of(state.func_177230_c());
        // pos must be the owning position. The plate is built from this state's shape and facing.
        return shape == null ? null
                : shape.plate(pos, state.func_177229_b(HorizontalBlock.field_185512_D));
    }

    /**
     * The plate a cell stands on: a leaning's own, or for a part cell its owner's, but only
     * when the owner is on the same level. Null otherwise.
     */
    @Nullable
    public static SlantedPlate footingPlateAt(World world, BlockPos cell) {
        BlockState state = world.func_180495_p(cell);
        if (state.func_177230_c() instanceof AbsorbableLeaningPartBlock) {
            BlockPos ownerPos = AbsorbableLeaningPartBlock.ownerOf(state, cell);
            // An owner on another level gives null, so a cell above or below the plate's level
            // does not stand on it.
            return ownerPos.func_177956_o() == cell.func_177956_o() ? plateAt(world, ownerPos) : null;
        }
        return plateAt(cell, state);
    }

    /**
     * The plate containing a world point — checked in the cell it falls in, then in its
     * neighbours. Null where no plate contains it.
     */
    @Nullable
    public static SlantedPlate findPlateAt(World world, Vector3d point) {
        // BlockPos from a Vector3d floors each coordinate.
        BlockPos cell = new BlockPos(point);
        SlantedPlate own = plateOwnedAt(world, cell);
        if (own != null && own.contains(point)) {
            return own;
        }
        // A point on a plate's surface can floor into a neighbouring cell. For example, y exactly
        // 65.0 lands in the cell above a plate ending there. Only the six face neighbours are
        // tried, and the first containing plate wins.
        for (Direction direction : Direction.values()) {
            SlantedPlate plate = plateOwnedAt(world, cell.func_177972_a(direction));
            if (plate != null && plate.contains(point)) {
                return plate;
            }
        }
        return null;
    }

    /**
     * Unlike footingPlateAt, this follows a part to its owner at any level.
     */
    @Nullable
    private static SlantedPlate plateOwnedAt(World world, BlockPos cell) {
        BlockState state = world.func_180495_p(cell);
        if (state.func_177230_c() instanceof AbsorbableLeaningPartBlock) {
            return plateAt(world, AbsorbableLeaningPartBlock.ownerOf(state, cell));
        }
        return plateAt(cell, state);
    }

    /**
     * Whether the leaning's portal face is portalable.
     */
    public static boolean isPortalable(World world, SlantedPlate plate) {
        // Always tests the owner's fixed PORTAL_FACE, whatever face was hit.
        return Absorbables.isPortalable(world, plate.getOwnerPos(), AbsorbableLeaningBlock.PORTAL_FACE);
    }

    /**
     * Whether the plate's normal points along the hit face's direction.
     */
    public static boolean facesShooter(SlantedPlate plate, Direction face) {
        // Strictly positive, so a face perpendicular to the plate gives false. Example: normal (0,
        // 0.707, 0.707) with UP gives 0.707 and passes; DOWN gives -0.707 and fails.
        return plate.getNormal().func_72430_b(Vector3d.func_237491_b_(face.func_176730_m())) > 0;
    }

    /**
     * Whether a portal can be placed on a leaning plate at a hit, or null where no plate lies.
     */
    @Nullable
    public static Boolean portalabilityAtHit(World world, Vector3d point, Direction face) {
        // Returns null rather than false, so a caller can tell "no plate here" from "plate
        // refuses".
        SlantedPlate plate = findPlateAt(world, point);
        if (plate == null) {
            return null;
        }
        // Requires slanted portal support, a hit from the plate's front, a portalable board
        // and a run able to hold a portal.
        return SlantedPortals.isAvailable() && facesShooter(plate, face) && isPortalable(world, plate)
                && SlantedRun.lone(world, plate).canHoldPortal();
    }

    /**
     * Schedules removal of the portals held by the plate of the leaning at pos. No-op on the
     * client or where there is no plate.
     */
    public static void closePortalsOn(World world, BlockPos pos, BlockState state) {
        // Portal removal happens only on the server.
        if (world.field_72995_K) {
            return;
        }
        SlantedPlate plate = plateAt(pos, state);
        if (plate == null) {
            return;
        }
        Vector3d center = plate.getCenter();
        // The box extends 2.5 each way from the centre. A centre of (10.5, 64.5, 3.5) gives a box
        // from (8, 62, 1) to (13, 67, 6).
        AxisAlignedBB search = new AxisAlignedBB(center, center).func_186662_g(PORTAL_REACH);
        for (PortalEntity portal : PortalEntity.getPortals(world, search, p -> true)) {
            // The box only narrows the candidates. A portal closes only if the plate holds its
            // bounding-box centre.
            if (plate.holdsPortalAt(portal.func_174813_aQ().func_189972_c())) {
                PortalmodModMod.LOGGER.info("leaning: board at {} closes portal at {}",
                        pos, portal.func_233580_cy_());
                PortalManager.getInstance().scheduleRemoval(portal);
            }
        }
    }

    /**
     * Closes the portals on a leaning whose portal face is no longer portalable.
     */
    public static void closePortalsIfUnportalable(World world, BlockPos pos) {
        // The state is read afresh, since the block at pos may have changed during the absorb.
        BlockState state = world.func_180495_p(pos);
        if (LeaningShape.of(state.func_177230_c()) != null
                && !Absorbables.isPortalable(world, pos, AbsorbableLeaningBlock.PORTAL_FACE)) {
            closePortalsOn(world, pos, state);
        }
    }
}
