/*
 * Vent variant that only hands false to the LegacyVentBlock constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentTurnRotated3Block extends LegacyVentBlock {

  public VentTurnRotated3Block() {
    super(false);
  }
}
