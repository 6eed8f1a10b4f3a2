// Stand-in for Minecraft 1.16.5's LootParameter (host, not rebuilt): only what this mod calls.
package net.minecraft.loot;

public class LootParameter<T> {
}
