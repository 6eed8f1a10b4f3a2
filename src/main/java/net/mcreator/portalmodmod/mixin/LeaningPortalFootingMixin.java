/*
 * Lets LeaningPortalFooting veto PortalEntity.shouldSkipCollision. When mustHoldUp reports true
 * for the position and selection context, the method returns false at once; otherwise the original
 * logic runs untouched.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.block.LeaningPortalFooting;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.world.IBlockReader;
import net.portalmod.common.sorted.portal.PortalEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PortalEntity.class, remap = false, priority = 1500)
public class LeaningPortalFootingMixin {
    @Inject(method = "shouldSkipCollision", at = @At("HEAD"), cancellable = true, remap = false)
    private static void portalmodmod$keepLeaningBoardFooting(
        IBlockReader blockReader,
        BlockPos pos,
        ISelectionContext context,
        CallbackInfoReturnable<Boolean> cir
    ) {
        // Only the true case is overridden; no path here forces the method to return true.
        if (LeaningPortalFooting.mustHoldUp(pos, context)) {
            cir.setReturnValue(false);
        }
    }
}
