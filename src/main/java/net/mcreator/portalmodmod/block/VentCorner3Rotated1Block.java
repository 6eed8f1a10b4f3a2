/*
 * Vent block variant that only calls the LegacyVentBlock constructor with false.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner3Rotated1Block extends LegacyVentBlock {

	public VentCorner3Rotated1Block() {
		super(false);
	}
}
