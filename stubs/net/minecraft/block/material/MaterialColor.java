// Stand-in for Minecraft 1.16.5's MaterialColor (host, not rebuilt): only what this mod calls.
package net.minecraft.block.material;

/** A map colour. Nothing reads the colour value here, so a constant is only its identity. */
public class MaterialColor {
	/** AIR */
	public static final MaterialColor field_151660_b = new MaterialColor("air");
	/** IRON */
	public static final MaterialColor field_151668_h = new MaterialColor("iron");
	/** STONE (colour of the rock material) */
	public static final MaterialColor STONE = new MaterialColor("stone");

	private final String name;

	private MaterialColor(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "MaterialColor{" + this.name + "}";
	}
}
