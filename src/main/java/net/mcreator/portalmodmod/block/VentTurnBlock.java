/*
 * Vent variant that only passes false to the LegacyVentBlock constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentTurnBlock extends LegacyVentBlock {
  public VentTurnBlock() {
    super(false);
  }
}
