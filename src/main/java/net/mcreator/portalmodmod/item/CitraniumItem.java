package net.mcreator.portalmodmod.item;

import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.item.Item;

/**
 * A can of Citranium, as the soda machine vends it.
 */
public class CitraniumItem extends Item {
	public CitraniumItem() {
		super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2));
	}
}
