/*
 * A thin sign plate that hangs on a floor, wall or ceiling and fills one quadrant of its block
 * space, chosen by where the player clicks. Its state combines a horizontal FACING, the attach
 * FACE and a QUADRANT. The outline for every combination is built once at class load, from
 * InfoSignQuadrant.getPlateBox, into nested EnumMaps that getShape reads. Placement first fixes
 * FACE and FACING from the clicked side; getClickedQuadrant then reads both back to choose the
 * quadrant whose plate centre lies nearest the click.
 */
package net.mcreator.portalmodmod.block;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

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
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

@SuppressWarnings("deprecation")
public class InfoSignBlock extends Block {
    /**
     * Horizontal only: SHAPES holds no entries for UP or DOWN, so FACING must never take a
     * vertical value.
     */
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<AttachFace> FACE = HorizontalFaceBlock.field_196366_M;
    /**
     * Placement chooses among the values returned by InfoSignQuadrant.getQuadrants, and SHAPES
     * holds shapes only for those.
     */
    public static final EnumProperty<InfoSignQuadrant> QUADRANT = EnumProperty.func_177709_a("quadrant", InfoSignQuadrant.class);
    
    /**
     * Built eagerly once per class load, so every later shape query is a plain map read with no
     * new shape objects.
     */
    private static final Map<AttachFace, Map<Direction, Map<InfoSignQuadrant, VoxelShape>>> SHAPES = buildShapes();

    public InfoSignBlock() {
        this(InfoSignQuadrant.NORTH_EAST);
    }

