/*
 * Puts the tube pose transforms onto the matrix stack of every living entity before LivingRenderer
 * applies its own rotations.
 */
package net.mcreator.portalmodmod.mixin;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.portalmodmod.client.TubePassengerPose;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Lays living travellers along the tube before the renderer's own rotations
 * are applied. */
@Mixin(LivingRenderer.class)
public abstract class VacuumTubeRotationMixin
{
    /**
     * The injection is not cancellable, so the renderer's own rotations always run afterwards, on
     * the already transformed stack.
     */
    @Inject(method = "applyRotations", at = @At("HEAD"))
    private void portalmodmod$layTravellerAlongTheTube(
        LivingEntity entity, MatrixStack stack,
        float ageInTicks, float rotationYaw, float partialTicks,
        CallbackInfo callback
    ) {
        // The mixin makes no travel check itself and passes every living entity straight on.
        TubePassengerPose.apply(entity, stack, ageInTicks, rotationYaw, partialTicks);
    }
}
