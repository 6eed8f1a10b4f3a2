// Stand-in for Minecraft 1.16.5's RangedAttribute (host, not rebuilt): an attribute whose values are kept in a range.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends Attribute {
	private final double minimumValue;
	private final double maximumValue;

	public RangedAttribute(String translationKey, double defaultValue, double minimumValue, double maximumValue) {
		super(translationKey, defaultValue);
		if (minimumValue > maximumValue || defaultValue < minimumValue || defaultValue > maximumValue)
			throw new IllegalArgumentException("Bad range for attribute " + translationKey);
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	@Override
	public double func_233755_a_(double value) {
		return Double.isNaN(value) ? this.minimumValue : Math.max(this.minimumValue, Math.min(this.maximumValue, value));
	}
}
