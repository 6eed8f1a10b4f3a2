// Stand-in for Minecraft 1.16.5's DirectionProperty (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

import net.minecraft.util.Direction;

import java.util.Arrays;
import java.util.Collection;

public class DirectionProperty extends net.minecraft.state.EnumProperty<net.minecraft.util.Direction> {
	protected DirectionProperty(String name, Collection<Direction> values) {
		super(name, Direction.class, values);
	}

	/** create: the given directions, in the order given. */
	public static DirectionProperty func_196962_a(String name, Direction... values) {
		return new DirectionProperty(name, Arrays.asList(values));
	}
}
