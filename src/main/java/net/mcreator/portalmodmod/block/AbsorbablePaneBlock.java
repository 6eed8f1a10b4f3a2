/*
 * A pane block that keeps an AbsorbableTileEntity in every state and hands right-clicks to
 * Absorbables.absorb, except when the player holds a wrench. On the client it registers two render
 * layers for the block and appends an absorbable line to the inherited tooltip.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

public class AbsorbablePaneBlock extends LunecastPaneBlock implements AbsorbableBlock {

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        // The predicate accepts exactly two layers, func_228641_d_ and func_228645_f_, and rejects
        // every other render type for this block.
        RenderTypeLookup.setRenderLayer(
                (Block) (Object) PortalmodModModBlocks.ABSORBABLE_PANE.get(),
                (Predicate<RenderType>) layer -> layer == RenderType.func_228641_d_()
                        || layer == RenderType.func_228645_f_());
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Every state carries a tile entity, so Absorbables can find the board's
        // AbsorbableTileEntity at any placed pane.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new AbsorbableTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos,
            PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
        // A held wrench returns PASS, so the click is not spent on absorbing and the wrench keeps
        // its own handling.
        if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand))) {
            return ActionResultType.PASS;
        }
        return Absorbables.absorb(world, pos, entity, hand);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list,
            ITooltipFlag flag) {
        // The inherited tooltip lines come first; the absorbable hint is appended after them.
        super.func_190948_a(itemstack, world, list, flag);
        ModUtil.addTooltip("portalmod_mod.absorbable", list);

    }
}
