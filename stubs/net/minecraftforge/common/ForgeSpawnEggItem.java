// Stand-in for Forge 36's ForgeSpawnEggItem (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

public class ForgeSpawnEggItem extends net.minecraft.item.Item {
}
