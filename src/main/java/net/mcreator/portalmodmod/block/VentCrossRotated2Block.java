/*
 * Vent block variant that only passes false to the LegacyVentBlock constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentCrossRotated2Block extends LegacyVentBlock {

	public VentCrossRotated2Block() {
		super(false);
	}
}
