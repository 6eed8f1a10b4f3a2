/*
 * Vent variant whose constructor just calls LegacyVentBlock with false.
 */
package net.mcreator.portalmodmod.block;

public class VentTeeRotated2Block extends LegacyVentBlock {

  public VentTeeRotated2Block() {
    super(false);
  }
}
