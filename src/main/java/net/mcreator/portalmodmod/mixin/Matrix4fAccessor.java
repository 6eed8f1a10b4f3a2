/*
 * Generates getters for the twelve Matrix4f fields m00 through m23, read by casting a Matrix4f to
 * this interface. No getter is generated for any m3x field.
 */
package net.mcreator.portalmodmod.mixin;

import net.minecraft.util.math.vector.Matrix4f;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Matrix4f.class)
public interface Matrix4fAccessor {
    @Accessor("m00")
    float portalmodmod$getM00();

    @Accessor("m01")
    float portalmodmod$getM01();

    @Accessor("m02")
    float portalmodmod$getM02();

    @Accessor("m03")
    float portalmodmod$getM03();

    @Accessor("m10")
    float portalmodmod$getM10();

    @Accessor("m11")
    float portalmodmod$getM11();

    @Accessor("m12")
    float portalmodmod$getM12();

    @Accessor("m13")
    float portalmodmod$getM13();

    @Accessor("m20")
    float portalmodmod$getM20();

    @Accessor("m21")
    float portalmodmod$getM21();

    @Accessor("m22")
    float portalmodmod$getM22();

    @Accessor("m23")
    float portalmodmod$getM23();
}
