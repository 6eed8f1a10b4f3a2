// Stand-in for Minecraft 1.16.5's RenderType (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

/**
 * A render type: a name, the vertex format and GL draw mode its vertices are built in, and the
 * render state it is drawn with. Types made by {@link #func_228633_a_} are interned, so asking twice
 * for the same name and state gives the same object.
 */
public abstract class RenderType extends net.minecraft.client.renderer.RenderState {
	/**
	 * Builds render types from a name, vertex format, GL draw mode, buffer size and a State put
	 * together by the Builder, and interns each one under a string key made of all of these. The
	 * chunk-layer, line and entity types are made through the same factory, and drawing a Type
	 * sets up, then clears, every piece of its State in list order.
	 */
	private final VertexFormat vertexFormat;
	private final int drawMode;
	private final int bufferSize;

	public RenderType(String name, VertexFormat vertexFormat, int drawMode, int bufferSize, boolean useDelegate,
			boolean needsSorting, Runnable setupTask, Runnable clearTask) {
		// The constructor takes useDelegate and needsSorting but stores neither, and nothing here
		// sorts vertices. The game's type keeps both flags and sorts the vertices of a type that
		// needs sorting before it draws them.
		super(name, setupTask, clearTask);
		this.vertexFormat = vertexFormat;
		this.drawMode = drawMode;
		this.bufferSize = bufferSize;
	}

	// ---- host side: what a type was made with ----

	public VertexFormat getVertexFormat() {
		return this.vertexFormat;
	}

	/** The GL draw mode: 7 quads, 1 lines, 4 triangles. */
	public int getDrawMode() {
		return this.drawMode;
	}

	public int getBufferSize() {
		return this.bufferSize;
	}

	// ---- factories ----

	private static final Map<String, RenderType.Type> TYPES = new ConcurrentHashMap<>();

	/** makeType, without delegate or sorting. */
	public static RenderType.Type func_228632_a_(String name, VertexFormat vertexFormat, int drawMode, int bufferSize,
			RenderType.State state) {
		return func_228633_a_(name, vertexFormat, drawMode, bufferSize, false, false, state);
	}

	/** makeType: the interned type for this name, format, mode, flags and state. */
	public static RenderType.Type func_228633_a_(String name, VertexFormat vertexFormat, int drawMode, int bufferSize,
			boolean useDelegate, boolean needsSorting, RenderType.State state) {
		String key = name + "|" + vertexFormat + "|" + drawMode + "|" + bufferSize + "|" + useDelegate + "|" + needsSorting + "|" + state;
		return TYPES.computeIfAbsent(key,
				k -> new RenderType.Type(name, vertexFormat, drawMode, bufferSize, useDelegate, needsSorting, state));
	}

	private static final RenderType SOLID = func_228633_a_("solid", DefaultVertexFormats.field_176600_a, 7, 2097152, true, false,
			RenderType.State.func_228694_a_().func_228723_a_(field_228520_l_).func_228719_a_(field_228528_t_)
					.func_228724_a_(new RenderState.TextureState(AtlasTexture.field_110575_b, false, true)).func_228728_a_(true));
	private static final RenderType CUTOUT_MIPPED = func_228633_a_("cutout_mipped", DefaultVertexFormats.field_176600_a, 7, 131072, true, false,
			RenderType.State.func_228694_a_().func_228723_a_(field_228520_l_).func_228719_a_(field_228528_t_)
					.func_228724_a_(new RenderState.TextureState(AtlasTexture.field_110575_b, false, true)).func_228713_a_(HALF_ALPHA)
					.func_228728_a_(true));
	private static final RenderType CUTOUT = func_228633_a_("cutout", DefaultVertexFormats.field_176600_a, 7, 131072, true, false,
			RenderType.State.func_228694_a_().func_228723_a_(field_228520_l_).func_228719_a_(field_228528_t_)
					.func_228724_a_(new RenderState.TextureState(AtlasTexture.field_110575_b, false, false)).func_228713_a_(HALF_ALPHA)
					.func_228728_a_(true));
	private static final RenderType TRANSLUCENT = func_228633_a_("translucent", DefaultVertexFormats.field_176600_a, 7, 262144, true, true,
			RenderType.State.func_228694_a_().func_228723_a_(field_228520_l_).func_228719_a_(field_228528_t_)
					.func_228724_a_(new RenderState.TextureState(AtlasTexture.field_110575_b, false, true))
					.func_228726_a_(field_228515_g_).func_228721_a_(TRANSLUCENT_TARGET).func_228728_a_(true));
	private static final RenderType LINES = func_228632_a_("lines", DefaultVertexFormats.field_181706_f, 1, 256,
			RenderType.State.func_228694_a_().func_228720_a_(new RenderState.LineState(java.util.OptionalDouble.empty()))
					.func_228718_a_(field_239235_M_).func_228726_a_(field_228515_g_).func_228721_a_(field_241712_U_)
					.func_228727_a_(field_228496_F_).func_228728_a_(false));

