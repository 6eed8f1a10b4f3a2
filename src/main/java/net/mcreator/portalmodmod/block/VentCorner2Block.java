/*
 * A LegacyVentBlock variant whose only code passes false upward.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner2Block extends LegacyVentBlock {

	public VentCorner2Block(){
		super(false);
	}

}
