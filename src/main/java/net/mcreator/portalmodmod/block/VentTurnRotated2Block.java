/*
 * Vent variant that passes false to LegacyVentBlock and adds nothing.
 */
package net.mcreator.portalmodmod.block;

public class VentTurnRotated2Block extends LegacyVentBlock {

  public VentTurnRotated2Block() {
    super(false);
  }
}
