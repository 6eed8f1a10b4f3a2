/*
 * Vent variant that only hands false to the LegacyVentBlock constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentRotatedBlock extends LegacyVentBlock {

  public VentRotatedBlock() {
    super(false);
  }
}
