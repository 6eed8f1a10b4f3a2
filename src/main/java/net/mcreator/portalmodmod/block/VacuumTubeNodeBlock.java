/*
 * Defines the node variant of the tube end block. Placement starts from the end block's state and
 * reverses its FACING unless the placing player is sneaking. Each placed node gets a
 * VacuumTubeNodeTileEntity, and the item tooltip adds the lines under the node's key after the end
 * block's own.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.core.util.ModUtil;

/*
 * A tube end that accepts up to two tubes.
 */
public class VacuumTubeNodeBlock extends VacuumTubeEndBlock {
	public VacuumTubeNodeBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f)
				.func_200947_a(SoundType.field_185852_e).func_200948_a(1.5f, 10f)
				.func_226896_b_()
				.func_235828_a_((state, world, pos) -> false));
	}

	/**
	 * Flips the facing chosen by the end block, unless the player is sneaking
	 */
	@Override
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockState state = super.func_196258_a(context);
		// A null from the end block refuses placement, and passing it on keeps the node unplaced.
		if (state == null) return null;
		PlayerEntity player = context.func_195999_j();
		// With no player the facing is flipped too; only a sneaking player keeps the end block's
		// choice.
		if (player != null && player.func_225608_bj_()) return state;
		// For example, a facing of NORTH from the end block becomes SOUTH.
		return state.func_206870_a(FACING, state.func_177229_b(FACING).func_176734_d());
	}

	@Nullable
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// Its maxTubes of 2 caps the tubes this node accepts.
		return new VacuumTubeNodeTileEntity();
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_190948_a(ItemStack itemstack, IBlockReader world, List<ITextComponent> list,
			ITooltipFlag flag) {
		super.func_190948_a(itemstack, world, list, flag);
		ModUtil.addTooltip("portalmod_mod.vacuum_tube_node", list);
	}
}
