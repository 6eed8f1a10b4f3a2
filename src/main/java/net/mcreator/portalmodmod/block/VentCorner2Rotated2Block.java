/*
 * A bare LegacyVentBlock subclass whose constructor passes false to super.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner2Rotated2Block extends LegacyVentBlock {

	public VentCorner2Rotated2Block(){
		super(false);
	}

}
