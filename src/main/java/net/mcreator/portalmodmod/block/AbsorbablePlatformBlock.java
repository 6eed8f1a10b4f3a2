package net.mcreator.portalmodmod.block;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.common.sorted.platform.PlatformBeamBlock;
import net.portalmod.core.util.ModUtil;

/**
 * A {@link PlatformBlock} that can absorb another block. It is portalable only where its
 * support shape allows and the absorbed block is portalable.
 */
public class AbsorbablePlatformBlock extends PlatformBlock implements AbsorbableBlock {

    public AbsorbablePlatformBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new AbsorbableTileEntity();
    }

    /**
     * The absorbed block is always worn on its top face.
     */
    @Override
    public PanelScreenFace wornFace(BlockState state, Direction quadFace, PanelScreenFace chosen) {
        // quadFace and chosen are ignored, so the absorbed block shows on top regardless of the
        // clicked face.
        return PanelScreenFace.TOP;
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos,
                                           PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        ItemStack held = entity.func_184586_b(hand);
        // Absorb unless the held item is a wrench, lays a platform or is a beam item;
        // those keep the platform's own handling.
        if (!PanelWrenchHandler.isWrench(held)
                && Platforms.laidBy(held) == null
                && !PlatformBeamBlock.isBeamItem(held.func_77973_b())) {
            return Absorbables.absorb(world, pos, entity, hand);
        }
        // Wrenches, platform-laying items and beam items reach PlatformBlock's own handling and
        // never absorb.
        return super.func_225533_a_(blockstate, world, pos, entity, hand, hit);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list,
                              ITooltipFlag flag) {
        super.func_190948_a(itemstack, world, list, flag);
        ModUtil.addTooltip("portalmod_mod.absorbable_platform", list);
    }

    /** Never portalable on a whole face; see wornPortalableRegion. */
    @Override
    public boolean isPortalableOnWholeFace(BlockState state, Direction face) {
        // No face is ever portalable as a whole. Portal placement is decided per hit in
        // isPortalableAt.
        return false;
    }

    @Override
    public boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
        // Both the platform's own rule and the absorbed block's portalability at the hit face must
        // hold. The platform is asked first, so Absorbables is skipped when it refuses.
        return super.isPortalableAt(state, hit, world)
                && Absorbables.isPortalable(world, hit.func_216350_a(), hit.func_216354_b());
    }

    /**
     * The portalable region of a face is the platform's support shape.
     */
    @Override
    public VoxelShape wornPortalableRegion(BlockState state, Direction face) {
        // The region is the support shape alone, whatever block is absorbed.
        return getPortalableSupportShape(state, face);
    }
}
