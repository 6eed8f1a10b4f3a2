// Stand-in for Minecraft 1.16.5's LootContext (host, not rebuilt): only what this mod calls.
package net.minecraft.loot;

public class LootContext {

	public static class Builder {
	}
}
