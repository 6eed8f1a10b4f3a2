/*
 * Cancels the player renderer's rotation step for tube travellers that pass both checks and hands
 * the matrix stack, with the same arguments, to TubePassengerPose instead.
 */
package net.mcreator.portalmodmod.mixin;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.client.TubePassengerPose;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While a player is fall flying inside a tube, the tube pose replaces the
 * player renderer's own rotations.
 */
@Mixin(PlayerRenderer.class)
public abstract class VacuumTubeElytraRotationMixin
{
    /**
     * Injecting at the head means that, once cancelled, none of PlayerRenderer's own
     * applyRotations body runs for this frame.
     */
    @Inject(method = "applyRotations", at = @At("HEAD"), cancellable = true)
    private void portalmodmod$keepFallFlyingTravellerPrograde(
        AbstractClientPlayerEntity player, MatrixStack stack,
        float ageInTicks, float rotationYaw, float partialTicks,
        CallbackInfo callback
    ) {
        // Both conditions must hold; a traveller that fails the second check keeps the renderer's
        // normal rotations.
        if (TubeTravel.isTravelling(player) && player.func_184613_cA()) {
            TubePassengerPose.apply(player, stack, ageInTicks, rotationYaw, partialTicks);
            // Cancelling only after apply leaves the stack holding the tube pose's transforms
            // alone.
            callback.cancel();
        }
    }
}
