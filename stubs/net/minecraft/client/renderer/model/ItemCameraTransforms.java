// Stand-in for Minecraft 1.16.5's ItemCameraTransforms (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.model;

/** How a model is posed when held or shown as an item; only the untransformed default exists here. */
public class ItemCameraTransforms {
	/** Host: the untransformed pose. */
	public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms();

	private ItemCameraTransforms() {
	}
}
