// Stand-in for the extended mod (portalmod)'s item registry (host, not rebuilt): the items this mod looks up.
package net.portalmod.core.init;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.portalmod.common.items.WrenchItem;
import net.portalmod.common.sorted.portalgun.PortalGun;

/** The host's items, under portalmod: the wrench, the portal gun and the items of the host's blocks. */
public class ItemInit {
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "portalmod");

	public static final RegistryObject<Item> WRENCH = ITEMS.register("wrench", () -> new WrenchItem(new Item.Properties().func_200917_a(1)));
	public static final RegistryObject<Item> PORTAL_GUN = ITEMS.register("portalgun", () -> new PortalGun(new Item.Properties().func_200917_a(1)));
	public static final RegistryObject<Item> BLACKPLATE = block("blackplate", BlockInit.BLACKPLATE);
	public static final RegistryObject<Item> PLATFORM_BEAM = block("platform_beam", BlockInit.PLATFORM_BEAM);
	public static final RegistryObject<Item> RUSTY_PLATFORM_BEAM = block("rusty_platform_beam", BlockInit.RUSTY_PLATFORM_BEAM);
	public static final RegistryObject<Item> CUBE_DROPPER = block("cube_dropper", BlockInit.CUBE_DROPPER);
	public static final RegistryObject<Item> FAITHPLATE = block("faithplate", BlockInit.FAITHPLATE);
	public static final RegistryObject<Item> ANTLINE_INDICATOR = block("antline_indicator", BlockInit.ANTLINE_INDICATOR);
	public static final RegistryObject<Item> PANEL = block("panel", BlockInit.PANEL);

	private static RegistryObject<Item> block(String name, RegistryObject<? extends Block> block) {
		return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
