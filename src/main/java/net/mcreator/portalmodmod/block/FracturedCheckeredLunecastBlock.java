/*
 * A full-cube block with hardness 1 and blast resistance 10 whose only custom behaviour is to stop
 * all light passing through it.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public class FracturedCheckeredLunecastBlock extends Block {
   public FracturedCheckeredLunecastBlock() {
      super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f));
   }

   @Override
   public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
      // Opacity 15 is the highest light level, so light stops entirely at this block; the half
      // plate in this package returns 0 instead.
      return 15;
   }
}
