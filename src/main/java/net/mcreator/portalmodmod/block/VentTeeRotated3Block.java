/*
 * Vent variant that only hands false to LegacyVentBlock's constructor.
 */
package net.mcreator.portalmodmod.block;

public class VentTeeRotated3Block extends LegacyVentBlock {

  public VentTeeRotated3Block() {
    super(false);
  }
}