	/** getSolid */
	public static RenderType func_228639_c_() {
		return SOLID;
	}

	/** getCutoutMipped */
	public static RenderType func_228641_d_() {
		return CUTOUT_MIPPED;
	}

	/** getCutout */
	public static RenderType func_228643_e_() {
		return CUTOUT;
	}

	/** getTranslucent */
	public static RenderType func_228645_f_() {
		return TRANSLUCENT;
	}

	/** getLines */
	public static RenderType func_228659_m_() {
		return LINES;
	}

	/** getEntityCutout: an entity-format cutout type on the given texture. */
	public static RenderType func_228638_b_(ResourceLocation texture) {
		return func_228633_a_("entity_cutout", DefaultVertexFormats.field_227849_i_, 7, 256, true, false,
				RenderType.State.func_228694_a_().func_228724_a_(new RenderState.TextureState(texture, false, false))
						.func_228726_a_(field_228510_b_).func_228716_a_(DIFFUSE_LIGHTING_ENABLED).func_228713_a_(field_228517_i_)
						.func_228719_a_(field_228528_t_).func_228722_a_(field_228530_v_).func_228728_a_(true));
	}

	/** getEntityTranslucentCull: an entity-format translucent type on the given texture. */
	public static RenderType func_228642_d_(ResourceLocation texture) {
		return func_228633_a_("entity_translucent_cull", DefaultVertexFormats.field_227849_i_, 7, 256, true, true,
				RenderType.State.func_228694_a_().func_228724_a_(new RenderState.TextureState(texture, false, false))
						.func_228726_a_(field_228515_g_).func_228716_a_(DIFFUSE_LIGHTING_ENABLED).func_228713_a_(field_228517_i_)
						.func_228719_a_(field_228528_t_).func_228722_a_(field_228530_v_).func_228728_a_(true));
	}

	/** Host: the chunk layers, in the order the world draws them. */
	public static List<RenderType> getChunkLayers() {
		return Collections.unmodifiableList(java.util.Arrays.asList(SOLID, CUTOUT_MIPPED, CUTOUT, TRANSLUCENT));
	}

	/** A type made by makeType: drawing it sets up every piece of its state in turn, and clears them after. */
	public static final class Type extends net.minecraft.client.renderer.RenderType {
		private final String description;

		private Type(String name, VertexFormat vertexFormat, int drawMode, int bufferSize, boolean useDelegate, boolean needsSorting,
				RenderType.State state) {
			super(name, vertexFormat, drawMode, bufferSize, useDelegate, needsSorting,
					() -> state.states.forEach(RenderState::func_228547_a_),
					() -> state.states.forEach(RenderState::func_228549_b_));
			this.description = "RenderType[" + name + ":" + state + "]";
		}

		@Override
		public String toString() {
			return this.description;
		}
	}

	/** The full render state of a type, one piece of each kind. */
	public static final class State {
		private final RenderState.TextureState texture;
		private final RenderState.TransparencyState transparency;
		private final RenderState.DiffuseLightingState diffuseLighting;
		private final RenderState.ShadeModelState shadeModel;
		private final RenderState.AlphaState alpha;
		private final RenderState.DepthTestState depthTest;
		private final RenderState.LightmapState lightmap;
		private final RenderState.OverlayState overlay;
		private final RenderState.LayerState layer;
		private final RenderState.TargetState target;
		private final RenderState.WriteMaskState writeMask;
		private final RenderState.LineState line;
		private final boolean outline;
		final List<RenderState> states;
		private final String description;

