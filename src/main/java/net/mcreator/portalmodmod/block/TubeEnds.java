package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * The operations on a tube's mouth shared by every kind of end: its footprint, the parts it places, the
 * redstone it listens to, which side a click picks, and the linking and unlinking of tubes.
 */
public final class TubeEnds {

    private TubeEnds() {}

    /**
     * The two directions spanning the footprint of a mouth whose hub faces {@code facing}. Both are
     * perpendicular to the facing's axis and depend on nothing else.
     */
    public static Direction[] across(Direction facing) {
        switch (facing.func_176740_k()) {
            // All returned directions point the positive way, so the hub is the corner with the
            // lowest coordinates on both.
            case X: return new Direction[] { Direction.UP, Direction.SOUTH };
            case Y: return new Direction[] { Direction.EAST, Direction.SOUTH };
            default: return new Direction[] { Direction.EAST, Direction.UP };
        }
    }

    /**
     * Every cell of a mouth's footprint, hub first. Corner {@code i} is the hub offset by the bits of {@code i},
     * low bit along {@link #across}{@code (facing)[0]}, high bit along {@code [1]}.
     */
    public static BlockPos[] footprint(BlockPos hub, Direction facing) {
        Direction[] across = across(facing);
        BlockPos[] cells = new BlockPos[4];
        for (int i = 0; i < cells.length; i++) {
            BlockPos cell = hub;
            // Corner 0 is the hub, 1 is one step along [0], 2 is one step along [1], and 3 is
            // both.
            if ((i & 1) != 0) cell = cell.func_177972_a(across[0]);
            if ((i & 2) != 0) cell = cell.func_177972_a(across[1]);
            cells[i] = cell;
        }
        return cells;
    }

    /** Which hub a part at {@code cell} belongs to when it sits in corner {@code index}. */
    public static BlockPos hubOfCorner(Direction facing, int index, BlockPos cell) {
        Direction[] across = across(facing);
        BlockPos hub = cell;
        // Inverse of footprint: hubOfCorner(facing, i, footprint(hub, facing)[i]) returns hub.
        if ((index & 1) != 0) hub = hub.func_177972_a(across[0].func_176734_d());
        if ((index & 2) != 0) hub = hub.func_177972_a(across[1].func_176734_d());
        return hub;
    }

    /**
     * The centre of the mouth's face on {@code side}: the middle of the footprint, pushed half a block
     * toward {@code side}.
     */
    public static Vector3d mouth(BlockPos hub, Direction facing, Direction side) {
        Direction[] across = across(facing);
        // Hub facing UP at (0,0,0), side UP: centre (0.5,0.5,0.5) plus (0.5,0,0) and (0,0,0.5),
        // then (0,0.5,0) gives (1,1,1).
        return Vector3d.func_237489_a_(hub)
                .func_178787_e(halfOf(across[0]))
                .func_178787_e(halfOf(across[1]))
                .func_178787_e(halfOf(side));
    }

    /** The mouth point on {@code side}, pulled back half a block into the end. */
    public static Vector3d boreCentre(BlockPos hub, Direction facing, Direction side) {
        return mouth(hub, facing, side).func_178788_d(halfOf(side));
    }

    /** {@link #mouth} for the common case of the mouth looking out along its own facing. */
    public static Vector3d mouth(BlockPos hub, Direction facing) {
        return mouth(hub, facing, facing);
    }

    private static Vector3d halfOf(Direction direction) {
        return new Vector3d(0.5 * direction.func_82601_c(), 0.5 * direction.func_96559_d(),
                0.5 * direction.func_82599_e());
    }

