/*
 * Tube end with a grate, adding a POWERED flag and an intake/exhaust MODE to the FACING state it
 * inherits. POWERED is set at placement from TubeEnds.poweredAnywhere over the end's footprint. It
 * is recomputed on the server whenever a neighbour changes or the block is added, and only a real
 * change is stored. After a change is stored, the hub's VacuumGrateTileEntity is told through
 * powerChanged. Nothing here changes MODE, so a placed grate stays at its INTAKE default unless
 * other code sets it.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

/**
 * The grate end of a vacuum tube. It tracks redstone power across its whole
 * footprint and can be switched between intake and exhaust.
 *
 * <p>The shared end behaviour lives in {@link VacuumTubeEndBlock}.</p>
 */
public class VacuumGrateBlock extends VacuumTubeEndBlock {

    public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;
    /**
     * Stored in the block state under the names VacuumGrateMode gives, "intake" or "exhaust".
     */
    public static final EnumProperty<VacuumGrateMode> MODE =
            EnumProperty.func_177709_a("mode", VacuumGrateMode.class);

    public VacuumGrateBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
                .func_200947_a(SoundType.field_185852_e)
                .func_200948_a(1.5f, 10)
                .func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false));
        // The default state must set every property that func_206840_a registers. A new grate
        // faces north, is unpowered and draws in.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(POWERED, false)
                .func_206870_a(MODE, VacuumGrateMode.INTAKE));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // The super call registers FACING; without it the FACING lookups in this class would fail.
        super.func_206840_a(builder);
        builder.func_206894_a(POWERED, MODE);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list,
                                ITooltipFlag flag) {
        super.func_190948_a(itemstack, world, list, flag);
        // The grate's own tooltip line goes after whatever the inherited method added.
        ModUtil.addTooltip("portalmod_mod.vacuum_grate", list);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockState placed = super.func_196258_a(context);
        // The parent returns null when TubeEnds.roomFor finds no space for the footprint, which
        // cancels the placement.
        if (placed == null) return null;
        Direction facing = placed.func_177229_b(FACING);
        // Power is sampled at once, so a grate placed beside a live signal starts powered without
        // waiting for a neighbour update.
        return placed.func_206870_a(POWERED,
                TubeEnds.poweredAnywhere(context.func_195991_k(), context.func_195995_a(), facing));
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos,
                                boolean isMoving) {
        super.func_220069_a(state, world, pos, block, fromPos, isMoving);
        // A neighbour change on any corner reaches here too, because the part blocks forward their
        // updates to the hub.
        refreshPower(world, pos, state);
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        super.func_220082_b(state, world, pos, oldState, isMoving);
        refreshPower(world, pos, state);
    }

    /**
     * Recompute POWERED on the server and store it if it changed.
     */
    private static void refreshPower(World world, BlockPos pos, BlockState state) {
        // The state argument is checked as well, so only a grate state is ever read for POWERED.
        if (world.field_72995_K || !(state.func_177230_c() instanceof VacuumGrateBlock)) return;
        boolean powered = TubeEnds.poweredAnywhere(world, pos, state.func_177229_b(FACING));
        // Returning when nothing changed means no block update is sent, so neighbours are not told
        // again.
        if (powered == state.func_177229_b(POWERED)) return;
        // Flag 3 notifies neighbours and sends the new state to clients.
        world.func_180501_a(pos, state.func_206870_a(POWERED, powered), 3);
        // let the tile entity react to the new power state
        TileEntity be = world.func_175625_s(pos);
        // This runs after the new state is stored, so the tile entity already sees the updated
        // POWERED value.
        if (be instanceof VacuumGrateTileEntity) ((VacuumGrateTileEntity) be).powerChanged();
    }

    /**
     * Connects to redstone on every side.
     */
    @Override
    public boolean canConnectRedstone(BlockState state, IBlockReader world, BlockPos pos, @Nullable Direction side) {
        // Returns true for every side, null included, so redstone wiring links to the grate from
        // any direction.
        return true;
    }

    public static boolean isPowered(BlockState state) {
        // Any block other than a grate gives false, so callers can pass an unknown state without
        // checking it first.
        return state.func_177230_c() instanceof VacuumGrateBlock && state.func_177229_b(POWERED);
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // Each hub gets a fresh tile entity. The parent's hasTileEntity always returns true.
        return new VacuumGrateTileEntity();
    }
}
