// Stand-in for ModLauncher's blackboard (host, not rebuilt): the global properties Mixin keeps across its start-up.
package net.minecraftforge.fml.loading;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

/** One map of named properties for the whole JVM, as the launcher's blackboard is. */
public final class StandInBlackboard implements IGlobalPropertyService {
	private static final Map<String, Object> properties = new ConcurrentHashMap<>();

	private static final class Key implements IPropertyKey {
		private final String name;

		Key(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	@Override
	public IPropertyKey resolveKey(String name) {
		return new Key(name);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key) {
		return (T) properties.get(key.toString());
	}

	@Override
	public void setProperty(IPropertyKey key, Object value) {
		if (value == null)
			properties.remove(key.toString());
		else
			properties.put(key.toString(), value);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		Object value = properties.get(key.toString());
		return value != null ? (T) value : defaultValue;
	}

	@Override
	public String getPropertyString(IPropertyKey key, String defaultValue) {
		Object value = properties.get(key.toString());
		return value != null ? value.toString() : defaultValue;
	}
}
