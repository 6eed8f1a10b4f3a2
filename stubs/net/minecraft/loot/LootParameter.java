// Stand-in for Minecraft 1.16.5's LootParameter (host, not rebuilt): only what this mod calls.
package net.minecraft.loot;

import net.minecraft.util.ResourceLocation;

/** A named, typed value a loot context can carry (the block entity, the tool...). */
public class LootParameter<T> {
	private final ResourceLocation id;

	public LootParameter(ResourceLocation id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "<parameter " + this.id + ">";
	}
}
