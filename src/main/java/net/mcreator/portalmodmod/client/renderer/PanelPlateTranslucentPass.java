/*
 * Faces handed to hold during the frame are queued. On the world-last render event, each queued
 * batch is drawn with the translucent flat render type picked by its under-covering flag, and then
 * the buffer source is finished. The queue is emptied after every such event, whether drawing
 * succeeded or not.
 */
package net.mcreator.portalmodmod.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Collects translucent panel plate faces during the frame and draws them
 * after the world has rendered.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", value = Dist.CLIENT)
public final class PanelPlateTranslucentPass {

    /**
     * One queued batch: the face vertices plus the texture, layering flag, light, overlay and
     * alpha they all share.
     */
    private static final class Held {
        private final ResourceLocation texture;
        private final boolean underCovering;
        private final List<float[]> vertices;
        private final int light;
        private final int overlay;
        private final float alpha;

        private Held(ResourceLocation texture, boolean underCovering, List<float[]> vertices,
                int light, int overlay, float alpha) {
            this.texture = texture;
            this.underCovering = underCovering;
            this.vertices = vertices;
            this.light = light;
            this.overlay = overlay;
            this.alpha = alpha;
        }
    }

    private static final List<Held> HELD = new ArrayList<>();

    private PanelPlateTranslucentPass() { }

    /** Queues faces to be drawn at the end of the frame; empty lists are ignored. */
    static void hold(ResourceLocation texture, boolean underCovering, List<float[]> vertices,
            int light, int overlay, float alpha) {
        if (!vertices.isEmpty())
            HELD.add(new Held(texture, underCovering, vertices, light, overlay, alpha));
    }

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        // Clearing in finally empties the queue even when a draw throws, so stale faces are not
        // drawn again with the next frame's.
        try {
            drawHeld();
        } finally {
            HELD.clear();
        }
    }

    private static void drawHeld() {
        if (HELD.isEmpty())
            return;
        IRenderTypeBuffer.Impl source = Minecraft.func_71410_x().func_228019_au_().func_228487_b_();
        for (Held held : HELD) {
            RenderType type = PanelRenderTypes.getEntityTranslucentCullFlat(held.texture, held.underCovering);
            PanelPlateScreen.draw(source.getBuffer(type), held.vertices, held.light, held.overlay, held.alpha);
        }
        // Finishing the source flushes the batches filled above, so the faces are drawn now
        // instead of staying in the buffers.
        source.func_228461_a_();
    }
}
