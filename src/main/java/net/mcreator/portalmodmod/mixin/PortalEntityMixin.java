/*
 * Widens the list that PortalEntity.getBlocksBehind returns. For each original support position,
 * it adds the panel that AnimatedPanelBlock finds for that support and the portal's facing. It
 * also adds the neighbouring block on the face side when that block is an AbsorbableCoveringBlock
 * whose FACING equals the portal's facing. Entries added here are never duplicated, and the
 * original entries keep their order at the front.
 */
package net.mcreator.portalmodmod.mixin;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.block.AbsorbableCoveringBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.portalmod.common.sorted.portal.PortalEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PortalEntity.class, remap = false)
public abstract class PortalEntityMixin {
    @Inject(method = "getBlocksBehind", at = @At("RETURN"), cancellable = true, remap = false)
    private void portalmodmod$includePanelController(CallbackInfoReturnable<List<BlockPos>> callback) {
        PortalEntity portal = (PortalEntity)(Object) this;
        // A copy, so the loop walks the unmodified original list. Positions added here are not
        // themselves expanded.
        List<BlockPos> blocksBehind = new ArrayList<>(callback.getReturnValue());
        for (BlockPos supportPos : callback.getReturnValue()) {
            Direction face = portal.func_174811_aO();
            AnimatedPanelBlock.PortalSurface surface = AnimatedPanelBlock.findPortalSurfaceForSupport(
                portal.field_70170_p,
                supportPos,
                face
            );
            // The contains check keeps added positions unique, but duplicates already in the
            // original list are left as they are.
            if (surface != null && !blocksBehind.contains(surface.getPanelPos()))
                blocksBehind.add(surface.getPanelPos());
            // The covering must sit next to the support on the portal's face side and point the
            // same way, or it is not counted as behind the portal.
            BlockPos coveringPos = supportPos.func_177972_a(face);
            BlockState covering = portal.field_70170_p.func_180495_p(coveringPos);
            if (covering.func_177230_c() instanceof AbsorbableCoveringBlock
                && covering.func_177229_b(AbsorbableCoveringBlock.FACING) == face
                && !blocksBehind.contains(coveringPos)) {
                blocksBehind.add(coveringPos);
            }
        }
        // The widened copy replaces the original return value for every caller.
        callback.setReturnValue(blocksBehind);
    }
}
