package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// A two-block animated panel (lower and upper half) that animates as one unit. The lower half owns the block
// entity.
public class TallPanelBlock extends AnimatedPanelBlock {

    public static final BooleanProperty UPPER = BooleanProperty.func_177716_a("upper");

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // Every state of this block carries UPPER next to the inherited properties.
        builder.func_206894_a(UPPER);
    }

    // How far in front of the upper half the plate reaches.
    static final int PLATE_REACH = 2;

    // Screen indices of the lower and upper halves.
    static final int LOWER_SCREEN = 0;
    static final int UPPER_SCREEN = 1;

    public static Direction upward(BlockState state) {
        return orientDirection(Direction.UP, state);
    }

    // UP rolled by the rotation, then oriented onto the facing.
    public static Direction upward(Direction facing, int rotation) {
        return faceDirection(rolledDirection(Direction.UP, rotation), facing);
    }

    @Override
    public BlockPos getPanelOrigin(BlockState state, BlockPos pos) {
        // The upper half's origin is one cell back against upward; the lower half is its own
        // origin.
        return state.func_177229_b(UPPER) ? pos.func_177972_a(upward(state).func_176734_d()) : pos;
    }

    @Override
    public BlockPos[] getOccupiedCells(BlockState state, BlockPos pos) {
        BlockPos originPos = getPanelOrigin(state, pos);
        // Always two cells, origin first, then one step upward.
        return new BlockPos[] {originPos, originPos.func_177972_a(upward(state))};
    }

    @Override
    public BlockPos[] getSurfaceCells(BlockState state, BlockPos pos) {
        Direction facing = state.func_177229_b(FACING);
        // With upward UP and facing north, the upper cell at (0,1,0) gives (0,0,0), (0,1,0),
        // (0,1,-1) and (0,1,-2).
        BlockPos upperPos = getPanelOrigin(state, pos).func_177972_a(upward(state));
        return new BlockPos[] {
                upperPos.func_177972_a(upward(state).func_176734_d()), upperPos,
                upperPos.func_177972_a(facing), upperPos.func_177967_a(facing, PLATE_REACH)};
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Only the lower (body) half owns the block entity.
        return !state.func_177229_b(UPPER);
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Only created for the lower half, since the upper reports no block entity.
        return new TallPanelTileEntity();
    }

    @Override
    public PanelAnimationMode defaultAnimationMode() {
        return PanelFamily.TALL.getDefaultMode();
    }

    @Override
    protected VoxelShape deployedShape(BlockState state, BlockPos pos, AnimatedPanelTileEntity panel) {
        VoxelShape shape = super.deployedShape(state, pos, panel);
        if (!state.func_177229_b(UPPER)) {
            return shape;
        }

        // The shared deployed shape covers the whole panel area about its lower half; the upper half owns the
        // upper cell, so its hitbox is the lower half's area translated one cell against the extension direction.
        Direction up = upward(state);
        // With upward UP the offset is (0,-1,0), moving the shared shape down into the upper
        // half's frame.
        return offsetShape(shape, -up.func_82601_c(), -up.func_96559_d(), -up.func_82599_e());
    }

    // One shape variant per half.
    @Override
    protected int shapeVariants() {
        return 2;
    }

    @Override
    protected int shapeVariant(BlockState state) {
        // Matches the screen indices 0 and 1, within the two variants.
        return state.func_177229_b(UPPER) ? UPPER_SCREEN : LOWER_SCREEN;
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockState state = super.func_196258_a(context);
        // Null means the inherited placement already refused.
        if (state == null) {
            return null;
        }

        // If the upper half doesn't fit and the panel lies sideways, try the rotation a half turn around before
        // giving up.
        if (!upperFits(context, state)) {
            if (!laidSideways(context, state)) {
                return null;
            }

            // ROTATION has four values, so adding 2 mod 4 is a half turn (3 becomes 1), which
            // flips the panel's upward direction to the opposite side.
            state = state.func_206870_a(ROTATION, (state.func_177229_b(ROTATION) + 2) % 4);
            if (!upperFits(context, state)) {
                return null;
            }
        }

        // Placement always yields the lower half; the upper half is set when the block is placed.
        return state.func_206870_a(UPPER, false);
    }

    private static boolean upperFits(BlockItemUseContext context, BlockState state) {
        BlockPos upperPos = context.func_195995_a().func_177972_a(upward(state));

        // The upper cell must be replaceable by this placement.
        if (!context.func_195991_k().func_180495_p(upperPos).func_196953_a(context)) {
            return false;
        }

        // With no player, only replaceability is checked. With one, the player must also be
        // allowed to modify the upper cell.
        return context.func_195999_j() == null || context.func_195991_k().func_175660_a(context.func_195999_j(), upperPos);
    }

    // Sideways: both the facing and the panel's upward direction are horizontal.
    private static boolean laidSideways(BlockItemUseContext context, BlockState state) {
        return state.func_177229_b(FACING).func_176740_k().func_176722_c()
                && upward(state).func_176740_k().func_176722_c();
    }

    // A click on a horizontal face places the panel against a wall.
    private static boolean againstWall(BlockItemUseContext context) {
        return context.func_196000_l().func_176740_k().func_176722_c();
    }

    @Override
    protected Direction placementFacing(BlockItemUseContext context) {
        return againstWall(context) ? context.func_196000_l() : super.placementFacing(context);
    }

    // Against a wall the panel's upward direction runs along the wall, as chosen by sidewaysUp.
    @Override
    protected int placementRotation(BlockItemUseContext context, Direction facing) {
        if (!againstWall(context)) {
            return super.placementRotation(context, facing);
        }

        return rotationFacing(facing, sidewaysUp(context, facing));
    }

    // The horizontal direction a wall panel extends along: clockwise of the facing or its opposite, decided by
    // which side of the clicked block's center was hit. A hit near the center falls back to the player's look.
    private static Direction sidewaysUp(BlockItemUseContext context, Direction facing) {
        Direction along = facing.func_176746_e();
        BlockPos pos = context.func_195995_a();
        Vector3d hit = context.func_221532_j();
        // Aim is the hit's offset from the block center along the clockwise direction, about -0.5
        // to 0.5. Along east with hit x at pos + 0.8, aim is 0.3 and the panel extends east.
        double aim = along.func_82601_c() * (hit.field_72450_a - (pos.func_177958_n() + 0.5))
                + along.func_82599_e() * (hit.field_72449_c - (pos.func_177952_p() + 0.5));

        if (Math.abs(aim) > AIM_EPSILON) {
            return aim < 0 ? along.func_176734_d() : along;
        }

        // With no player to look at, the panel extends clockwise of the facing.
        if (context.func_195999_j() == null) {
            return along;
        }

        Vector3d look = context.func_195999_j().func_70040_Z();
        double lean = look.field_72450_a * along.func_82601_c() + look.field_72449_c * along.func_82599_e();
        return lean < 0 ? along.func_176734_d() : along;
    }

    /**
     * A sixteenth of a pixel (1/256 block); aims within it count as a center hit.
     */
    private static final double AIM_EPSILON = 0.00390625;

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.func_180633_a(world, pos, state, placer, stack);
        // The upper half is added only after the lower half is placed; flag 3 sends a block update
        // and syncs clients.
        world.func_180501_a(pos.func_177972_a(upward(state)), state.func_206870_a(UPPER, true), 3);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction direction, BlockState neighborState, IWorld world, BlockPos pos, BlockPos neighborPos) {
        // Each half depends on the other: destroying either removes the whole panel.
        Direction toOther = state.func_177229_b(UPPER) ? upward(state).func_176734_d() : upward(state);

        // Only a change on the side toward the other half counts. A missing or mismatched half
        // turns this half into air, so neither half survives alone.
        if (direction == toOther && !isOtherHalf(state, neighborState)) {
            return Blocks.field_150350_a.func_176223_P();
        }

        return super.func_196271_a(state, direction, neighborState, world, pos, neighborPos);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        // A creative player breaking the upper half also clears the lower half, without drops.
        if (!world.field_72995_K && player.func_184812_l_() && state.func_177229_b(UPPER)) {
            BlockPos lowerPos = getPanelOrigin(state, pos);
            BlockState lower = world.func_180495_p(lowerPos);

            if (isOtherHalf(state, lower)) {
                // The lower half is cleared here so it is not left to drop when the upper half
                // breaks.
                world.func_180501_a(lowerPos, Blocks.field_150350_a.func_176223_P(), 35);
            }
        }

        super.func_176208_a(world, pos, state, player);
    }

    private static boolean isOtherHalf(BlockState state, BlockState neighborState) {
        // Rotation is not compared; only block, opposite UPPER and same facing make a pair.
        return neighborState.func_177230_c() == state.func_177230_c()
                && neighborState.func_177229_b(UPPER) != state.func_177229_b(UPPER)
                && neighborState.func_177229_b(FACING) == state.func_177229_b(FACING);
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
        BlockPos otherPos = pos.func_177972_a(state.func_177229_b(UPPER) ? upward(state).func_176734_d() : upward(state));
        BlockState otherState = world.func_180495_p(otherPos);
        // The lower half always survives; the upper half survives only with a matching lower half
        // below it.
        return !state.func_177229_b(UPPER) || isOtherHalf(state, otherState);
    }

    // Keep both halves' states in step and update the plate support from the lower half.
    @Override
    protected void applyExtended(World world, BlockPos pos, BlockState state, boolean extended) {
        BlockState updated = state.func_206870_a(EXTENDED, extended);
        BlockPos originPos = getPanelOrigin(state, pos);
        // Both halves get the same EXTENDED value. Plate support is then updated once, from the
        // origin with the lower state.
        world.func_180501_a(originPos, updated.func_206870_a(UPPER, false), 3);
        world.func_180501_a(originPos.func_177972_a(upward(state)), updated.func_206870_a(UPPER, true), 3);
        updatePlateSupport(world, originPos, updated.func_206870_a(UPPER, false), true);
    }

    // Removing a deployed panel releases its plate support and closes portals on it, both handled from the
    // lower half.
    @Override
    public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean moving) {
        // Runs only on the server, only when the block is really replaced and not just changing
        // state, and only while the panel is deployed.
        if (!world.field_72995_K && state.func_177230_c() != newState.func_177230_c() && isDeployed(world, state, pos)) {
            BlockPos originPos = getPanelOrigin(state, pos);
            updatePlateSupport(world, originPos, state.func_206870_a(UPPER, false), false);
            PanelPortalCloser.closePortalsOn(world, originPos, state.func_206870_a(UPPER, false));
        }
        super.func_196243_a(state, world, pos, newState, moving);
    }

    private boolean isDeployed(World world, BlockState state, BlockPos pos) {
        AnimatedPanelTileEntity panel = getPanel(world, getPanelOrigin(state, pos));
        // No block entity at the origin counts as not deployed.
        return panel != null && !panel.getAnimationMode().getPose(state.func_177229_b(EXTENDED)).isHoused();
    }

    @Override
    protected List<PortalSurface> portalSurfaces(BlockState state, BlockPos panelPos, AnimatedPanelTileEntity panel) {
        // Only the lower half reports surfaces, on behalf of the whole panel.
        if (state.func_177229_b(UPPER)) {
            return Collections.emptyList();
        }

        Direction facing = state.func_177229_b(FACING);
        boolean extended = state.func_177229_b(EXTENDED);
        PanelAnimationMode mode = panel.getAnimationMode();

        // Housed: each occupied cell is a full-block surface.
        if (mode.getPose(extended).isHoused()) {
            // Capacity 2 matches the two occupied cells.
            List<PortalSurface> found = new ArrayList<>(2);
            for (BlockPos cell : getOccupiedCells(state, panelPos)) {
                // Every surface is keyed to the lower half's position, whichever cell it covers.
                found.add(new PortalSurface(panelPos, cell, facing, VoxelShapes.func_197868_b()));
            }
            return found;
        }

        // Deployed: surfaces come from the pose in the effective deploy direction.
        return deployedPortalSurfaces(state, panelPos, mode, extended, mode.getEffectiveDirection(panel.getDeployDirection()));
    }

    @Override
    public boolean isPaintable() {
        return true;
    }

    @Override
    public boolean isPlatePortalable(World world, BlockPos panelPos, Direction face, int screenIndex) {
        return isScreenPortalable(world, panelPos, face, screenIndex);
    }

    // Both halves expose their housing faces except the face toward the other half.
    @Override
    public boolean isHousingFace(BlockState state, Direction face) {
        Direction toOther = state.func_177229_b(UPPER) ? upward(state).func_176734_d() : upward(state);
        return face != toOther && super.isHousingFace(state, face);
    }

    @Override
    protected int screenIndexAt(World world, BlockState state, BlockPos originPos, BlockPos cell, Vector3d hit) {
        AnimatedPanelTileEntity panel = getPanel(world, originPos);
        if (panel != null && !panel.getAnimationMode().getPose(state.func_177229_b(EXTENDED)).isHoused()) {
            // With a hit point, the screen whose center is nearest wins.
            if (hit != null) {
                // -1 means the pose has no screens, so the cell rules below decide.
                int nearestSquare = nearestScreen(state, originPos, panel.getAnimationMode(), hit);
                if (nearestSquare >= 0) {
                    return nearestSquare;
                }
            }

            // Otherwise the clicked half names its own screen.
            if (cell.equals(originPos)) {
                return LOWER_SCREEN;
            }

            if (cell.equals(originPos.func_177972_a(upward(state)))) {
                return UPPER_SCREEN;
            }

            // Any other cell: the screen cell matching its offset, or else the nearest one.
            BlockPos wanted = cell.func_177973_b(originPos);
            int nearest = 0;
            double nearestDistance = Double.MAX_VALUE;

            // Cells come from the extended pose whatever the current state. Each row holds x, y, z
            // and the screen index in row[3].
            for (int[] row : panel.getAnimationMode().getPose(true).getScreenCells()) {
                BlockPos offset = orientedCell(row, state);
                if (offset.equals(wanted)) {
                    return row[3];
                }
                double distance = offset.func_177951_i(wanted);
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = row[3];
                }
            }
            // With no screen cells this stays 0, the lower screen.
            return nearest;
        } else if (cell.equals(originPos.func_177972_a(upward(state)))) {
            return UPPER_SCREEN;
        }

        return LOWER_SCREEN;
    }

    // Index of the screen whose oriented center lies nearest the hit, or -1 when there are no screens.
    private static int nearestScreen(BlockState state, BlockPos originPos, PanelAnimationMode mode, Vector3d hit) {
        double[][] centers = mode.getPose(true).getScreenCenters();
        int nearest = -1;
        double nearestDistance = Double.MAX_VALUE;
        for (int square = 0; square < centers.length; square++) {
            Vector3d center = new Vector3d(originPos.func_177958_n(), originPos.func_177956_o(), originPos.func_177952_p())
                    .func_178787_e(facePoint(centers[square], state));
            // Squared distances; the first of equally near screens wins.
            double distance = center.func_72436_e(hit);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = square;
            }
        }
        return nearest;
    }

    // A screen-cells entry's center, oriented by the state.
    private static BlockPos orientedCell(int[] cell, BlockState state) {
        // Cell (0,1,0) becomes the point (8,24,8) before orienting.
        return new BlockPos(facePoint(new double[] {cell[0] * 16 + 8, cell[1] * 16 + 8, cell[2] * 16 + 8}, state));
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    protected String getTooltipName() {
        // Translation key for the tooltip.
        return "portalmod_mod.tall_panel";
    }

}
