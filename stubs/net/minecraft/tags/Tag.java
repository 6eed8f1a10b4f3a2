// Stand-in for Minecraft 1.16.5's Tag (host, not rebuilt): a named tag read from the class path, as the stand-in's tags need.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.util.ResourceLocation;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * A named tag whose contents are the files {@code data/<ns>/tags/<folder>/<path>.json}
 * ({@code {"values": [ids or "#tag" ids]}}) found on the class path, read when first asked and
 * looked up in the registry through {@code lookup} (null for an id not registered yet; the
 * contents are kept once every id resolved).
 */
final class Tag<T> implements ITag.INamedTag<T> {
	/** The game's own data pack: the vanilla tag files this world needs, by path. */
	private static final Map<String, List<String>> VANILLA = Collections.singletonMap("data/minecraft/tags/blocks/buttons.json",
			Collections.singletonList("minecraft:stone_button"));
	private final ResourceLocation name;
	private final String folder;
	private final Function<ResourceLocation, T> lookup;
	private final Map<ResourceLocation, Tag<T>> siblings;
	private volatile List<String> entries;
	private volatile List<T> contents;

	private Tag(ResourceLocation name, String folder, Function<ResourceLocation, T> lookup, Map<ResourceLocation, Tag<T>> siblings) {
		this.name = name;
		this.folder = folder;
		this.lookup = lookup;
		this.siblings = siblings;
	}

	/** The one tag object for the id within a family (a family = one folder and registry). */
	static <T> Tag<T> get(Map<ResourceLocation, Tag<T>> family, ResourceLocation name, String folder, Function<ResourceLocation, T> lookup) {
		return family.computeIfAbsent(name, id -> new Tag<>(id, folder, lookup, family));
	}

	static <T> Map<ResourceLocation, Tag<T>> family() {
		return new ConcurrentHashMap<>();
	}

	@Override
	public boolean func_230235_a_(T element) {
		return this.func_230236_b_().contains(element);
	}

	@Override
	public List<T> func_230236_b_() {
		List<T> known = this.contents;
		if (known != null)
			return known;
		List<T> elements = new ArrayList<>();
		boolean complete = true;
		for (ResourceLocation id : this.ids(new HashSet<>())) {
			T element = this.lookup.apply(id);
			if (element == null)
				complete = false;
			else if (!elements.contains(element))
				elements.add(element);
		}
		List<T> result = Collections.unmodifiableList(elements);
		if (complete)
			this.contents = result;
		return result;
	}

	/** The element ids of this tag, nested tags expanded. */
	private List<ResourceLocation> ids(Set<ResourceLocation> visiting) {
		List<String> own = this.entries;
		if (own == null) {
			own = read();
			this.entries = own;
		}
		if (!visiting.add(this.name))
			return Collections.emptyList();
		Set<ResourceLocation> expanded = new LinkedHashSet<>();
		for (String entry : own) {
			if (entry.startsWith("#"))
				expanded.addAll(get(this.siblings, new ResourceLocation(entry.substring(1)), this.folder, this.lookup).ids(visiting));
			else
				expanded.add(new ResourceLocation(entry));
		}
		return new ArrayList<>(expanded);
	}

	/** The raw entries ("ns:id" or "#ns:tag") of every file of this tag on the class path. */
	private List<String> read() {
		String path = "data/" + this.name.func_110624_b() + "/tags/" + this.folder + "/" + this.name.func_110623_a() + ".json";
		List<String> entries = new ArrayList<>(VANILLA.getOrDefault(path, Collections.<String>emptyList()));
		try {
			ClassLoader loader = Tag.class.getClassLoader();
			if (loader == null)
				loader = Thread.currentThread().getContextClassLoader();
			Enumeration<URL> files = loader.getResources(path);
			while (files.hasMoreElements()) {
				try (InputStream in = files.nextElement().openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
					JsonObject file = new JsonParser().parse(reader).getAsJsonObject();
					if (file.has("replace") && file.get("replace").getAsBoolean())
						entries.clear();
					if (!file.has("values"))
						continue;
					for (JsonElement value : file.getAsJsonArray("values")) {
						entries.add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString());
					}
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read tag " + path, e);
		}
		return entries;
	}

	@Override
	public String toString() {
		return "NamedTag[" + this.folder + ":" + this.name + "]";
	}
}