    /**
     * The given quadrant seeds the default state. Placement replaces it with the quadrant nearest
     * the click and keeps it only if no plate centre beats the starting distance.
     */
    protected InfoSignBlock(InfoSignQuadrant defaultQuadrant) {
       // Same hardness, resistance, non-solid flag and always-false lambda as the half plate.
       super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f)
          .func_226896_b_().func_235828_a_((bs, bl, ep) -> false));
       func_180632_j((this.field_176227_L.func_177621_b()).func_206870_a(FACING, Direction.NORTH).func_206870_a(FACE, AttachFace.WALL)
           .func_206870_a(QUADRANT, defaultQuadrant));
    }

    /**
     * Client-only; sets the render layer for the INFO_SIGN registry entry alone, so each subclass
     * calls its own version.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
       RenderTypeLookup.setRenderLayer((Block)PortalmodModModBlocks.INFO_SIGN.get(), RenderType.func_228643_e_());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
        super.func_190948_a(stack, world, list, flag);
        // Appends the tooltip for key portalmod_mod.info_sign after the base tooltip lines.
        ModUtil.addTooltip("portalmod_mod.info_sign", list);
    }

    @Override
    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
        return true;
    }

    @Override
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
       return 0;
    }

    /**
     * This override returns an empty shape for every state, while the outline shape below follows
     * the plate.
     */
    @Override
    public VoxelShape func_199600_g(BlockState state, IBlockReader world, BlockPos pos) {
       return VoxelShapes.func_197880_a();
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
       return getShape(state.func_177229_b(FACE), state.func_177229_b(FACING), state.func_177229_b(QUADRANT));
    }
    
    /**
     * Facing must be horizontal and quadrant one of getQuadrants; any other key yields null or a
     * lookup on a null inner map.
     */
    public static VoxelShape getShape(AttachFace face, Direction facing, InfoSignQuadrant quadrant) {
        return SHAPES.get(face).get(facing).get(quadrant);
    }

    /**
     * Fills one entry for each attach face (floor, wall, ceiling), horizontal facing and quadrant.
     * getPlateBox gives the box in pixels, and func_208617_a scales it to block units from 0 to 1.
     */
    private static Map<AttachFace, Map<Direction, Map<InfoSignQuadrant, VoxelShape>>> buildShapes() {
        Map<AttachFace, Map<Direction, Map<InfoSignQuadrant, VoxelShape>>> shapesByFace = new EnumMap<>(AttachFace.class);
        for(AttachFace attachFace : AttachFace.values()) {
            Map<Direction, Map<InfoSignQuadrant, VoxelShape>> shapesByFacing = new EnumMap<>(Direction.class);
            for(Direction facing : Direction.Plane.HORIZONTAL) {
                Map<InfoSignQuadrant, VoxelShape> shapes = new EnumMap<>(InfoSignQuadrant.class);
                for(InfoSignQuadrant quadrant : InfoSignQuadrant.getQuadrants()) {
                    AxisAlignedBB shape = quadrant.getPlateBox(attachFace, facing);
                    shapes.put(quadrant, func_208617_a(shape.field_72340_a, shape.field_72338_b, shape.field_72339_c, shape.field_72336_d, shape.field_72337_e, shape.field_72334_f));
                }
                shapesByFacing.put(facing, shapes);
            }
            shapesByFace.put(attachFace, shapesByFacing);
        }
        return shapesByFace;
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        // All three properties must be registered, because the constructor sets each of them on
        // the default state.
        builder.func_206894_a(FACING, FACE, QUADRANT);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Assigned once on each branch, so the quadrant step below always sees FACE and FACING
        // set.
        final BlockState state;
        if(context.func_196000_l().func_176740_k() == Direction.Axis.Y) {
            // Clicking the underside of a block gives face DOWN, whose opposite is UP, so the sign
            // goes on the ceiling; a top-face click gives FLOOR. In both cases FACING follows the
            // placer's horizontal facing.
            AttachFace face = context.func_196000_l().func_176734_d() == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR;
            state = super.func_196258_a(context).func_206870_a(FACE, face).func_206870_a(FACING, context.func_195992_f());
        } else {
            // On a wall, FACING is the clicked side itself, pointing out from the block the sign
            // hangs on.
            state = super.func_196258_a(context).func_206870_a(FACE, AttachFace.WALL).func_206870_a(FACING, context.func_196000_l());
        }
        // The quadrant is set last because getClickedQuadrant reads FACE and FACING from this
        // state.
        return state.func_206870_a(QUADRANT, getClickedQuadrant(state, context));
    }
    
    private static InfoSignQuadrant getClickedQuadrant(BlockState state, BlockItemUseContext context) {
        // The hit vector is made relative to the position the sign will occupy; for example, a
        // block at x 100 hit at x 100.75 gives 0.75, which is 12 pixels.
        BlockPos pos = context.func_195995_a();
        // click position relative to the block, in pixels
        Vector3d clickedPos = context.func_221532_j().func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()).func_186678_a(16);
        
        // Starts from the default quadrant, which survives only if no plate centre is closer than
        // Double.MAX_VALUE.
        InfoSignQuadrant bestQuadrant = state.func_177229_b(QUADRANT);
        double nearestDist = Double.MAX_VALUE;
        for(InfoSignQuadrant q : InfoSignQuadrant.getQuadrants()) {
            AxisAlignedBB plateBox = q.getPlateBox(state.func_177229_b(FACE), state.func_177229_b(FACING));
            Vector3d plateCenter = plateBox.func_189972_c();
            // Squared distance orders the centres the same way as true distance, with no square
            // root.
            double dist = plateCenter.func_72436_e(clickedPos);
            // The strict comparison keeps the earlier quadrant, in getQuadrants order, when two
            // centres are equally near.
            if(dist < nearestDist) {
                nearestDist = dist;
                bestQuadrant = q;
            }
        }
        return bestQuadrant;
    }

    /**
     * Rotation turns only FACING; FACE and QUADRANT keep their stored values.
     */
    @Override
    public BlockState func_185499_a(BlockState state, Rotation rot) {
        return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
    }

    /**
     * Mirroring is turned into the rotation that maps FACING onto its mirror image, then applied
     * through the state's rotate.
     */
    @Override
    @SuppressWarnings("deprecation")
    public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
        return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
    }
}
