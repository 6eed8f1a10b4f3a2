/*
 * Another LegacyVentBlock subclass with no members beyond passing false.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner3Block extends LegacyVentBlock {

	public VentCorner3Block(){
		super(false);
	}

}
