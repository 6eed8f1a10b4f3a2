// Stand-in for Minecraft 1.16.5's ModifiableAttributeInstance (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.ai.attributes;

/** One attribute of one entity: a base value, kept in the attribute's range (no modifiers in the stand-in). */
public class ModifiableAttributeInstance {
	private final Attribute attribute;
	private double baseValue;

	public ModifiableAttributeInstance(Attribute attribute) {
		this.attribute = attribute;
		this.baseValue = attribute.func_233754_c_();
	}

	public void func_111128_a(double value) {
		this.baseValue = value;
	}

	public double func_111126_e() {
		return this.attribute.func_233755_a_(this.baseValue);
	}
}
