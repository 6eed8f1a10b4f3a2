/*
 * Passes the result of every block state's getShape(reader, pos) query through
 * PortalPlacementContext.applyPortalableSupportShape, which may replace the shape that vanilla
 * computed.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.api.PortalPlacementContext;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractBlock.AbstractBlockState.class)
public abstract class BlockStateMixin {
    @Inject(
        method = "getShape(Lnet/minecraft/world/IBlockReader;Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/util/math/shapes/VoxelShape;",
        at = @At("RETURN"),
        cancellable = true
    )
    private void portalmodmod$limitPortalSupportShape(
        IBlockReader reader,
        BlockPos pos,
        CallbackInfoReturnable<VoxelShape> cir
    ) {
        // The mixin class is unrelated to BlockState at compile time, so this is cast through
        // Object to reach the merged state instance.
        BlockState state = (BlockState)(Object) this;
        // At RETURN, cir.getReturnValue() still holds the vanilla shape. It goes in as the last
        // argument, and whatever the context returns becomes the final result.
        cir.setReturnValue(
            PortalPlacementContext.applyPortalableSupportShape(
                state,
                reader,
                pos,
                cir.getReturnValue()
            )
        );
    }
}
