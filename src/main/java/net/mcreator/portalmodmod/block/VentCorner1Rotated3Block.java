/*
 * Inherits everything from LegacyVentBlock, calling its constructor with false.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner1Rotated3Block extends LegacyVentBlock {

	public VentCorner1Rotated3Block(){
		super(false);
	}

}
