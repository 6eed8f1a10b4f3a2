// Stand-in for Minecraft 1.16.5's Items (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class Items {
	/** minecraft:air, the item of every empty stack. */
	public static final Item field_190931_a = new Item(new Item.Properties());
	public static final Item field_151121_aF = new Item(new Item.Properties());
	public static final Item field_221803_eL = new Item(new Item.Properties());
	public static final Item field_222078_li = new Item(new Item.Properties());
	public static final Item field_222083_lx = new Item(new Item.Properties());
	/** minecraft:potion (its effects are in the stack's "Potion" tag). */
	public static final Item field_151068_bn = new PotionItem(new Item.Properties().func_200917_a(1));

	/**
	 * Host side: registers the vanilla items under their minecraft: ids, with a block item for
	 * each vanilla block the stand-in has (so the blocks' asItem is their item, not air). Call it
	 * after the blocks are registered.
	 */
	public static void registerAll(IForgeRegistry<Item> registry) {
		register(registry, "air", field_190931_a);
		Item.field_179220_a.put(Blocks.field_150350_a, field_190931_a);
		register(registry, "paper", field_151121_aF);
		register(registry, "barrier", field_221803_eL);
		register(registry, "red_dye", field_222078_li);
		register(registry, "blue_dye", field_222083_lx);
		register(registry, "potion", field_151068_bn);
		blockItem(registry, "stone", Blocks.field_150348_b);
		blockItem(registry, "stone_brick_wall", Blocks.field_222413_lB);
		blockItem(registry, "detector_rail", Blocks.field_150319_E);
		blockItem(registry, "lever", Blocks.field_150442_at);
		blockItem(registry, "redstone_block", Blocks.field_150451_bX);
		blockItem(registry, "daylight_detector", Blocks.field_150453_bW);
		blockItem(registry, "tripwire_hook", Blocks.field_150479_bC);
		blockItem(registry, "observer", Blocks.field_190976_dk);
		blockItem(registry, "repeater", Blocks.field_196633_cV);
		blockItem(registry, "comparator", Blocks.field_196762_fd);
		blockItem(registry, "redstone", Blocks.field_150488_af);
		Item torch = blockItem(registry, "redstone_torch", Blocks.field_150429_aA);
		Item.field_179220_a.put(Blocks.field_196677_cy, torch);
	}

	private static Item register(IForgeRegistry<Item> registry, String path, Item item) {
		if (item.getRegistryName() == null)
			item.setRegistryName(new ResourceLocation("minecraft", path));
		registry.register(item);
		return item;
	}

	private static Item blockItem(IForgeRegistry<Item> registry, String path, Block block) {
		Item existing = Item.field_179220_a.get(block);
		return register(registry, path, existing != null ? existing : new BlockItem(block, new Item.Properties()));
	}
}
