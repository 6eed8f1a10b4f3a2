// Stand-in for Minecraft 1.16.5's IntegerProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public class IntegerProperty extends net.minecraft.state.Property<java.lang.Integer> {
	private final ImmutableList<Integer> allowedValues;

	protected IntegerProperty(String name, int min, int max) {
		super(name, Integer.class);
		if (min < 0)
			throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
		if (max <= min)
			throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
		ImmutableList.Builder<Integer> values = ImmutableList.builder();
		for (int i = min; i <= max; i++)
			values.add(i);
		this.allowedValues = values.build();
	}

	/** create: every integer from min to max, both included. */
	public static IntegerProperty func_177719_a(String name, int min, int max) {
		return new IntegerProperty(name, min, max);
	}

	@Override
	public Collection<Integer> func_177700_c() {
		return this.allowedValues;
	}

	@Override
	public String getName(Integer value) {
		return value.toString();
	}
}
