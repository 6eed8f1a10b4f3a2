// Stand-in for Minecraft 1.16.5's PotionItem (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

/** A potion bottle; its effects are in the stack's tag (see PotionUtils). */
public class PotionItem extends Item {
	public PotionItem(Item.Properties properties) {
		super(properties);
	}
}
