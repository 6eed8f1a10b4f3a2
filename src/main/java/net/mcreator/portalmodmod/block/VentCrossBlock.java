/*
 * Vent block variant whose sole addition is constructing LegacyVentBlock with false.
 */
package net.mcreator.portalmodmod.block;

public class VentCrossBlock extends LegacyVentBlock {

	public VentCrossBlock() {
		super(false);
	}
}
