/*
 * Raises PortalEntity.getWallAttachmentDistance to at least 0.004 for portals on this mod's panel
 * plates or painted coverings. A raise only happens when the original value is below that floor
 * and a block behind the portal qualifies. A block qualifies if AnimatedPanelBlock finds a support
 * surface there, or if the block in front of it is an AbsorbableCoveringBlock facing the portal's
 * direction. The check runs once per portal and its result is cached in a byte field.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.block.AbsorbableCoveringBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.portalmod.common.sorted.portal.PortalEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PortalEntity.class, remap = false)
public abstract class PortalWallAttachmentMixin {
	private static final float PANEL_ATTACHMENT_FLOOR = 0.004f;

	// cached check: 0 not yet computed, 1 on a panel or painted surface, 2 not
	@Unique private byte portalmodmod$panelSupport;

	@Inject(method = "getWallAttachmentDistance", at = @At("RETURN"), cancellable = true, remap = false)
	private void portalmodmod$floatOffPanelPlate(ActiveRenderInfo camera, CallbackInfoReturnable<Float> cir) {
		// Values already at or above the floor are kept, so the support check only runs when a
		// raise could matter.
		if (cir.getReturnValueF() >= PANEL_ATTACHMENT_FLOOR) return;
		if (portalmodmod$isOnDeepSurface()) cir.setReturnValue(PANEL_ATTACHMENT_FLOOR);
	}

	@Unique
	private boolean portalmodmod$isOnDeepSurface() {
		// The cache is filled once and never reset here, so panels or coverings changed later
		// don't alter this portal's result.
		if (portalmodmod$panelSupport == 0) {
			net.portalmod.common.sorted.portal.PortalEntity portal = (net.portalmod.common.sorted.portal.PortalEntity) (Object) this;
			// Set to 2 before the loop so that finding no qualifying block leaves the "not on
			// panel" answer.
			portalmodmod$panelSupport = 2;
			for (BlockPos pos : portal.getBlocksBehind()) {
				Direction face = portal.func_174811_aO();
				if (AnimatedPanelBlock.findPortalSurfaceForSupport(portal.field_70170_p, pos, face) != null
						|| portalmodmod$isPainted(portal, pos, face))
				{
					portalmodmod$panelSupport = 1;
					break;
				}
			}
		}
		return portalmodmod$panelSupport == 1;
	}

	@Unique
	private boolean portalmodmod$isPainted(net.portalmod.common.sorted.portal.PortalEntity portal, BlockPos pos, Direction face) {
		// The covering sits in the cell in front of the support block along the portal's facing,
		// and counts only when its FACING equals that same direction.
		BlockState covering = portal.field_70170_p.func_180495_p(pos.func_177972_a(face));
		return covering.func_177230_c() instanceof AbsorbableCoveringBlock
				&& covering.func_177229_b((Property) AbsorbableCoveringBlock.FACING) == face;
	}
}
