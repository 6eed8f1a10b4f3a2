/*
 * Adds nothing to LegacyVentBlock except calling its constructor with false.
 */
package net.mcreator.portalmodmod.block;

public class VentCrossRotated1Block extends LegacyVentBlock {

	public VentCrossRotated1Block() {
		super(false);
	}
}
