// Stand-in for Minecraft 1.16.5's StateContainer (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/** Every state of one owner: one per combination of its properties' values, made once. */
public class StateContainer<O, S extends net.minecraft.state.StateHolder<O, S>> {
	private final O owner;
	private final ImmutableSortedMap<String, Property<?>> properties;
	private final ImmutableList<S> validStates;

	private StateContainer(O owner, Map<String, Property<?>> properties, IFactory<O, S> factory) {
		this.owner = owner;
		this.properties = ImmutableSortedMap.copyOf(properties);
		// Cartesian product of the values, properties sorted by name, first values first.
		List<ImmutableMap<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
		combinations.add(ImmutableMap.of());
		for (Property<?> property : this.properties.values()) {
			List<ImmutableMap<Property<?>, Comparable<?>>> next = new ArrayList<>();
			for (ImmutableMap<Property<?>, Comparable<?>> partial : combinations) {
				for (Comparable<?> value : property.func_177700_c()) {
					next.add(ImmutableMap.<Property<?>, Comparable<?>>builder().putAll(partial).put(property, value).build());
				}
			}
			combinations = next;
		}
		Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();
		ImmutableList.Builder<S> states = ImmutableList.builder();
		for (ImmutableMap<Property<?>, Comparable<?>> values : combinations) {
			S state = factory.create(owner, values);
			byValues.put(values, state);
			states.add(state);
		}
		this.validStates = states.build();
		for (S state : this.validStates)
			state.setSiblings(byValues);
	}

	/** getValidStates: every state, the base state first. */
	public ImmutableList<S> func_177619_a() {
		return this.validStates;
	}

	/** getBaseState: every property at its first allowed value. */
	public S func_177621_b() {
		return this.validStates.get(0);
	}

	/** getProperty: the property of this container with the given name, or null. */
	@Nullable
	public Property<?> func_185920_a(String name) {
		return this.properties.get(name);
	}

	@Override
	public String toString() {
		return "StateContainer{owner=" + this.owner + ", properties=" + this.properties.keySet() + "}";
	}

	/** Makes the state object for one combination of values. */
	public interface IFactory<O, S> {
		S create(O owner, ImmutableMap<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends net.minecraft.state.StateHolder<O, S>> {
		private static final Pattern NAME = Pattern.compile("^[a-z0-9_]+$");
		private final O owner;
		private final Map<String, Property<?>> properties = new HashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/** add */
		public StateContainer.Builder<O, S> func_206894_a(Property<?>... properties) {
			for (Property<?> property : properties) {
				String name = property.func_177701_a();
				if (!NAME.matcher(name).matches())
					throw new IllegalArgumentException(this.owner + " has invalidly named property: " + name);
				if (property.func_177700_c().size() <= 1)
					throw new IllegalArgumentException(this.owner + " attempted use property " + name + " with <= 1 possible values");
				for (Comparable<?> value : property.func_177700_c()) {
					@SuppressWarnings({"unchecked", "rawtypes"})
					String valueName = ((Property) property).getName((Comparable) value);
					if (!NAME.matcher(valueName).matches())
						throw new IllegalArgumentException(this.owner + " has property: " + name + " with invalidly named value: " + valueName);
				}
				if (this.properties.containsKey(name))
					throw new IllegalArgumentException(this.owner + " has duplicate property: " + name);
				this.properties.put(name, property);
			}
			return this;
		}

		/**
		 * The game's Builder.create also takes a function that supplies the default state, and the
		 * container builds a codec for its states; this stub takes only the factory and builds no
		 * codec.
		 */
		public StateContainer<O, S> create(IFactory<O, S> factory) {
			return new StateContainer<>(this.owner, this.properties, factory);
		}
	}
}
