/*
 * Vent block that differs from LegacyVentBlock only by passing false on construction.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner3Rotated3Block extends LegacyVentBlock {

	public VentCorner3Rotated3Block() {
		super(false);
	}
}
