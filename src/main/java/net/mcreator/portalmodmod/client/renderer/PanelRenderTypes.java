/*
 * Builds the mod's render types for panel plates, tubes and outline lines. It subclasses
 * RenderType to reach that class's protected state constants and factories. The flat panel types
 * share one state list and differ mainly in a layering state, which sets a polygon depth offset
 * before drawing and resets it afterwards. Those offsets decide which coplanar surface wins among
 * panel faces, decals and coverings. Cutout under-covering types are recorded as they are handed
 * out, so endPanelBatch can finish them along with the default and decal cutout batches on the
 * block atlas.
 */
package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.OptionalDouble;
import java.util.Set;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;

public final class PanelRenderTypes extends RenderType {
    /* Only here to reach RenderType's protected states and factories. */
    private PanelRenderTypes(String name, VertexFormat vertexFormat, int drawMode, int bufferSize,
            boolean translucent, boolean transparent, Runnable preSetup, Runnable postSetup) {
        super(name, vertexFormat, drawMode, bufferSize, translucent, transparent, preSetup, postSetup);
    }


    /* Pulls panel faces toward the camera so coplanar faces do not z-fight. */
    private static final RenderState.LayerState PANEL_OFFSET_LAYERING = new RenderState.LayerState(
            "portalmod_panel_offset_layering",
            () -> {
                // Negative units move depth toward the camera, so at -3 these faces pass the depth
                // test against coplanar geometry drawn with no offset.
                RenderSystem.polygonOffset(0.0F, -3.0F);
                RenderSystem.enablePolygonOffset();
            },
            () -> {
                // The teardown resets the offset to zero and disables it, so render types drawn
                // afterwards get no stray offset.
                RenderSystem.polygonOffset(0.0F, 0.0F);
                RenderSystem.disablePolygonOffset();
            }
    );

    /* A stronger pull toward the camera, for decals lying on panel faces. */
    private static final RenderState.LayerState PANEL_DECAL_LAYERING = new RenderState.LayerState(
            "portalmod_panel_decal_layering",
            () -> {
                // At -4 a decal sits one unit nearer than a panel face at -3, so a decal lying on
                // a panel face wins the depth test.
                RenderSystem.polygonOffset(0.0F, -4.0F);
                RenderSystem.enablePolygonOffset();
            },
            () -> {
                RenderSystem.polygonOffset(0.0F, 0.0F);
                RenderSystem.disablePolygonOffset();
            }
    );

    /* Pushes faces away from the camera so coplanar coverings draw over them. */
    private static final RenderState.LayerState PANEL_UNDER_COVERING_LAYERING = new RenderState.LayerState(
            "portalmod_panel_under_covering_layering",
            () -> {
                // At +3 these faces sit behind geometry with no offset and six units behind panel
                // faces at -3, so a covering on the same plane draws over them.
                RenderSystem.polygonOffset(0.0F, 3.0F);
                RenderSystem.enablePolygonOffset();
            },
            () -> {
                RenderSystem.polygonOffset(0.0F, 0.0F);
                RenderSystem.disablePolygonOffset();
            }
    );

    /** Finishes the panel cutout batches on the block atlas, plus every
     *  under-covering cutout type handed out so far, when the buffers are a
     *  buffer source. */
    public static void endPanelBatch(IRenderTypeBuffer buffers) {
        // Only a buffer source can finish single batches; any other buffer kind makes this return
        // without finishing anything.
        if (!(buffers instanceof IRenderTypeBuffer.Impl))
            return;
        IRenderTypeBuffer.Impl source = (IRenderTypeBuffer.Impl) buffers;
        // Only the block-atlas variants are finished here; default or decal cutout types made with
        // other textures are not finished by this method.
        source.func_228462_a_(PanelRenderTypes.getEntityCutoutFlat(AtlasTexture.field_110575_b));
        source.func_228462_a_(PanelRenderTypes.getEntityCutoutFlatDecal(AtlasTexture.field_110575_b));
        // Each texture gives its own under-covering type, so every recorded one is finished,
        // whatever its texture.
        for (RenderType type : UNDER_COVERING_CUTOUT)
            source.func_228462_a_(type);
    }

    /* Every under-covering cutout type handed out, so endPanelBatch can finish them. */
    private static final Set<RenderType> UNDER_COVERING_CUTOUT =
            Collections.newSetFromMap(new IdentityHashMap<RenderType, Boolean>());

    /**
     * Its state list matches the translucent flat type except for the transparency state. It
     * matches the decal and under-covering variants except for the layering state.
     */
    public static RenderType getEntityCutoutFlat(ResourceLocation locationIn) {
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228510_b_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228718_a_(PANEL_OFFSET_LAYERING)
                .func_228728_a_(true);

        // Of the two flags after the buffer size, the second is false here and true in the
        // translucent types; the first is true in both.
        return func_228633_a_("portalmod_entity_cutout_flat", DefaultVertexFormats.field_227849_i_, 7, 256, true, false, rendertype$state);
    }

    /** The flat cutout type; when {@code underCovering} is set it is pushed
     *  away from the camera instead and remembered for endPanelBatch. */
    public static RenderType getEntityCutoutFlat(ResourceLocation locationIn, boolean underCovering) {
        // Without the flag this returns the one-argument type exactly, so nothing is recorded.
        if (!underCovering) return getEntityCutoutFlat(locationIn);
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228510_b_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228718_a_(PANEL_UNDER_COVERING_LAYERING)
                .func_228728_a_(true);

        RenderType type = func_228633_a_("portalmod_entity_cutout_flat_under_covering", DefaultVertexFormats.field_227849_i_, 7, 256, true, false, rendertype$state);
        // Recording is what lets endPanelBatch finish this batch, and the set compares by
        // identity, so only the exact instances returned here get finished.
        UNDER_COVERING_CUTOUT.add(type);
        return type;
    }

