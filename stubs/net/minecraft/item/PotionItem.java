// Stand-in for Minecraft 1.16.5's PotionItem (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

public class PotionItem extends net.minecraft.item.Item {
}
