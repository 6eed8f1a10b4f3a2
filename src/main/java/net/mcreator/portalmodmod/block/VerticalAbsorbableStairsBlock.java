/*
 * An absorbable form of VerticalLunecastStairsBlock. Every placed block gets an
 * AbsorbableTileEntity. A right-click goes to Absorbables.absorb unless the player holds a wrench,
 * and the item tooltip gains an absorbable line after the parent's.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

public class VerticalAbsorbableStairsBlock extends VerticalLunecastStairsBlock implements AbsorbableBlock {

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// The predicate accepts two render layers, func_228643_e_ and func_228645_f_, where
		// passing a single layer would allow only one.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.VERTICAL_ABSORBABLE_STAIRS.get(), layer -> layer == RenderType.func_228643_e_() || layer == RenderType.func_228645_f_());
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// This returns true for every state, so each placed block gets a fresh
		// AbsorbableTileEntity from createTileEntity.
		return true;
	}

	@Nullable
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new AbsorbableTileEntity();
	}

	@Override
	public ActionResultType func_225533_a_(BlockState blockstate, World world, BlockPos pos, PlayerEntity entity, Hand hand, BlockRayTraceResult hit) {
		// With a wrench in the used hand the block returns PASS and does not absorb.
		if (PanelWrenchHandler.isWrench(entity.func_184586_b(hand)))
			return ActionResultType.PASS;
		
		// Without a wrench, the result of the click is whatever Absorbables.absorb returns for
		// this world, position, player and hand.
		return Absorbables.absorb(world, pos, entity, hand);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list, ITooltipFlag flag) {
		super.func_190948_a(itemstack, world, list, flag);
		// This is added after the parent's lines, so the absorbable line comes last.
		ModUtil.addTooltip("portalmod_mod.absorbable", list);
	}

}
