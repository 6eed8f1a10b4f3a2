package net.mcreator.portalmodmod.client.model;

import net.mcreator.portalmodmod.block.PanelFamily;

/**
 * The tall panel: same behaviour as {@link AnimatedPanelModel}, with the {@link PanelFamily#TALL}
 * family's files and bones.
 */
public class TallPanelModel extends AnimatedPanelModel {
	@Override
	public PanelFamily getFamily() {
		// Only the family differs; every path and bone list follows from it.
		return PanelFamily.TALL;
	}
}
