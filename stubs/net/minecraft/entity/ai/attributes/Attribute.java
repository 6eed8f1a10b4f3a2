// Stand-in for Minecraft 1.16.5's Attribute (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.ai.attributes;

/** A Forge registry entry, so Forge's own attributes (reach distance) can be registered. */
public class Attribute extends net.minecraftforge.registries.ForgeRegistryEntry<Attribute> {
	private final String translationKey;
	private final double defaultValue;

	protected Attribute(String translationKey, double defaultValue) {
		this.translationKey = translationKey;
		this.defaultValue = defaultValue;
	}

	public double func_233754_c_() {
		return this.defaultValue;
	}

	/** clampValue: plain attributes take any value. */
	public double func_233755_a_(double value) {
		return value;
	}

	/** The translation key. */
	public String getAttributeName() {
		return this.translationKey;
	}

	/** setShouldWatch: whether the value is sent to clients; the host copies entities itself, so it is not kept. */
	public Attribute func_233753_a_(boolean watch) {
		return this;
	}

	@Override
	public String toString() {
		return this.translationKey;
	}
}
