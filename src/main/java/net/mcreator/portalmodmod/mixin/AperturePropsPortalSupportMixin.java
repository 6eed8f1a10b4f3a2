/*
 * Lets portal placement context override how a helper class from another mod judges drywall
 * support for portals. Each call that helper makes to PortalableBlock.isPortalable inside
 * isPortalableSurface first asks PortalPlacementContext for an answer. At every return from
 * getCollision, the context's support area is cleared. So any support area recorded there lasts
 * only until the next getCollision call finishes.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.api.PortalPlacementContext;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.World;
import net.portalmod.common.blocks.PortalableBlock;
import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Pseudo
@Mixin(targets = "org.lex.apertureprops.util.PaintedDrywallPortalSupport", remap = false)
public abstract class AperturePropsPortalSupportMixin {
    @Inject(
        method = "getCollision(Lnet/minecraft/world/World;Lnet/minecraft/util/Direction;Lnet/portalmod/core/math/Vec3;Lnet/portalmod/core/math/Mat4;Z)Lnet/minecraft/util/math/shapes/VoxelShape;",
        at = @At("RETURN"),
        remap = false,
        require = 0
    )
    private static void portalmodmod$endSupportArea(
        World world,
        Direction face,
        Vec3 position,
        Mat4 portalToWorld,
        boolean includeNudgeArea,
        CallbackInfoReturnable<VoxelShape> cir
    ) {
        // Runs on every return path of getCollision, so the support area is cleared whichever
        // branch produced the shape.
        PortalPlacementContext.clearSupportArea();
    }

    @Redirect(
        method = "isPortalableSurface(Lnet/minecraft/world/World;Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;Lnet/minecraft/util/Direction;)Z",
        at = @At(
            value = "INVOKE",
            target = "Lnet/portalmod/common/blocks/PortalableBlock;isPortalable(Lnet/minecraft/block/BlockState;Lnet/minecraft/util/Direction;Lnet/minecraft/world/World;)Z"
        ),
        remap = false,
        require = 0
    )
    private static boolean portalmodmod$checkPartialSupport(BlockState state, Direction face, World world) {
        // A null result means the context has no opinion, and the original isPortalable check
        // decides. A non-null false rejects the surface even when the block itself would be
        // portalable.
        Boolean supportResult = PortalPlacementContext.getSupportPortalability(state, face, world);
        return supportResult != null ? supportResult : PortalableBlock.isPortalable(state, face, world);
    }
}
