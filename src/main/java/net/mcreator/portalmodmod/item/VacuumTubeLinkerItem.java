/*
 * Remembers one tube endpoint and the side it was marked from as two NBT entries: the position
 * packed into a long under MarkedEnd and the side's index as a byte under MarkedSide. setMark
 * writes both entries and clearMark removes both. Each getter reads its entry on its own and
 * returns null when the tag or key is missing. The tooltip adds the marked coordinates when a mark
 * exists, then a keyed tooltip from ModUtil.
 */
package net.mcreator.portalmodmod.item;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

public class VacuumTubeLinkerItem extends Item {
    private static final String MARK_TAG = "MarkedEnd";
    private static final String MARK_SIDE_TAG = "MarkedSide";

    public VacuumTubeLinkerItem() {
        super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2).func_200917_a(1));
    }

    // The marked tube endpoint stored in the item's NBT, or null if none.
    @Nullable
    public static BlockPos getMark(ItemStack stack) {
        CompoundNBT nbt = stack.func_77978_p();
        // The position and the side are checked separately, so callers needing both must
        // null-check each.
        return nbt != null && nbt.func_74764_b(MARK_TAG) ? BlockPos.func_218283_e(nbt.func_74763_f(MARK_TAG)) : null;
    }

    @Nullable
    public static Direction getMarkSide(ItemStack stack) {
        CompoundNBT nbt = stack.func_77978_p();
        return nbt != null && nbt.func_74764_b(MARK_SIDE_TAG) ? Direction.func_82600_a(nbt.func_74771_c(MARK_SIDE_TAG)) : null;
    }

    public static void setMark(ItemStack stack, BlockPos pos, Direction side) {
        CompoundNBT nbt = stack.func_196082_o();
        nbt.func_74772_a(MARK_TAG, pos.func_218275_a());
        // The side is stored as a byte cast of func_176745_a, and getMarkSide turns it back with
        // Direction.func_82600_a.
        nbt.func_74774_a(MARK_SIDE_TAG, (byte) side.func_176745_a());
    }

    public static void clearMark(ItemStack stack) {
        // With no tag there is nothing to remove, so both removals are skipped.
        if (stack.func_77978_p() != null) {
            stack.func_196083_e(MARK_TAG);
            stack.func_196083_e(MARK_SIDE_TAG);
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
        super.func_77624_a(stack, world, list, flag);
        BlockPos mark = getMark(stack);
        if (mark != null) {
            // The three coordinates are passed as format arguments to the translation key, in x,
            // y, z call order.
            list.add(new TranslationTextComponent("tooltip.portalmod_mod.vacuum_tube_linker.marked", mark.func_177958_n(), mark.func_177956_o(), mark.func_177952_p()).func_240699_a_(TextFormatting.GRAY));
        }
        ModUtil.addTooltip("portalmod_mod.vacuum_tube_linker", list);
    }
}
