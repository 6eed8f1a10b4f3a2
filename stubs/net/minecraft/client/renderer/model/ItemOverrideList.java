// Stand-in for Minecraft 1.16.5's ItemOverrideList (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.model;

/** Item model overrides; only the empty list exists here. */
public class ItemOverrideList {
	/** EMPTY */
	public static final ItemOverrideList field_188022_a = new ItemOverrideList();

	private ItemOverrideList() {
	}
}
