/*
 * Defines a plain full block with a custom material, hardness 1.0 and blast resistance 10.0 that
 * blocks all light.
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

public class ArboredCheckeredLunecastBlock extends Block {
   public ArboredCheckeredLunecastBlock() {
      super(
         AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
            .func_200947_a(SoundType.field_185852_e)
            .func_200948_a(1.0F, 10.0F)
      );
   }

   /**
    * Returns 15 for every state and position, so light never passes through the block.
    */
   public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
      return 15;
   }
}
