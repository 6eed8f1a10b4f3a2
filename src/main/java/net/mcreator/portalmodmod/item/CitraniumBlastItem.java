package net.mcreator.portalmodmod.item;

import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.item.Item;

/**
 * A can of Citranium Blast, as the soda machine vends it.
 */
public class CitraniumBlastItem extends Item {
	public CitraniumBlastItem() {
		super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2));
	}
}
