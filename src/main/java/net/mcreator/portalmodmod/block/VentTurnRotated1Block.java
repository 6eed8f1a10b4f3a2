/*
 * Vent variant whose constructor only calls LegacyVentBlock with false.
 */
package net.mcreator.portalmodmod.block;

public class VentTurnRotated1Block extends LegacyVentBlock {

  public VentTurnRotated1Block() {
    super(false);
  }
}
