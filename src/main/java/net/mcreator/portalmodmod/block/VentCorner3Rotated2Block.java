/*
 * Adds no behaviour of its own; it only passes false to LegacyVentBlock's constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentCorner3Rotated2Block extends LegacyVentBlock {

	public VentCorner3Rotated2Block() {
		super(false);
	}
}
