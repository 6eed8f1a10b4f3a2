// Stand-in for Minecraft 1.16.5's AttributeModifierMap (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The attributes (with base values) an entity type's entities start with. */
public class AttributeModifierMap {
	private final Map<Attribute, Double> baseValues;

	public AttributeModifierMap(Map<Attribute, Double> baseValues) {
		this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
	}

	/** createMutableAttribute: an empty builder. */
	public static MutableAttribute func_233803_a_() {
		return new MutableAttribute();
	}

	/** Host side: one fresh instance per attribute, for a new entity. */
	public Map<Attribute, ModifiableAttributeInstance> createInstances() {
		Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();
		for (Map.Entry<Attribute, Double> entry : this.baseValues.entrySet()) {
			ModifiableAttributeInstance instance = new ModifiableAttributeInstance(entry.getKey());
			instance.func_111128_a(entry.getValue());
			instances.put(entry.getKey(), instance);
		}
		return instances;
	}

	public static class MutableAttribute {
		private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

		/** createMutableAttribute(attribute): adds it with its default value. */
		public MutableAttribute func_233814_a_(Attribute attribute) {
			this.baseValues.put(attribute, attribute.func_233754_c_());
			return this;
		}

		/** createMutableAttribute(attribute, value): adds or replaces it with this base value. */
		public MutableAttribute func_233815_a_(Attribute attribute, double value) {
			this.baseValues.put(attribute, value);
			return this;
		}

		public AttributeModifierMap func_233813_a_() {
			return new AttributeModifierMap(this.baseValues);
		}
	}
}
