// Stand-in for Minecraft 1.16.5's Item (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

public class Item extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.item.Item> implements net.minecraft.util.IItemProvider {

	public static class Properties {
	}
}
