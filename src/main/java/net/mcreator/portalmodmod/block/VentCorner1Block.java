/*
 * Registers no behaviour of its own; LegacyVentBlock does everything, built with false.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner1Block extends LegacyVentBlock {

	public VentCorner1Block(){
		super(false);
	}

}
