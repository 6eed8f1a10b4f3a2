package net.mcreator.portalmodmod.item;

import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.item.Item;

/**
 * A plain item with no behaviour of its own.
 */
public class LedItem extends Item {
	public LedItem() {
		super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2));
	}
}