    /** The hub at {@code pos}, whether it is one or a part of one, or null when it is neither. */
    @Nullable
    public static BlockPos hubAt(IBlockReader world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() instanceof VacuumTubeEndBlock) return pos.func_185334_h();
        if (state.func_177230_c() instanceof VacuumTubeEndPartBlock)
            return VacuumTubeEndPartBlock.hubOf(state, pos);
        return null;
    }

    /** The tube mouth at {@code pos}, hub entity, part block or dropper alike. */
    @Nullable
    public static TubeEnd at(IBlockReader world, BlockPos pos) {
        TileEntity here = world.func_175625_s(pos);
        // Checked in order: the tile is itself an end, then a dropper's end, then a part resolved
        // to its hub's tile.
        if (here instanceof TubeEnd) return (TubeEnd) here;
        if (here instanceof CubeDropperTubeHolder)
            return ((CubeDropperTubeHolder) here).portalmodmodTubeEnd();
        BlockPos hub = hubAt(world, pos);
        // Without this check, a hub whose tile is not an end would be looked up a second time.
        if (hub == null || hub.equals(pos)) return null;
        TileEntity hubTile = world.func_175625_s(hub);
        return hubTile instanceof TubeEnd ? (TubeEnd) hubTile : null;
    }

    /** Whether {@code hub} is a dropper whose tube end is linked. */
    public static boolean isDropper(IBlockReader world, BlockPos hub) {
        TileEntity tileEntity = world.func_175625_s(hub);
        return tileEntity instanceof CubeDropperTubeHolder
                && ((CubeDropperTubeHolder) tileEntity).portalmodmodTubeEnd().isLinked();
    }

    /**
     * Where a cube held by a dropper is placed, given its height: resting on the dropper's floor, with
     * the height clamped to {@link #DROPPER_BORE}.
     */
    public static Vector3d dropperHold(BlockPos hub, double size) {
        // Negative heights count as 0 and tall ones as 1.75. Size 1 puts the centre at hub.y -
        // 0.8125 + 0.5 + 0.01, which is hub.y - 0.3025; x and z land on the footprint's centre
        // line.
        double rising = Math.min(Math.max(size, 0.0), DROPPER_BORE);
        return new Vector3d(hub.func_177958_n() + 1,
                hub.func_177956_o() + DROPPER_FLOOR + rising / 2.0 + 0.01,
                hub.func_177952_p() + 1);
    }

    /** The floor a held cube rests on, relative to the hub's y (see {@link #dropperHold}). */
    public static final double DROPPER_FLOOR = -0.8125;

    /** The largest height a held cube is counted as. */
    public static final double DROPPER_BORE = 1.75;

    /** Whether every cell of the footprint other than the clicked one can be placed into. */
    public static boolean roomFor(BlockItemUseContext context, BlockPos hub, Direction facing) {
        for (BlockPos cell : footprint(hub, facing)) {
            // The clicked cell is already being placed into by this use, so it is not tested
            // again.
            if (cell.equals(context.func_195995_a())) continue;
            BlockItemUseContext cellContext = BlockItemUseContext.func_221536_a(context, cell, context.func_196000_l());
            if (!cellContext.func_196012_c()) return false;
        }
        return true;
    }

    /** Place the parts of a mouth around {@code hub}: every cell but corner zero, which is the hub. */
    public static void placeCompanions(World world, BlockPos hub, Direction facing, MouthKind kind) {
        BlockPos[] cells = footprint(hub, facing);
        for (int i = 1; i < cells.length; i++)
            world.func_180501_a(cells[i], VacuumTubeEndPartBlock.forCorner(facing, i, kind), 3);
    }

    /** True when any cell of the footprint receives redstone power. */
    public static boolean poweredAnywhere(World world, BlockPos hub, Direction facing) {
        for (BlockPos cell : footprint(hub, facing))
            if (world.func_175640_z(cell)) return true;
        return false;
    }

    /** Take down a whole mouth around {@code hub}: unlink its tubes, then remove its parts. Server side only. */
    public static void breakEnd(World world, BlockPos hub, Direction facing) {
        if (world.field_72995_K) return;
        // Unlink first, while the hub's tile still resolves and can list its partners.
        unlinkAll(world, hub);
        // Parts of this hub only, so a neighbouring mouth's parts are left alone.
        for (BlockPos cell : footprint(hub, facing)) {
            BlockState state = world.func_180495_p(cell);
            if (state.func_177230_c() instanceof VacuumTubeEndPartBlock
                    && hub.equals(VacuumTubeEndPartBlock.hubOf(state, cell)))
                world.func_217377_a(cell, false);
        }
    }

    /**
     * Which side a click lands a tube on.
     *
     * <p>A clicked face on the facing's axis is used directly. Otherwise the side is picked by which half
     * of the clicked block, along that axis, the hit lies in.</p>
     */
    public static Direction sideFromClick(Direction facing, Direction face, Vector3d hit, BlockPos hub) {
        // A face on the facing's axis already names one of the two tube sides.
        if (face != null && face.func_176740_k() == facing.func_176740_k()) return face;
        double position = along(hit.func_178786_a(hub.func_177958_n(), hub.func_177956_o(),
                hub.func_177952_p()), facing.func_176740_k());
        // Measured from the hub's low corner along the axis; e.g. 0.7 picks the positive side and
        // 0.3 the negative.
        boolean above = position >= 0.5;
        return Direction.func_181076_a(above ? Direction.AxisDirection.POSITIVE : Direction.AxisDirection.NEGATIVE,
                facing.func_176740_k());
    }

    private static double along(Vector3d vec, Direction.Axis axis) {
        return axis.func_196051_a(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
    }

    /**
     * Attempt to put a tube between two mouths.
     *
     * @return the reason it was refused, or null when the link now stands
     */
    @Nullable
    public static String link(World world, BlockPos from, Direction fromSide, BlockPos to, Direction toSide) {
        // Every check comes before any write, so a refused link leaves both ends as they were.
        if (from.equals(to)) return "actionbar.portalmod_mod.vacuum_tube.same_end";
        TubeEnd a = at(world, from);
        TubeEnd b = at(world, to);
        if (a == null || b == null) return "actionbar.portalmod_mod.vacuum_tube.gone";
        if (a.getPartners().contains(to)) return "actionbar.portalmod_mod.vacuum_tube.already_linked";
        if (a.getPartners().size() >= a.maxTubes() || b.getPartners().size() >= b.maxTubes())
            return "actionbar.portalmod_mod.vacuum_tube.full";
        if (a.getTube(fromSide) != null || b.getTube(toSide) != null)
            return "actionbar.portalmod_mod.vacuum_tube.side_taken";
        if (!a.addTube(fromSide, to)) return "actionbar.portalmod_mod.vacuum_tube.side_taken";
        if (!b.addTube(toSide, from)) {
            // Undoes a's record when b refuses, so a link is never held by one end only.
            a.removeTube(to);
            return "actionbar.portalmod_mod.vacuum_tube.side_taken";
        }
        // The link is recorded and filled only once both ends have accepted it.
        TubeLinks.link(world, from, to);
        TubeFills.build(world, from, to);
        return null;
    }

    /** Take one link down from both ends and forget it. */
    public static void unlink(World world, BlockPos a, BlockPos b) {
        // Fills are cleared first, while both ends still hold the link. Each end is then cleared
        // on its own, so a vanished end does not stop the other.
        TubeFills.clear(world, a, b);
        TubeEnd endA = at(world, a);
        if (endA != null) endA.removeTube(b);
        TubeEnd endB = at(world, b);
        if (endB != null) endB.removeTube(a);
        TubeLinks.unlink(world, a, b);
    }

    /**
     * Take down every link the end at {@code at} holds. When there is no end there any more, its
     * recorded links are forgotten instead.
     */
    public static void unlinkAll(World world, BlockPos at) {
        TubeEnd a = at(world, at);
        if (a == null) {
            TubeLinks.forget(world, at);
            return;
        }
        // Iterates a copy because unlink removes entries from the end's partner set.
        for (BlockPos partner : new ArrayList<>(a.getPartners()))
            unlink(world, at, partner);
    }

    /** The mouths the end at {@code at} is linked to, or an empty list when there is no end. */
    public static List<BlockPos> partnersOf(IBlockReader world, BlockPos at) {
        TubeEnd a = at(world, at);
        return a == null ? new ArrayList<>() : new ArrayList<>(a.getPartners());
    }

}
