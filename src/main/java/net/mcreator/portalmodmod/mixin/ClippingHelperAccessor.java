/*
 * Exposes ClippingHelper's private frustum plane array and camera x, y and z through generated
 * getters, so other code can read the culling frustum by casting a ClippingHelper to this
 * interface.
 */
package net.mcreator.portalmodmod.mixin;

import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.util.math.vector.Vector4f;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(ClippingHelper.class)
public interface ClippingHelperAccessor {
    @Accessor("frustum")
    Vector4f[] portalmodmod$getFrustum();

    @Accessor("cameraX")
    double portalmodmod$getCameraX();

    @Accessor("cameraY")
    double portalmodmod$getCameraY();

    @Accessor("cameraZ")
    double portalmodmod$getCameraZ();
}
