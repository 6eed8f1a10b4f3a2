// Stand-in for Minecraft 1.16.5's Effect (host, not rebuilt): only what this mod calls.
package net.minecraft.potion;

/** A status effect, known by its numeric id and name. */
public class Effect {
	private final int id;
	private final String name;

	protected Effect(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return this.id;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
