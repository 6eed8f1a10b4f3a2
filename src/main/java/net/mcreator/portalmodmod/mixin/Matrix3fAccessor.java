/*
 * Generates getters for Matrix3f's nine fields m00 through m22, so code can read its entries by
 * casting a Matrix3f to this interface.
 */
package net.mcreator.portalmodmod.mixin;

import net.minecraft.util.math.vector.Matrix3f;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Matrix3f.class)
public interface Matrix3fAccessor {
    @Accessor("m00")
    float portalmodmod$getM00();

    @Accessor("m01")
    float portalmodmod$getM01();

    @Accessor("m02")
    float portalmodmod$getM02();

    @Accessor("m10")
    float portalmodmod$getM10();

    @Accessor("m11")
    float portalmodmod$getM11();

    @Accessor("m12")
    float portalmodmod$getM12();

    @Accessor("m20")
    float portalmodmod$getM20();

    @Accessor("m21")
    float portalmodmod$getM21();

    @Accessor("m22")
    float portalmodmod$getM22();
}
