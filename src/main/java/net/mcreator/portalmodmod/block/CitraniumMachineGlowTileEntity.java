/*
 * A tile entity with no state or behaviour of its own, bound in its constructor to the
 * CITRANIUM_MACHINE_GLOW type from the mod's block-entity registry.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class CitraniumMachineGlowTileEntity extends TileEntity {
	public CitraniumMachineGlowTileEntity() {
		super((TileEntityType<?>) PortalmodModModBlockEntities.CITRANIUM_MACHINE_GLOW.get());
	}
}
