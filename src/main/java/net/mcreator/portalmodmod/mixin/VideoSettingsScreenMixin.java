package net.mcreator.portalmodmod.mixin;

import java.util.Arrays;

import net.mcreator.portalmodmod.client.gui.PortalmodModModOptions;
import net.minecraft.client.AbstractOption;
import net.minecraft.client.gui.screen.VideoSettingsScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Adds the loading screen option to the video settings: the array passed to
 * addOptions gets LOADING_SCREEN appended as its last element.
 */
@Mixin(VideoSettingsScreen.class)
public abstract class VideoSettingsScreenMixin
{
    @ModifyArg(
        method = "init()V",
        at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/client/gui/widget/list/OptionsRowList;addOptions([Lnet/minecraft/client/AbstractOption;)V"
        ),
        index = 0
    )
    private AbstractOption[] portalmod_mod$addLoadingScreenOption(AbstractOption[] options) {
        // copyOf pads the new slot with null, and the next line fills it, so addOptions never sees
        // a null entry. With 10 options in, 11 come out and ours is at index 10.
        AbstractOption[] withOurs = Arrays.copyOf(options, options.length + 1);
        withOurs[options.length] = PortalmodModModOptions.LOADING_SCREEN;
        return withOurs;
    }
}
