// Stand-in for Minecraft 1.16.5's Effects (host, not rebuilt): only what this mod calls.
package net.minecraft.potion;

import javax.annotation.Nullable;

public class Effects {
	public static final Effect field_76441_p = new Effect(14, "invisibility");

	/** get(id): the effect with this numeric id, or null. */
	@Nullable
	public static Effect byId(int id) {
		return id == field_76441_p.getId() ? field_76441_p : null;
	}
}
