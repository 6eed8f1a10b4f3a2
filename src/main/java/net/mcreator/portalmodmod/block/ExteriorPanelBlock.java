/*
 * A thin panel that attaches to a wall, floor or ceiling, holds its orientation in FACING and
 * FACE, lets light and skylight pass, and carries an ExteriorPanelLampTileEntity. Placement reads
 * the clicked face to pick both properties and refuses to stack a panel directly onto another
 * panel. Rotation and mirroring turn only FACING. The same 6-pixel-thick slab serves as the shape
 * for every FACE value.
 */
package net.mcreator.portalmodmod.block;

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
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class ExteriorPanelBlock extends Block {
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;

    public ExteriorPanelBlock() {
        // The lambda handed to the last builder call returns false for every state, reader and
        // position.
        super(AbstractBlock.Properties
                .func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_185852_e)
                .func_200948_a(1f, 10f)
                .func_226896_b_()
                .func_235828_a_((bs, br, bp) -> false));
        // Both properties must already be registered by func_206840_a, since setting a property
        // the state container lacks throws; the default is a north-facing wall panel.
        func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(FACE, AttachFace.WALL));
    }

    /**
     * Marked client-only, so it must be called from client-side setup alone, after EXTERIOR_PANEL
     * has been registered, because the registry object is resolved here.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.EXTERIOR_PANEL.get(), RenderType.func_228643_e_());
    }

    /**
     * Returning true here and an opacity of 0 below lets both skylight and block light pass
     * through the panel.
     */
    @Override
public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos){
        return true;
    }
    @Override
    public int func_200011_d(BlockState blockstate, IBlockReader worldIn, BlockPos pos) {
        return 0;
    }

    @Override
public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos){
        return VoxelShapes.func_197880_a();
    }
    /**
     * Only FACING changes the result: every FACE branch returns the same box. Coordinates are in
     * sixteenths, so for NORTH or SOUTH the box spans x 5 to 11, a 6-pixel slab centred in the
     * cell, with full height and depth; for EAST and the default branch (WEST, the only other
     * horizontal value) it spans z 5 to 11 instead.
     */
    @Override
public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context){
        switch (state.func_177229_b(FACING)) {
        case SOUTH:
            switch (state.func_177229_b(FACE)) {
            case FLOOR:
                return func_208617_a(5, 0, 0, 11, 16, 16);
            case WALL:
                return func_208617_a(5, 0, 0, 11, 16, 16);
            default:
                return func_208617_a(5, 0, 0, 11, 16, 16);
            }
        case NORTH:
            switch (state.func_177229_b(FACE)) {
            case FLOOR:
                return func_208617_a(5, 0, 0, 11, 16, 16);
            case WALL:
                return func_208617_a(5, 0, 0, 11, 16, 16);
            default:
                return func_208617_a(5, 0, 0, 11, 16, 16);
            }
        case EAST:
            switch (state.func_177229_b(FACE)) {
            case FLOOR:
                return func_208617_a(0, 0, 5, 16, 16, 11);
            case WALL:
                return func_208617_a(0, 0, 5, 16, 16, 11);
            default:
                return func_208617_a(0, 0, 5, 16, 16, 11);
            }
        default:
            switch (state.func_177229_b(FACE)) {
            case FLOOR:
                return func_208617_a(0, 0, 5, 16, 16, 11);
            case WALL:
                return func_208617_a(0, 0, 5, 16, 16, 11);
            default:
                return func_208617_a(0, 0, 5, 16, 16, 11);
            }
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(FACING, FACE);
    }

    /**
     * The first check looks at the block that was clicked, found by stepping from the new position
     * against the clicked face; if it is a panel, returning null cancels placement. A click on a
     * top or bottom face gives FLOOR, or CEILING when the bottom face was clicked, and faces the
     * player's horizontal direction. Any side face gives WALL facing out of that face, so clicking
     * a block's east side gives an EAST panel with the z 5 to 11 shape.
     */
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        if (context.func_195991_k().func_180495_p(context.func_195995_a().func_177972_a(context.func_196000_l().func_176734_d()))
                .func_177230_c() instanceof ExteriorPanelBlock)
            return null;
        if (context.func_196000_l().func_176740_k() == Direction.Axis.Y)
            return super.func_196258_a(context).func_206870_a(FACE,
                    context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR)
                    .func_206870_a(FACING, context.func_195992_f());
        else
            return super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    /**
     * The mirror is turned into the rotation it applies to the current FACING, and that rotation
     * is applied to the whole state.
     */
    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }

    /**
     * Every panel state reports a tile entity, so each placed panel gets its own lamp entity from
     * createTileEntity.
     */
    @Override
public boolean hasTileEntity(BlockState state){
        return true;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new ExteriorPanelLampTileEntity();
    }
}
