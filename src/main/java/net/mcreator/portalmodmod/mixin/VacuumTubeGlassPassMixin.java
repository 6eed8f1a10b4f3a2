/*
 * Brackets the draw of one chunk layer with the tube renderer's begin and end calls, and can draw
 * that layer once more as a mark pass. A static flag tells the three injections whether the
 * current renderBlockLayer call is the outer draw or the nested one. Each frame runs in this
 * order: beginChunkGlass at the head, the layer's own draw, then at the tail an optional nested
 * draw wrapped in mark begin and end calls, and last endChunkGlass.
 */
package net.mcreator.portalmodmod.mixin;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.portalmodmod.client.renderer.VacuumTubeSegmentRenderer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.WorldRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Wraps the translucent chunk layer with the tube glass passes. When the tube
 * renderer asks for it, the layer is drawn a second time as a mark pass.
 */
@Mixin(WorldRenderer.class)
public abstract class VacuumTubeGlassPassMixin
{
    /**
     * This is static, so every WorldRenderer shares it; it is true only while the nested draw
     * started from the tail injection is running.
     */
    private static boolean portalmodmod$markPass;

    /**
     * This is a shadow stub with renderBlockLayer's signature; calling it runs the layer draw
     * again, with these injections seeing markPass set.
     */
    @Shadow
    private void func_228441_a_(
        RenderType layer, MatrixStack matrix,
        double cameraX, double cameraY, double cameraZ
    ) {
    }

    @Inject(method = "renderBlockLayer", at = @At("HEAD"))
    private void portalmodmod$tubeGlassBeforeChunkGlass(
        RenderType layer, MatrixStack matrix,
        double cameraX, double cameraY, double cameraZ,
        CallbackInfo callback
    ) {
        // Skipping when markPass is set keeps beginChunkGlass from running a second time for the
        // nested draw.
        if (layer == RenderType.func_228645_f_() && !portalmodmod$markPass) {
            VacuumTubeSegmentRenderer.beginChunkGlass(matrix, cameraX, cameraY, cameraZ);
        }
    }

    /**
     * This runs right after the layer's render state is set up, so beginChunkGlassMark sees that
     * state already applied; during the outer draw it does nothing.
     */
    @Inject(
        method = "renderBlockLayer",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/renderer/RenderType;setupRenderState()V",
            shift = At.Shift.AFTER
        )
    )
    private void portalmodmod$markChunkGlass(
        RenderType layer, MatrixStack matrix,
        double cameraX, double cameraY, double cameraZ,
        CallbackInfo callback
    ) {
        if (portalmodmod$markPass) {
            VacuumTubeSegmentRenderer.beginChunkGlassMark();
        }
    }

    @Inject(method = "renderBlockLayer", at = @At("TAIL"))
    private void portalmodmod$tubeGlassAfterChunkGlass(
        RenderType layer, MatrixStack matrix,
        double cameraX, double cameraY, double cameraZ,
        CallbackInfo callback
    ) {
        // This is the same guard as the head injection, so begin and end pair up only around the
        // outer draw of the checked layer.
        if (layer == RenderType.func_228645_f_() && !portalmodmod$markPass) {
            if (VacuumTubeSegmentRenderer.wantsChunkGlassMark()) {
                portalmodmod$markPass = true;
                // The finally block clears the flag and ends the mark even if the nested draw
                // throws, so later draws are not taken for mark passes.
                try {
                    func_228441_a_(layer, matrix, cameraX, cameraY, cameraZ);
                } finally {
                    portalmodmod$markPass = false;
                    VacuumTubeSegmentRenderer.endChunkGlassMark();
                }
            }

            // This comes after the mark pass, so endChunkGlass closes the whole bracket.
            VacuumTubeSegmentRenderer.endChunkGlass(
                matrix, cameraX, cameraY, cameraZ
            );
        }
    }
}
