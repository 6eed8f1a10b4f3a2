/*
 * Vent variant that passes true to the LegacyVentBlock constructor, nothing more.
 */
package net.mcreator.portalmodmod.block;

public class VentExteriorRotatedBlock extends LegacyVentBlock {

  public VentExteriorRotatedBlock() {
    super(true);
  }
}