		private State(RenderType.State.Builder builder, boolean outline) {
			this.texture = builder.texture;
			this.transparency = builder.transparency;
			this.diffuseLighting = builder.diffuseLighting;
			this.shadeModel = builder.shadeModel;
			this.alpha = builder.alpha;
			this.depthTest = builder.depthTest;
			this.lightmap = builder.lightmap;
			this.overlay = builder.overlay;
			this.layer = builder.layer;
			this.target = builder.target;
			this.writeMask = builder.writeMask;
			this.line = builder.line;
			this.outline = outline;
			List<RenderState> all = new ArrayList<>();
			// This list has no cull, fog or texturing pieces, and the Builder has no setters for
			// them. The game's State carries all three and sets them up along with the others, so
			// a type here never changes culling, fog or texturing.
			Collections.addAll(all, this.texture, this.transparency, this.diffuseLighting, this.shadeModel, this.alpha,
					this.depthTest, this.lightmap, this.overlay, this.layer, this.target, this.writeMask, this.line);
			this.states = Collections.unmodifiableList(all);
			this.description = "State[" + this.states + ", outline=" + this.outline + "]";
		}

		/** getBuilder */
		public static RenderType.State.Builder func_228694_a_() {
			return new RenderType.State.Builder();
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof RenderType.State && other.toString().equals(this.toString());
		}

		@Override
		public int hashCode() {
			return this.toString().hashCode();
		}

		@Override
		public String toString() {
			return this.description;
		}

		public static class Builder {
			private RenderState.TextureState texture = new RenderState.TextureState();
			private RenderState.TransparencyState transparency = field_228510_b_;
			private RenderState.DiffuseLightingState diffuseLighting = field_228533_y_;
			private RenderState.ShadeModelState shadeModel = new RenderState.ShadeModelState(false);
			private RenderState.AlphaState alpha = new RenderState.AlphaState(0.0F);
			private RenderState.DepthTestState depthTest = new RenderState.DepthTestState("<=");
			private RenderState.LightmapState lightmap = new RenderState.LightmapState(false);
			private RenderState.OverlayState overlay = new RenderState.OverlayState(false);
			private RenderState.LayerState layer = new RenderState.LayerState("no_layering", null, null);
			private RenderState.TargetState target = new RenderState.TargetState("main_target", null, null);
			private RenderState.WriteMaskState writeMask = new RenderState.WriteMaskState(true, true);
			private RenderState.LineState line = new RenderState.LineState(java.util.OptionalDouble.of(1.0D));

			Builder() {
			}

			/** texture */
			public RenderType.State.Builder func_228724_a_(RenderState.TextureState state) {
				this.texture = state;
				return this;
			}

			/** transparency */
			public RenderType.State.Builder func_228726_a_(RenderState.TransparencyState state) {
				this.transparency = state;
				return this;
			}

			/** diffuseLighting */
			public RenderType.State.Builder func_228716_a_(RenderState.DiffuseLightingState state) {
				this.diffuseLighting = state;
				return this;
			}

			/** shadeModel */
			public RenderType.State.Builder func_228723_a_(RenderState.ShadeModelState state) {
				this.shadeModel = state;
				return this;
			}

			/** alpha */
			public RenderType.State.Builder func_228713_a_(RenderState.AlphaState state) {
				this.alpha = state;
				return this;
			}

			/** depthTest */
			public RenderType.State.Builder func_228715_a_(RenderState.DepthTestState state) {
				this.depthTest = state;
				return this;
			}

			/** lightmap */
			public RenderType.State.Builder func_228719_a_(RenderState.LightmapState state) {
				this.lightmap = state;
				return this;
			}

			/** overlay */
			public RenderType.State.Builder func_228722_a_(RenderState.OverlayState state) {
				this.overlay = state;
				return this;
			}

			/** layer */
			public RenderType.State.Builder func_228718_a_(RenderState.LayerState state) {
				this.layer = state;
				return this;
			}

			/** target */
			public RenderType.State.Builder func_228721_a_(RenderState.TargetState state) {
				this.target = state;
				return this;
			}

			/** writeMask */
			public RenderType.State.Builder func_228727_a_(RenderState.WriteMaskState state) {
				this.writeMask = state;
				return this;
			}

			/** line */
			public RenderType.State.Builder func_228720_a_(RenderState.LineState state) {
				this.line = state;
				return this;
			}

			/** build: the state; {@code outline} says whether the type also draws into the outline buffer. */
			public RenderType.State func_228728_a_(boolean outline) {
				return new RenderType.State(this, outline);
			}
		}
	}
}
