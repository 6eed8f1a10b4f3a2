// Stand-in for Minecraft 1.16.5's RenderState (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.Objects;
import java.util.OptionalDouble;

import net.minecraft.util.ResourceLocation;

/**
 * A named piece of render state with a setup and a clear task. The host's own states run no GL
 * (there is no GL context); a state made by the mod runs the tasks it was given.
 */
public abstract class RenderState {
	private static final Runnable NOTHING = () -> {
	};

	protected final String name;
	private final Runnable setupTask;
	private final Runnable clearTask;

	public RenderState(String name, Runnable setupTask, Runnable clearTask) {
		this.name = name;
		this.setupTask = setupTask == null ? NOTHING : setupTask;
		this.clearTask = clearTask == null ? NOTHING : clearTask;
	}

	/** setupRenderState */
	public void func_228547_a_() {
		this.setupTask.run();
	}

	/** clearRenderState */
	public void func_228549_b_() {
		this.clearTask.run();
	}

	@Override
	public String toString() {
		return this.name;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null || other.getClass() != this.getClass())
			return false;
		return this.toString().equals(other.toString());
	}

	@Override
	public int hashCode() {
		return this.toString().hashCode();
	}

	// ---- the shared states ----

	/** NO_TRANSPARENCY */
	protected static final RenderState.TransparencyState field_228510_b_ = new RenderState.TransparencyState("no_transparency", NOTHING, NOTHING);
	/** TRANSLUCENT_TRANSPARENCY */
	protected static final RenderState.TransparencyState field_228515_g_ = new RenderState.TransparencyState("translucent_transparency", NOTHING, NOTHING);
	/** DEFAULT_ALPHA */
	protected static final RenderState.AlphaState field_228517_i_ = new RenderState.AlphaState(0.003921569F);
	/** SHADE_ENABLED */
	protected static final RenderState.ShadeModelState field_228520_l_ = new RenderState.ShadeModelState(true);
	/** LIGHTMAP_ENABLED */
	protected static final RenderState.LightmapState field_228528_t_ = new RenderState.LightmapState(true);
	/** OVERLAY_ENABLED */
	protected static final RenderState.OverlayState field_228530_v_ = new RenderState.OverlayState(true);
	/** DIFFUSE_LIGHTING_DISABLED */
	protected static final RenderState.DiffuseLightingState field_228533_y_ = new RenderState.DiffuseLightingState(false);
	/** DEPTH_ALWAYS */
	protected static final RenderState.DepthTestState field_228492_B_ = new RenderState.DepthTestState("always");
	/** COLOR_WRITE: colour only, no depth. */
	protected static final RenderState.WriteMaskState field_228496_F_ = new RenderState.WriteMaskState(true, false);
	/** DEPTH_WRITE: depth only, no colour. */
	protected static final RenderState.WriteMaskState field_228497_G_ = new RenderState.WriteMaskState(false, true);
	/** POLYGON_OFFSET_LAYERING */
	protected static final RenderState.LayerState field_228499_I_ = new RenderState.LayerState("polygon_offset_layering", NOTHING, NOTHING);
	/** VIEW_OFFSET_Z_LAYERING */
	protected static final RenderState.LayerState field_239235_M_ = new RenderState.LayerState("view_offset_z_layering", NOTHING, NOTHING);
	/** ITEM_ENTITY_TARGET */
	protected static final RenderState.TargetState field_241712_U_ = new RenderState.TargetState("item_entity_target", NOTHING, NOTHING);

	// States only the host's own render types use.
	static final RenderState.AlphaState HALF_ALPHA = new RenderState.AlphaState(0.5F);
	static final RenderState.DiffuseLightingState DIFFUSE_LIGHTING_ENABLED = new RenderState.DiffuseLightingState(true);
	static final RenderState.TargetState TRANSLUCENT_TARGET = new RenderState.TargetState("translucent_target", NOTHING, NOTHING);

	// ---- the kinds of state ----

	public static class TransparencyState extends net.minecraft.client.renderer.RenderState {
		public TransparencyState(String name, Runnable setupTask, Runnable clearTask) {
			super(name, setupTask, clearTask);
		}
	}

	/** The alpha test: fragments at or below the reference value are dropped. */
	public static class AlphaState extends net.minecraft.client.renderer.RenderState {
		private final float ref;

		public AlphaState(float ref) {
			super("alpha", NOTHING, NOTHING);
			this.ref = ref;
		}

		@Override
		public String toString() {
			return this.name + "[" + this.ref + "]";
		}
	}

	/** A state that is on or off. */
	static class BooleanState extends net.minecraft.client.renderer.RenderState {
		private final boolean enabled;

		BooleanState(String name, boolean enabled) {
			super(name, NOTHING, NOTHING);
			this.enabled = enabled;
		}

		@Override
		public String toString() {
			return this.name + "[" + this.enabled + "]";
		}
	}

	public static class ShadeModelState extends net.minecraft.client.renderer.RenderState.BooleanState {
		public ShadeModelState(boolean smooth) {
			super("smooth_shade", smooth);
		}
	}

	public static class LightmapState extends net.minecraft.client.renderer.RenderState.BooleanState {
		public LightmapState(boolean enabled) {
			super("lightmap", enabled);
		}
	}

	public static class OverlayState extends net.minecraft.client.renderer.RenderState.BooleanState {
		public OverlayState(boolean enabled) {
			super("overlay", enabled);
		}
	}

	public static class DiffuseLightingState extends net.minecraft.client.renderer.RenderState.BooleanState {
		public DiffuseLightingState(boolean enabled) {
			super("diffuse_lighting", enabled);
		}
	}

	/** The depth test, named by its comparison ("always", "==", "<="). */
	public static class DepthTestState extends net.minecraft.client.renderer.RenderState {
		private final String function;

		public DepthTestState(String function) {
			super("depth_test", NOTHING, NOTHING);
			this.function = function;
		}

		@Override
		public String toString() {
			return this.name + "[" + this.function + "]";
		}
	}

	/** Which of colour and depth are written. */
	public static class WriteMaskState extends net.minecraft.client.renderer.RenderState {
		private final boolean colorMask;
		private final boolean depthMask;

		public WriteMaskState(boolean colorMask, boolean depthMask) {
			super("write_mask_state", NOTHING, NOTHING);
			this.colorMask = colorMask;
			this.depthMask = depthMask;
		}

		@Override
		public String toString() {
			return this.name + "[writeColor=" + this.colorMask + ", writeDepth=" + this.depthMask + "]";
		}
	}

	public static class LayerState extends net.minecraft.client.renderer.RenderState {
		public LayerState(String name, Runnable setupTask, Runnable clearTask) {
			super(name, setupTask, clearTask);
		}
	}

	/** The frame buffer drawn to. */
	public static class TargetState extends net.minecraft.client.renderer.RenderState {
		public TargetState(String name, Runnable setupTask, Runnable clearTask) {
			super(name, setupTask, clearTask);
		}
	}

	/** The line width; empty means the window-scaled default. */
	public static class LineState extends net.minecraft.client.renderer.RenderState {
		private final OptionalDouble width;

		public LineState(OptionalDouble width) {
			super("line_width", NOTHING, NOTHING);
			this.width = width;
		}

		@Override
		public String toString() {
			return this.name + "[" + (this.width.isPresent() ? String.valueOf(this.width.getAsDouble()) : "window_scale") + "]";
		}
	}

	/** The texture bound while drawing; binding runs no GL here. */
	public static class TextureState extends net.minecraft.client.renderer.RenderState {
		private final ResourceLocation texture;
		private final boolean blur;
		private final boolean mipmap;

		public TextureState(ResourceLocation texture, boolean blur, boolean mipmap) {
			super("texture", NOTHING, NOTHING);
			this.texture = texture;
			this.blur = blur;
			this.mipmap = mipmap;
		}

		/** No texture. */
		public TextureState() {
			super("texture", NOTHING, NOTHING);
			this.texture = null;
			this.blur = false;
			this.mipmap = false;
		}

		@Override
		public String toString() {
			return this.name + "[" + Objects.toString(this.texture, "none") + "(blur=" + this.blur + ", mipmap=" + this.mipmap + ")]";
		}
	}
}
