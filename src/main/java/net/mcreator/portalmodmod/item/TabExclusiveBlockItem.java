package net.mcreator.portalmodmod.item;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

// A BlockItem that is only listed in the tab it was created with.
public class TabExclusiveBlockItem extends BlockItem {
    /** @param tab the only tab this block item is listed in. */
    public TabExclusiveBlockItem(Block block, ItemGroup tab) {
        super(block, new Item.Properties().func_200916_a(tab));
    }

    @Override
    public boolean func_194125_a(ItemGroup group) {
        // True only for the tab given to the constructor. A null group is never matched.
        return (group == null) ? false : group == this.func_77640_w();
    }
}
