/*
 * Vent block whose only logic is constructing LegacyVentBlock with the argument false.
 */
package net.mcreator.portalmodmod.block;

public class VentCrossRotated3Block extends LegacyVentBlock {

	public VentCrossRotated3Block() {
		super(false);
	}
}
