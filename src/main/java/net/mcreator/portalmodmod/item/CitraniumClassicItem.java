package net.mcreator.portalmodmod.item;

import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.item.Item;

/**
 * A can of classic Citranium, as the soda machine vends it.
 */
public class CitraniumClassicItem extends Item {
	public CitraniumClassicItem() {
		super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2));
	}
}
