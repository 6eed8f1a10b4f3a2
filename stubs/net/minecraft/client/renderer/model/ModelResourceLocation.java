// Stand-in for Minecraft 1.16.5's ModelResourceLocation (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

/** A model's location: a resource location plus a variant, written "namespace:path#variant". */
public class ModelResourceLocation extends net.minecraft.util.ResourceLocation {
	private final String variant;

	public ModelResourceLocation(ResourceLocation location, String variant) {
		super(location.func_110624_b(), location.func_110623_a());
		this.variant = variant.toLowerCase(Locale.ROOT);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ModelResourceLocation) || !super.equals(other))
			return false;
		return this.variant.equals(((ModelResourceLocation) other).variant);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + this.variant.hashCode();
	}

	@Override
	public String toString() {
		return super.toString() + "#" + this.variant;
	}
}
