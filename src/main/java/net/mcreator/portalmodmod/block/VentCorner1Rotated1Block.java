/*
 * A LegacyVentBlock subclass that adds nothing and passes false upward.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner1Rotated1Block extends LegacyVentBlock {

	public VentCorner1Rotated1Block(){
		super(false);
	}

}
