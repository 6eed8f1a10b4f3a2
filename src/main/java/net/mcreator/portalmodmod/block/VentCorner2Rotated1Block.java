/*
 * Adds no members; all behaviour comes from LegacyVentBlock given false.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner2Rotated1Block extends LegacyVentBlock {

	public VentCorner2Rotated1Block(){
		super(false);
	}

}
