// Stand-in for Minecraft 1.16.5's StateHolder (host, not rebuilt): only what this mod calls.
package net.minecraft.state;

import com.google.common.collect.ImmutableMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One combination of property values of an owner (a block). Every combination exists exactly once
 * in its {@link StateContainer}, so states can be compared with {@code ==}.
 */
public abstract class StateHolder<O, S> {
	protected final O owner;
	private final ImmutableMap<Property<?>, Comparable<?>> values;
	/** Every state of the same container, by its values; set by the container. */
	private Map<Map<Property<?>, Comparable<?>>, S> siblings;
	/** property -> (value -> state), made on first use of with/cycle. */
	private volatile Map<Property<?>, Map<Comparable<?>, S>> withTable;

	protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = values;
	}

	void setSiblings(Map<Map<Property<?>, Comparable<?>>, S> siblings) {
		this.siblings = siblings;
	}

	/** getProperties */
	public Collection<Property<?>> func_235904_r_() {
		return this.values.keySet();
	}

	/** hasProperty */
	public <T extends Comparable<T>> boolean func_235901_b_(Property<T> property) {
		return this.values.containsKey(property);
	}

	/** get: the value of a property of this state; throws if the state has no such property. */
	public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
		Comparable<?> value = this.values.get(property);
		if (value == null)
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.owner);
		return property.getValueClass().cast(value);
	}

	/**
	 * with: the state that differs from this one only in the given property's value; throws
	 * IllegalArgumentException when the state has no such property or the value is not allowed.
	 * (The value is typed loosely so that the mod's copy loops, which pass a raw property and a
	 * {@code Comparable<?>}, compile; the value is checked here instead.)
	 */
	public <T extends Comparable<T>> S func_206870_a(Property<T> property, Comparable<?> value) {
		Comparable<?> current = this.values.get(property);
		if (current == null)
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.owner);
		if (current.equals(value))
			return self();
		S state = table().get(property).get(value);
		if (state == null)
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.owner + ", it is not an allowed value");
		return state;
	}

	/** getValues */
	public ImmutableMap<Property<?>, Comparable<?>> func_206871_b() {
		return this.values;
	}

	@SuppressWarnings("unchecked")
	private S self() {
		return (S) this;
	}

	private Map<Property<?>, Map<Comparable<?>, S>> table() {
		Map<Property<?>, Map<Comparable<?>, S>> table = this.withTable;
		if (table == null) {
			table = new HashMap<>();
			for (Property<?> property : this.values.keySet()) {
				Map<Comparable<?>, S> byValue = new HashMap<>();
				for (Comparable<?> value : property.func_177700_c()) {
					Map<Property<?>, Comparable<?>> key = new HashMap<>(this.values);
					key.put(property, value);
					byValue.put(value, this.siblings.get(key));
				}
				table.put(property, byValue);
			}
			this.withTable = table;
		}
		return table;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(String.valueOf(this.owner));
		if (!this.values.isEmpty()) {
			text.append('[');
			boolean first = true;
			for (Map.Entry<Property<?>, Comparable<?>> entry : this.values.entrySet()) {
				if (!first)
					text.append(',');
				first = false;
				Property property = entry.getKey();
				text.append(property.func_177701_a()).append('=').append(property.getName((Comparable) entry.getValue()));
			}
			text.append(']');
		}
		return text.toString();
	}
}
