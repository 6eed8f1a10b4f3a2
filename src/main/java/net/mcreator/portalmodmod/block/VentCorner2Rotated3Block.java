/*
 * Delegates entirely to LegacyVentBlock, fixing its constructor argument to false.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner2Rotated3Block extends LegacyVentBlock {

	public VentCorner2Rotated3Block(){
		super(false);
	}

}
