// Stand-in for Forge 36's ForgeConfigSpec (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

/**
 * A config's values, held in memory with their defaults. A file is plain "key = value" lines under
 * "[section]" headers, with "#" comments.
 */
public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	/** Comments given before push, keyed by the dotted section path. */
	private final Map<String, List<String>> sectionComments;
	private volatile Path file;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<String, List<String>> sectionComments) {
		this.values = values;
		this.sectionComments = sectionComments;
	}

	public boolean isLoaded() {
		return file != null;
	}

	/** Host: attaches the spec to its file, reading the values it holds when the file exists. */
	public synchronized void load(Path path) {
		for (ConfigValue<?> value : values)
			value.reset();
		if (Files.exists(path)) {
			try {
				String section = "";
				for (String raw : Files.readAllLines(path, StandardCharsets.UTF_8)) {
					String line = raw.trim();
					if (line.isEmpty() || line.startsWith("#"))
						continue;
					if (line.startsWith("[") && line.endsWith("]")) {
						section = line.substring(1, line.length() - 1).trim();
						continue;
					}
					int eq = line.indexOf('=');
					if (eq < 0)
						continue;
					String key = line.substring(0, eq).trim();
					String dotted = section.isEmpty() ? key : section + "." + key;
					for (ConfigValue<?> value : values)
						if (value.dottedPath().equals(dotted))
							value.parse(line.substring(eq + 1).trim());
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		file = path;
	}

	/** Writes every value to the file; nothing happens while the spec is not loaded. */
	public synchronized void save() {
		Path path = file;
		// This stub returns silently when the spec is not loaded, whereas Forge's save fails its
		// null check on the unassigned config.
		if (path == null)
			return;
		Map<String, List<ConfigValue<?>>> bySection = new LinkedHashMap<>();
		bySection.put("", new ArrayList<>());
		for (ConfigValue<?> value : values)
			bySection.computeIfAbsent(value.section(), k -> new ArrayList<>()).add(value);
		StringBuilder out = new StringBuilder();
		for (Map.Entry<String, List<ConfigValue<?>>> entry : bySection.entrySet()) {
			String indent = "";
			if (!entry.getKey().isEmpty()) {
				if (out.length() > 0)
					out.append('\n');
				for (String comment : sectionComments.getOrDefault(entry.getKey(), Collections.emptyList()))
					out.append('#').append(comment).append('\n');
				out.append('[').append(entry.getKey()).append("]\n");
				indent = "\t";
			}
			for (ConfigValue<?> value : entry.getValue()) {
				for (String comment : value.comment)
					out.append(indent).append('#').append(comment).append('\n');
				out.append(indent).append(value.path.get(value.path.size() - 1)).append(" = ").append(value.value).append('\n');
			}
		}
		try {
			if (path.getParent() != null)
				Files.createDirectories(path.getParent());
			Files.write(path, out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private List<String> pendingComment = Collections.emptyList();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<String, List<String>> sectionComments = new LinkedHashMap<>();

		public Builder() {
		}

		/** The comment for the next push or define; each string is one line. */
		public Builder comment(String... comment) {
			pendingComment = Arrays.asList(comment);
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(Arrays.asList(path.split("\\.")));
			if (!pendingComment.isEmpty())
				sectionComments.put(String.join(".", currentPath), pendingComment);
			pendingComment = Collections.emptyList();
			return this;
		}

		public Builder pop() {
			if (currentPath.isEmpty())
				throw new IllegalArgumentException("pop() without a matching push()");
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		/**
		 * Only booleans can be defined in this stub; Forge's builder also defines ints, longs,
		 * doubles, enums and lists, with range or validation checks.
		 */
		public BooleanValue define(String path, boolean defaultValue) {
			List<String> full = new ArrayList<>(currentPath);
			full.addAll(Arrays.asList(path.split("\\.")));
			BooleanValue value = new BooleanValue(full, defaultValue, pendingComment);
			pendingComment = Collections.emptyList();
			values.add(value);
			return value;
		}

		/** Runs the consumer on this builder, then builds. */
		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
			T result = consumer.apply(this);
			return Pair.of(result, build());
		}

		public ForgeConfigSpec build() {
			if (!currentPath.isEmpty())
				throw new IllegalArgumentException("push() without a matching pop(): " + currentPath);
			ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values), new LinkedHashMap<>(sectionComments));
			for (ConfigValue<?> value : values)
				value.spec = spec;
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final List<String> path;
		private final T defaultValue;
		private final List<String> comment;
		private volatile T value;
		private ForgeConfigSpec spec;

		ConfigValue(List<String> path, T defaultValue, List<String> comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.value = defaultValue;
		}

		/** @throws IllegalStateException before the config is loaded */
		public T get() {
			checkLoaded();
			return value;
		}

		public void set(T value) {
			checkLoaded();
			this.value = value;
		}

		/** Writes the whole config file. */
		public void save() {
			checkLoaded();
			spec.save();
		}

		private void checkLoaded() {
			if (spec == null || !spec.isLoaded())
				throw new IllegalStateException("Config value " + dottedPath() + " used before its config is loaded");
		}

		String dottedPath() {
			return String.join(".", path);
		}

		String section() {
			return String.join(".", path.subList(0, path.size() - 1));
		}

		void reset() {
			value = defaultValue;
		}

		@SuppressWarnings("unchecked")
		void parse(String text) {
			if (defaultValue instanceof Boolean) {
				if (text.equals("true") || text.equals("false"))
					value = (T) Boolean.valueOf(text);
			}
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue, List<String> comment) {
			super(path, defaultValue, comment);
		}
	}
}
