// Stand-in for Forge 36's ModelDataMap (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Unlike Forge's ModelDataMap, this stub has no setData, so a built map never changes.
 */
public class ModelDataMap implements IModelData {
	private final Map<ModelProperty<?>, Object> backingMap;

	private ModelDataMap(Map<ModelProperty<?>, Object> map) {
		this.backingMap = new IdentityHashMap<>(map);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getData(ModelProperty<T> prop) {
		return (T) backingMap.get(prop);
	}

	public static class Builder {
		private final Map<ModelProperty<?>, Object> defaults = new IdentityHashMap<>();

		public Builder() {
		}

		public <T> Builder withInitial(ModelProperty<T> prop, T data) {
			defaults.put(prop, data);
			return this;
		}

		public ModelDataMap build() {
			return new ModelDataMap(defaults);
		}
	}
}
