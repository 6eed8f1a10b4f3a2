/*
 * Stores the marks as one long array under LinkedPanels, with each BlockPos packed into a long.
 * getMarked unpacks this array into a new list, and toggleMark edits that list and writes the
 * whole array back through write. Placement hands the list to the tile entity, and the tooltip
 * reads only the array length. An empty list removes the key instead of storing an empty array.
 */
package net.mcreator.portalmodmod.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.PanelLinkageIndicatorTileEntity;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

// Keeps a list of marked panel positions in the item's NBT; placing the indicator hands
// the marked panels to its tile entity.
public class PanelLinkageIndicatorItem extends BlockItem {
    private static final String PANELS_TAG = "LinkedPanels";

    public PanelLinkageIndicatorItem() {
        super(PortalmodModModBlocks.PANEL_LINKAGE_INDICATOR.get(), new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2));
    }

    public static List<BlockPos> getMarked(ItemStack stack) {
        List<BlockPos> marked = new ArrayList<>();
        CompoundNBT tag = stack.func_77978_p();
        if (tag == null)
            return marked;
        // The returned list is new and mutable, in stored order, and empty when the stack has no
        // tag.
        for (long packed : tag.func_197645_o(PANELS_TAG))
            marked.add(BlockPos.func_218283_e(packed));
        return marked;
    }

    public static int countMarked(ItemStack stack) {
        CompoundNBT tag = stack.func_77978_p();
        // Reads only the array length, without unpacking the positions.
        return tag == null ? 0 : tag.func_197645_o(PANELS_TAG).length;
    }

    // Returns true if the panel was added, false if it was already marked (toggled off).
    public static boolean toggleMark(ItemStack stack, BlockPos panelPos) {
        List<BlockPos> marked = getMarked(stack);
        // remove uses BlockPos equality and drops only the first match. Example: marks [A],
        // toggling A gives [] and clears the key, and toggling B gives [A, B]. A newly added
        // position goes through func_185334_h before it is stored.
        boolean added = !marked.remove(panelPos);
        if (added)
            marked.add(panelPos.func_185334_h());
        write(stack, marked);
        return added;
    }

    public static void clearMarks(ItemStack stack) {
        if (stack.func_77978_p() != null)
            stack.func_196083_e(PANELS_TAG);
    }

    private static void write(ItemStack stack, List<BlockPos> marked) {
        // An empty list removes the key rather than writing an empty array.
        if (marked.isEmpty()) {
            clearMarks(stack);
            return;
        }
        long[] packed = new long[marked.size()];
        for (int i = 0; i < packed.length; i++)
            packed[i] = marked.get(i).func_218275_a();
        // Rewrites the whole array on every change.
        stack.func_196082_o().func_197644_a(PANELS_TAG, packed);
    }

    @Override
    protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
        // super's result is returned unchanged whatever happens below.
        boolean placed = super.func_195943_a(pos, world, player, stack, state);
        List<BlockPos> marked = getMarked(stack);
        // Marks are handed over only when field_72995_K is false and the tile entity at pos is a
        // PanelLinkageIndicatorTileEntity. The clear below runs either way, so marks on a stack
        // that fails either check are dropped.
        if (!world.field_72995_K && !marked.isEmpty()) {
            TileEntity te = world.func_175625_s(pos);
            if (te instanceof PanelLinkageIndicatorTileEntity)
                ((PanelLinkageIndicatorTileEntity) te).setPanels(marked);
        }
        // Marks are cleared once the indicator is placed.
        clearMarks(stack);
        return placed;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> list, ITooltipFlag flag) {
        super.func_77624_a(stack, world, list, flag);
        int marked = countMarked(stack);
        // The count is passed as a format argument to both keys.
        list.add(new TranslationTextComponent(marked == 0 ? "tooltip.portalmod_mod.panel_linkage_indicator.empty"
                        : "tooltip.portalmod_mod.panel_linkage_indicator.marked", marked)
                .func_240699_a_(TextFormatting.GRAY));
    }
}
