/*
 * Block entity that records which sides of a vent are severed, one bit per Direction ordinal in a
 * single byte. The byte is saved and loaded under the NBT key "Severed".
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;

public class VentTileEntity extends TileEntity {

  private byte severed;

  public VentTileEntity() {
    super(PortalmodModModBlockEntities.VENT.get());
  }

  public boolean isSevered(Direction side) {
    return (severed & 1 << side.ordinal()) != 0;
  }

  public byte getSevered() {
    return severed;
  }

  /**
   * Flips the bit for the side; NORTH, ordinal 2, flips the bit with value 4. It then calls
   * func_70296_d and returns true while any side remains severed.
   */
  public boolean toggle(Direction side) {
    severed ^= 1 << side.ordinal();
    func_70296_d();
    return severed != 0;
  }

  @Override
  public void func_230337_a_(BlockState state, CompoundNBT nbt) {
    super.func_230337_a_(state, nbt);
    this.severed = nbt.func_74771_c("Severed");
  }

  @Override
  public CompoundNBT func_189515_b(CompoundNBT nbt) {
    super.func_189515_b(nbt);
    nbt.func_74774_a("Severed", severed);
    return nbt;
  }
}
