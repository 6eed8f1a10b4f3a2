/*
 * Vent block that only passes true to the LegacyVentBlock constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentExteriorBlock extends LegacyVentBlock {

  public VentExteriorBlock() {
    super(true);
  }
}
