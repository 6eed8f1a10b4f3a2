// Stand-in for Minecraft 1.16.5's GameRules (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A world's game rules. Only boolean rules are read here; a rule never set reads as false (the
 * rules the extended mod adds default to false).
 */
public class GameRules {
	private final Map<String, Boolean> booleans = new ConcurrentHashMap<>();

	/** getBoolean */
	public boolean func_223586_b(RuleKey<BooleanValue> key) {
		Boolean value = booleans.get(key.name);
		return value != null && value;
	}

	/** Sets a boolean rule (host). */
	public void setBoolean(RuleKey<BooleanValue> key, boolean value) {
		booleans.put(key.name, value);
	}

	/** The value type of a boolean rule. */
	public static final class BooleanValue {
		private BooleanValue() {
		}
	}

	/** A rule's key, by its name (e.g. {@code new GameRules.RuleKey<>("usePortalableBlacklist")}). */
	public static final class RuleKey<T> {
		private final String name;

		public RuleKey(String name) {
			this.name = name;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof RuleKey && ((RuleKey<?>) o).name.equals(name);
		}

		@Override
		public int hashCode() {
			return name.hashCode();
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
