// Stand-in for Minecraft 1.16.5's ResourceLocation (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

public class ResourceLocation implements java.lang.Comparable<net.minecraft.util.ResourceLocation> {
	private final String namespace;
	private final String path;

	/** Parses "namespace:path"; without a colon the namespace is "minecraft". */
	public ResourceLocation(String location) {
		this(split(location));
	}

	public ResourceLocation(String namespace, String path) {
		this(new String[] { namespace == null || namespace.isEmpty() ? "minecraft" : namespace, path });
	}

	private ResourceLocation(String[] parts) {
		// This stub throws IllegalArgumentException for a bad character, unlike Minecraft, which
		// throws its own ResourceLocationException.
		if (!validNamespace(parts[0]))
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + parts[0] + ":" + parts[1]);
		if (!validPath(parts[1]))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + parts[0] + ":" + parts[1]);
		this.namespace = parts[0];
		this.path = parts[1];
	}

	private static String[] split(String location) {
		int colon = location.indexOf(':');
		if (colon < 0) return new String[] { "minecraft", location };
		String namespace = location.substring(0, colon);
		return new String[] { namespace.isEmpty() ? "minecraft" : namespace, location.substring(colon + 1) };
	}

	private static boolean validNamespace(String namespace) {
		for (int i = 0; i < namespace.length(); i++) {
			char c = namespace.charAt(i);
			if (!(c == '_' || c == '-' || c == '.' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
		}
		return true;
	}

	private static boolean validPath(String path) {
		if (path == null) return false;
		for (int i = 0; i < path.length(); i++) {
			char c = path.charAt(i);
			if (!(c == '_' || c == '-' || c == '.' || c == '/' || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9'))) return false;
		}
		return true;
	}

	/** tryCreate: the parsed location, or null when the string is not a valid location. */
	public static ResourceLocation func_208304_a(String location) {
		if (location == null) return null;
		String[] parts = split(location);
		return validNamespace(parts[0]) && validPath(parts[1]) ? new ResourceLocation(parts) : null;
	}

	/** getPath */
	public String func_110623_a() {
		return path;
	}

	/** getNamespace */
	public String func_110624_b() {
		return namespace;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ResourceLocation)) return false;
		ResourceLocation other = (ResourceLocation) o;
		return namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	public int compareTo(ResourceLocation other) {
		// This stub orders by namespace first and then by path, unlike Minecraft, which compares
		// the path first and uses the namespace only to break ties.
		int byNamespace = namespace.compareTo(other.namespace);
		return byNamespace != 0 ? byNamespace : path.compareTo(other.path);
	}
}
