package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.client.renderer.PanelSectionDirt;
import net.minecraft.client.renderer.WorldRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Marks panel sections dirty whenever a chunk section is marked for
 * rerender, and all of them when the renderers are reloaded.
 */
@Mixin(WorldRenderer.class)
public abstract class WorldRendererDirtyMixin
{
    @Inject(method = "markForRerender(IIIZ)V", at = @At("HEAD"))
    private void portalmodmod$markPanelSection(
        int sectionX, int sectionY, int sectionZ,
        boolean rerenderOnMainThread, CallbackInfo callback
    ) {
        // This runs at HEAD, so the panel section is marked even if the method returns early. The
        // same section coordinates are passed through.
        PanelSectionDirt.mark(sectionX, sectionY, sectionZ);
    }

    @Inject(method = "loadRenderers()V", at = @At("HEAD"))
    private void portalmodmod$markAllPanelSections(CallbackInfo callback) {
        // A reload covers every section, so all panel sections are flagged rather than one.
        PanelSectionDirt.markAll();
    }
}
