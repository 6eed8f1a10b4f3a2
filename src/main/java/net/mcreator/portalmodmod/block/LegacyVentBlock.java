/*
 * Stands in for an older vent block and replaces itself with the current vent. Its facing and
 * attach face become a vent mount and direction, and the grille flag chosen at construction
 * carries over. Conversion happens in two ways: by returning the new state from a neighbour
 * update, or by setting it during a random tick. Both paths build the state through the same
 * converted method. Until then the block takes the vent's shape for its mount.
 */
package net.mcreator.portalmodmod.block;

import java.util.Random;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.RegistryObject;

/**
 * An old vent block that turns itself into the current vent block on the next neighbour update
 * or random tick.
 */
public class LegacyVentBlock extends Block {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

    /** Whether the vent it becomes has a grille. */
    private final boolean grille;

    public LegacyVentBlock(boolean grille) {
        // Random ticking is turned on here; without it the random-tick override would never run,
        // and a vent whose neighbours never change would stay legacy.
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_185852_e).func_200948_a(1, 10).func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false).func_200944_c());
        this.grille = grille;
        // Defaults to a north-facing wall vent, so mountOf gives SOUTH for a block placed with no
        // other state.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING, FACE);
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        for (RegistryObject<Block> blockRegistryObject : PortalmodModModBlocks.REGISTRY.getEntries()) {
            if (blockRegistryObject.get() instanceof LegacyVentBlock)
                RenderTypeLookup.setRenderLayer(blockRegistryObject.get(), RenderType.func_228643_e_());
        }
    }

    /**
     * Maps the legacy pose onto a vent mount: floor gives DOWN, ceiling gives UP, and a wall vent
     * facing north is mounted on SOUTH.
     */
    private static Direction mountOf(BlockState state) {
        switch(state.func_177229_b(FACE)) {
            case FLOOR:
                return Direction.DOWN;
            case CEILING:
                return Direction.UP;
            default:
                // Wall vents are mounted on the side opposite their facing.
                return state.func_177229_b(FACING).func_176734_d();
        }
    }

    private BlockState converted(IWorld level, BlockPos pos, BlockState state) {
        VentBlock vent = (VentBlock)PortalmodModModBlocks.VENT.get();
        BlockState converted = vent.func_176223_P()
                .func_206870_a(VentBlock.MOUNT, mountOf(state))
                .func_206870_a(VentBlock.GRILLE, grille);

        // The mount alone drops the horizontal facing of floor and ceiling vents, so the old
        // FACING is passed on through lieAlong.
        converted = VentBlock.lieAlong(converted, state.func_177229_b(FACING));
        return vent.rebuild(level, pos, converted, (byte)0);
    }

    private void convert(IWorld level, BlockPos pos, BlockState state) {
        // Flag 3 both notifies neighbours and sends the change to clients, so the new vent shows
        // up and its neighbours react to it.
        level.func_180501_a(pos, converted(level, pos, state), 3);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState neighbour, IWorld level, BlockPos pos, BlockPos currentPos) {
        // Whatever changed next door, the returned vent state replaces this block, so a single
        // neighbour update completes the conversion.
        return converted(level, pos, state);
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld level, BlockPos pos, Random random) {
        convert(level, pos, state);
    }

    // Shaped like the vent it becomes.

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader level, BlockPos pos, ISelectionContext ctx) {
        // Only the mount comes from the legacy pose and the other arguments are fixed, so every
        // legacy vent with the same mount gets the same outline.
        return VentShapes.forPose(mountOf(state), 0, false, false);
    }

    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader level, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }
}
