/*
 * Relies wholly on LegacyVentBlock, constructed with false, adding no members.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner1Rotated2Block extends LegacyVentBlock {

	public VentCorner1Rotated2Block(){
		super(false);
	}

}
