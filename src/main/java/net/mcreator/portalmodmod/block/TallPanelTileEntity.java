/*
 * Supplies the tall panel's block entity, bound to the registered TALL_PANEL type. It widens the
 * render reach to at least the plate's two-cell reach and uses the tall family's default animation
 * mode.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.tileentity.TileEntityType;

// Block entity of the tall panel, held by its lower half.
public class TallPanelTileEntity extends AnimatedPanelTileEntity {

    public TallPanelTileEntity() {
        super((TileEntityType) (Object) PortalmodModModBlockEntities.TALL_PANEL.get());
    }

    @Override
    protected int renderReach() {
        // A base reach of 1 gives 2 here, while a base reach of 3 stays 3.
        return Math.max(TallPanelBlock.PLATE_REACH, super.renderReach());
    }

    @Override
    protected PanelAnimationMode defaultAnimationMode() {
        return PanelFamily.TALL.getDefaultMode();
    }

}
