// Stand-in for Minecraft 1.16.5's LootContext (host, not rebuilt): only what this mod calls.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/** What a loot roll knows about; only its builder is used (handed to Block.getDrops). */
public class LootContext {

	/** Collects the parameters of a drop (the host sets them when a block is broken). */
	public static class Builder {
		private final Map<LootParameter<?>, Object> parameters = new HashMap<>();

		/** Sets the parameter, or removes it when value is null. */
		public <T> LootContext.Builder withNullableParameter(LootParameter<T> parameter, @Nullable T value) {
			if (value == null)
				this.parameters.remove(parameter);
			else
				this.parameters.put(parameter, value);
			return this;
		}

		/** get: the parameter's value, or null when it was not set. */
		@SuppressWarnings("unchecked")
		@Nullable
		public <T> T func_216019_b(LootParameter<T> parameter) {
			return (T) this.parameters.get(parameter);
		}
	}
}
