/*
 * Replaces with zero the angle passed to every Vector3f.rotation call inside
 * PlayerRenderer.applyRotations, so each of those rotations becomes a zero-angle rotation.
 */
package net.mcreator.portalmodmod.mixin;

import net.minecraft.client.renderer.entity.PlayerRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(PlayerRenderer.class)
public abstract class ElytraNoBankMixin {
    @ModifyArg(
        method = "applyRotations",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/util/math/vector/Vector3f;rotation(F)Lnet/minecraft/util/math/vector/Quaternion;")
    )
    private float portalmodmod$noElytraBank(float angle) {
        // Drop the roll angle so the player is never banked.
        return 0.0F;
    }
}
