// Stand-in for Minecraft 1.16.5's Property (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

import java.util.Collection;

/**
 * A named block-state property with a fixed, ordered set of allowed values. Two properties are
 * equal when they have the same name, value class and allowed values.
 */
public abstract class Property<T extends Comparable<T>> {
	private final Class<T> valueClass;
	private final String name;
	private int hash;

	protected Property(String name, Class<T> valueClass) {
		this.name = name;
		this.valueClass = valueClass;
	}

	/** getName */
	public String func_177701_a() {
		return this.name;
	}

	public Class<T> getValueClass() {
		return this.valueClass;
	}

	/** getAllowedValues, in their fixed order. */
	public abstract Collection<T> func_177700_c();

	/** The text form of one value, as written in a state string ("facing=north"). */
	public abstract String getName(T value);

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof Property))
			return false;
		Property<?> property = (Property<?>) other;
		return this.valueClass.equals(property.valueClass) && this.name.equals(property.name)
				&& this.func_177700_c().equals(property.func_177700_c());
	}

	@Override
	public int hashCode() {
		if (this.hash == 0)
			this.hash = 31 * (31 * this.valueClass.hashCode() + this.name.hashCode()) + this.func_177700_c().hashCode();
		return this.hash;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name=" + this.name + ", clazz=" + this.valueClass + ", values=" + func_177700_c() + "}";
	}
}
