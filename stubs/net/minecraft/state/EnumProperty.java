// Stand-in for Minecraft 1.16.5's EnumProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;
import net.minecraft.util.IStringSerializable;

import java.util.Arrays;
import java.util.Collection;

/** Values are enum constants, named by their {@link IStringSerializable} string. */
public class EnumProperty<T extends java.lang.Enum<T> & net.minecraft.util.IStringSerializable> extends net.minecraft.state.Property<T> {
	private final ImmutableList<T> allowedValues;

	protected EnumProperty(String name, Class<T> valueClass, Collection<T> allowedValues) {
		super(name, valueClass);
		this.allowedValues = ImmutableList.copyOf(allowedValues);
	}

	/** create: every constant of the enum. */
	public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> valueClass) {
		return new EnumProperty<>(name, valueClass, Arrays.asList(valueClass.getEnumConstants()));
	}

	@Override
	public Collection<T> func_177700_c() {
		return this.allowedValues;
	}

	@Override
	public String getName(T value) {
		return value.func_176610_l();
	}
}
