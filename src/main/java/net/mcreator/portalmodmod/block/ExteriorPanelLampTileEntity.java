/*
 * A tile entity with no data or behaviour of its own, bound to the registered EXTERIOR_PANEL_LAMP
 * type.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.tileentity.TileEntity;

public class ExteriorPanelLampTileEntity extends TileEntity {
	public ExteriorPanelLampTileEntity() {
		super(PortalmodModModBlockEntities.EXTERIOR_PANEL_LAMP.get());
	}
}
