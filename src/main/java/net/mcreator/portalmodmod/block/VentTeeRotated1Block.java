/*
 * Vent variant that only passes false to the LegacyVentBlock constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentTeeRotated1Block extends LegacyVentBlock {

  public VentTeeRotated1Block() {
    super(false);
  }
}
