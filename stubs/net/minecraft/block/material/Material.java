// Stand-in for Minecraft 1.16.5's Material (host, not rebuilt): only what this mod calls.
package net.minecraft.block.material;

/** What a block is made of: whether it is opaque, replaceable, and how pistons treat it. */
public final class Material {
	/** AIR: nothing at all, replaceable. */
	public static final Material AIR = new Material(false, true, PushReaction.DESTROY);
	/** WATER: a liquid, replaceable. */
	public static final Material WATER = new Material(false, true, PushReaction.DESTROY);
	/** ROCK */
	public static final Material field_151576_e = new Material.Builder(MaterialColor.STONE).func_200506_i();
	/** IRON */
	public static final Material field_151573_f = new Material.Builder(MaterialColor.field_151668_h).func_200506_i();

	private final boolean opaque;
	private final boolean replaceable;
	private final PushReaction pushReaction;

	private Material(boolean opaque, boolean replaceable, PushReaction pushReaction) {
		this.opaque = opaque;
		this.replaceable = replaceable;
		this.pushReaction = pushReaction;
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

	/** Builds a material; by default an opaque, non-replaceable one that pistons push. The map colour is not kept. */
	public static class Builder {
		public Builder(MaterialColor color) {
		}

		/** build */
		public Material func_200506_i() {
			return new Material(true, false, PushReaction.NORMAL);
		}
	}
}
