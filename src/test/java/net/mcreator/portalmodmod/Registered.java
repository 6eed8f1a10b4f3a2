/*
 * Looks up items and blocks in Forge's registries by id, and the calling test fails with the id as
 * its message when that id is not registered.
 */
package net.mcreator.portalmodmod;

import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** Items and blocks by their registry id, as the tests name them ("portalmod_mod:" when an id has no namespace). */
public final class Registered {
	private Registered() {
	}

	public static ItemStack item(String id, int count) {
		ResourceLocation key = key(id);
		assertTrue(ForgeRegistries.ITEMS.containsKey(key), id);
		return new ItemStack(ForgeRegistries.ITEMS.getValue(key), count);
	}

	public static ItemStack item(String id) {
		return item(id, 1);
	}

	public static Block block(String id) {
		ResourceLocation key = key(id);
		assertTrue(ForgeRegistries.BLOCKS.containsKey(key), id);
		return ForgeRegistries.BLOCKS.getValue(key);
	}

	private static ResourceLocation key(String id) {
		// An id without a colon gets the mod's namespace: "panel" becomes `MODID` + ":panel",
		// while "minecraft:stone" is kept as it is.
		return new ResourceLocation(id.contains(":") ? id : PortalmodModMod.MODID + ":" + id);
	}
}