    /** The flat cutout type, pulled toward the camera by
     *  {@link #PANEL_DECAL_LAYERING} for decals. */
    public static RenderType getEntityCutoutFlatDecal(ResourceLocation locationIn) {
        // Same states as the default cutout type except the decal layering, under its own name so
        // it batches apart from plain panel faces.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228510_b_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228718_a_(PANEL_DECAL_LAYERING)
                .func_228728_a_(true);

        return func_228633_a_("portalmod_entity_cutout_flat_decal", DefaultVertexFormats.field_227849_i_, 7, 256, true, false, rendertype$state);
    }

    /** The flat cutout type with the vanilla view-offset layering instead of
     *  the panel polygon offset. */
    public static RenderType getEntityCutoutFlatOverlay(ResourceLocation locationIn) {
        // The layering here is a stock RenderType state rather than one of the three panel offset
        // states defined above.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228510_b_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228718_a_(field_228499_I_)
                .func_228728_a_(true);

        // Its own name keeps it apart from the default flat type, whose state list differs only in
        // the layering.
        return func_228633_a_("portalmod_entity_cutout_flat_overlay", DefaultVertexFormats.field_227849_i_, 7, 256, true, false, rendertype$state);
    }

    public static RenderType getEntityTranslucentCullFlat(ResourceLocation locationIn) {
        // Same states as the default flat cutout, including the panel offset layering, but with
        // the translucent transparency state in place of the cutout one.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228515_g_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228718_a_(PANEL_OFFSET_LAYERING)
                .func_228728_a_(true);

        // Unlike the cutout types, both flags after the buffer size are true.
        return func_228633_a_("portalmod_entity_translucent_cull_flat", DefaultVertexFormats.field_227849_i_, 7, 256, true, true, rendertype$state);
    }

    /* The translucent type above; when underCovering is set it is pushed
     * away from the camera instead. */
    public static RenderType getEntityTranslucentCullFlat(ResourceLocation locationIn, boolean underCovering) {
        // PanelPlateTranslucentPass gets its types through this overload and then finishes the
        // whole buffer source. That is why this variant is not recorded for endPanelBatch, unlike
        // the cutout one.
        if (!underCovering) return getEntityTranslucentCullFlat(locationIn);
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228515_g_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228718_a_(PANEL_UNDER_COVERING_LAYERING)
                .func_228728_a_(true);

        return func_228633_a_("portalmod_entity_translucent_cull_flat_under_covering", DefaultVertexFormats.field_227849_i_, 7, 256, true, true, rendertype$state);
    }


    /** A cutout entity type for tube textures. */
    public static RenderType getTubeCutout(ResourceLocation locationIn) {
        // Uses the flat state list without any layering state, so tube faces get no polygon
        // offset.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228510_b_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228728_a_(true);

        return func_228633_a_("portalmod_tube_cutout", DefaultVertexFormats.field_227849_i_, 7, 256, true, false, rendertype$state);
    }

    /** Mirrors {@link #getTubeCutout} with translucent blending in place of
     *  the cutout test. */
    public static RenderType getTubeTranslucent(ResourceLocation locationIn) {
        // On top of the switch to translucent blending, it adds a write-mask state, the same one
        // the through-walls lines use.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228515_g_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228727_a_(field_228496_F_)
                .func_228728_a_(true);

        return func_228633_a_("portalmod_tube_translucent", DefaultVertexFormats.field_227849_i_, 7, 256, true, true, rendertype$state);
    }

    /** The translucent tube type drawn to the vanilla item-entity target. */
    public static RenderType getTubeTranslucentFabulous(ResourceLocation locationIn) {
        // Instead of a write mask it sets an output target state, the same one the through-walls
        // lines use.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228515_g_)
                .func_228716_a_(field_228533_y_)
                .func_228723_a_(field_228520_l_)
                .func_228713_a_(field_228517_i_)
                .func_228719_a_(field_228528_t_)
                .func_228722_a_(field_228530_v_)
                .func_228721_a_(field_241712_U_)
                .func_228728_a_(true);

        return func_228633_a_("portalmod_tube_translucent_fabulous", DefaultVertexFormats.field_227849_i_, 7, 256, true, true, rendertype$state);
    }

    /** A tube pass that writes only depth, with no lighting or overlay. */
    public static RenderType getTubeGlassDepth(ResourceLocation locationIn) {
        // Built from only four states, and both flags after the buffer size are false, unlike
        // every other quad type here.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228724_a_(new RenderState.TextureState(locationIn, false, false))
                .func_228726_a_(field_228510_b_)
                .func_228713_a_(field_228517_i_)
                .func_228727_a_(field_228497_G_)
                .func_228728_a_(false);

        return func_228633_a_("portalmod_tube_glass_depth", DefaultVertexFormats.field_227849_i_, 7, 256, false, false, rendertype$state);
    }

    /** Lines drawn without the depth test, so they show through walls. */
    public static RenderType getLinesThroughWalls() {
        // No width is given, so the line state picks its own default width.
        RenderType.State rendertype$state = RenderType.State.func_228694_a_()
                .func_228720_a_(new RenderState.LineState(OptionalDouble.empty()))
                .func_228718_a_(field_239235_M_)
                .func_228726_a_(field_228515_g_)
                .func_228721_a_(field_241712_U_)
                .func_228727_a_(field_228496_F_)
                .func_228715_a_(field_228492_B_)
                .func_228728_a_(false);

        // Built through the other factory, which takes no trailing flags, with a different vertex
        // format and draw mode from the quad types above.
        return func_228632_a_("portalmod_lines_through_walls", DefaultVertexFormats.field_181706_f, 1, 256, rendertype$state);
    }

}
