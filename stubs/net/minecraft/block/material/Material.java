// Stand-in for Minecraft 1.16.5's Material (host, not rebuilt): only what this mod calls.
package net.minecraft.block.material;

/** What a block is made of: its map colour, whether it is opaque, replaceable, and how pistons treat it. */
public final class Material {
	/** AIR: nothing at all, replaceable. */
	public static final Material AIR = new Material(MaterialColor.field_151660_b, false, true, PushReaction.DESTROY);
	/** WATER: a liquid, replaceable. */
	public static final Material WATER = new Material(MaterialColor.WATER, false, true, PushReaction.DESTROY);
	/** ROCK */
	public static final Material field_151576_e = new Material.Builder(MaterialColor.STONE).func_200506_i();
	/** IRON */
	public static final Material field_151573_f = new Material.Builder(MaterialColor.field_151668_h).func_200506_i();

	private final MaterialColor color;
	private final boolean opaque;
	private final boolean replaceable;
	private final PushReaction pushReaction;

	private Material(MaterialColor color, boolean opaque, boolean replaceable, PushReaction pushReaction) {
		this.color = color;
		this.opaque = opaque;
		this.replaceable = replaceable;
		this.pushReaction = pushReaction;
	}

	/** The map colour blocks of this material get unless they name their own. */
	public MaterialColor getColor() {
		return this.color;
	}

	/** Whether blocks of this material block light when they fill their cell. */
	public boolean isOpaque() {
		return this.opaque;
	}

	/** isReplaceable: placing a block into a cell of this material replaces it. */
	public boolean func_76222_j() {
		return this.replaceable;
	}

	public PushReaction getPushReaction() {
		return this.pushReaction;
	}

	/** Builds a material; by default an opaque, non-replaceable one that pistons push. */
	public static class Builder {
		private final MaterialColor color;

		public Builder(MaterialColor color) {
			this.color = color;
		}

		/** build */
		public Material func_200506_i() {
			return new Material(this.color, true, false, PushReaction.NORMAL);
		}
	}
}
