// Stand-in for Minecraft 1.16.5's BooleanProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

public class BooleanProperty extends net.minecraft.state.Property<java.lang.Boolean> {
	private static final ImmutableList<Boolean> VALUES = ImmutableList.of(true, false);

	protected BooleanProperty(String name) {
		super(name, Boolean.class);
	}

	/** create */
	public static BooleanProperty func_177716_a(String name) {
		return new BooleanProperty(name);
	}

	@Override
	public Collection<Boolean> func_177700_c() {
		return VALUES;
	}

	@Override
	public String getName(Boolean value) {
		return value.toString();
	}
}
