package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;

/*
 * A tube end holding up to two tubes.
 */
public class VacuumTubeNodeTileEntity extends VacuumTubeEndTileEntity {
	public VacuumTubeNodeTileEntity() {
		super(PortalmodModModBlockEntities.VACUUM_TUBE_NODE.get());
	}

	@Override
	public int maxTubes() {
		// addTube refuses a third tube once two are held.
		return 2;
	}
}
