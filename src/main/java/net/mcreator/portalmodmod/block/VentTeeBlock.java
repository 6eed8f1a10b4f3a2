/*
 * Vent variant whose only code passes false to LegacyVentBlock.
 */
package net.mcreator.portalmodmod.block;

public class VentTeeBlock extends LegacyVentBlock {

  public VentTeeBlock() {
    super(false);
  }
}
