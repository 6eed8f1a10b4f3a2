/*
 * Defines a block type whose properties are fixed in the constructor. On the client, it adds one
 * translated description line to the item tooltip. It returns the constant 15 from func_200011_d
 * for every state and position.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class BrokenElevatorScreenBlockBottomBlock extends Block {

	public BrokenElevatorScreenBlockBottomBlock() {
		// The material comes from a builder seeded with MaterialColor.field_151660_b. The chained
		// calls then set the sound type and the float pair 1 and 10.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
		super.func_190948_a(itemstack, world, list, flag);
		// This line is added after the superclass entries, so it shows last. If no language entry
		// matches the key, the raw key is displayed.
		list.add(new TranslationTextComponent("block.portalmod_mod.broken_elevator_screen_block_bottom.description_0"));
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		// All arguments are ignored, so every placement gives the same result.
		return 15;
	}
}
