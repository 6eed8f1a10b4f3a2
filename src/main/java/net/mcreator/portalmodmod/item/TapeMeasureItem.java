/*
 * Item with no behaviour of its own, listed in TAB_PORTALMOD_MOD_2, with func_200917_a(1) and
 * Rarity.COMMON.
 */
package net.mcreator.portalmodmod.item;

import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.item.Item;
import net.minecraft.item.Rarity;

public class TapeMeasureItem extends Item {
	public TapeMeasureItem() {
		super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2).func_200917_a(1).func_208103_a(Rarity.COMMON));
	}

}
