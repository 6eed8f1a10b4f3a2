// Stand-in for Minecraft 1.16.5's AttachFace (host, not rebuilt): only what this mod calls.
package net.minecraft.state.properties;

/** Where a face-mounted block hangs: on the floor, on a wall or on the ceiling. */
public enum AttachFace implements net.minecraft.util.IStringSerializable {
	FLOOR("floor"),
	WALL("wall"),
	CEILING("ceiling");

	private final String name;

	AttachFace(String name) {
		this.name = name;
	}

	public String func_176610_l() {
		return this.name;
	}
}
