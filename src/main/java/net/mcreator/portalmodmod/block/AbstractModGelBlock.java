/*
 * Base for gel blocks that coat sides of a space. It fixes their shared properties, lets light
 * through, is destroyed when pushed, decides which held items may replace it, and lets the gel's
 * own item peel one coated side back off. Which sides are coated is read from the per-side boolean
 * properties in STATES, and the coating is taken off through removeSide from the parent class.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemHandlerHelper;
import net.portalmod.common.sorted.gel.AbstractGelBlock;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.init.SoundTypeInit;

public abstract class AbstractModGelBlock extends AbstractGelBlock {
	protected static AbstractBlock.Properties gelProperties() {
		// Hardness is 1 and blast resistance 10; a new Properties object is built on each call.
		return AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
				.func_200947_a(SoundTypeInit.GEL)
				.func_200948_a(1.0F, 10.0F)
				.func_200942_a()
				.func_226896_b_()
				.func_235828_a_((bs, br, bp) -> false);
	}

	protected AbstractModGelBlock() {
		super(gelProperties());
	}

	@Override
	public boolean func_200123_i(BlockState state,	IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public PushReaction func_149656_h(BlockState state) {
		return PushReaction.DESTROY;
	}

	@Override
	public boolean func_196253_a(BlockState state, BlockItemUseContext context) {
		Item item = context.func_195996_i().func_77973_b();
		// Holding this same gel keeps the block replaceable, while another gel's item is refused,
		// so one kind can't overwrite another; any non-gel item may replace it.
		if(item == this.func_199767_j()) return true;
		else if(item instanceof BlockItem && ((BlockItem)item).func_179223_d() instanceof AbstractModGelBlock) return false;
		else return true;
	}

	// Using the gel's own item on a covered side collects that side back.
	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		if(player.func_184586_b(hand).func_77973_b() != this.func_199767_j()) return ActionResultType.PASS;
		// The hit face is flipped to name the coated side of this block: a click on the up-facing
		// face reads the side stored under down.
		Direction side = hit.func_216354_b().func_176734_d();
		if(!state.func_177229_b(STATES.get(side))) return ActionResultType.PASS;
		// The client only reports success; the server makes the change, and flag 3 passes it on to
		// clients and neighbours.
		if (world.field_72995_K) return ActionResultType.SUCCESS;


		world.func_180501_a(pos, removeSide(side, state), 3);
		world.func_184133_a(null, pos, SoundInit.GEL_COLLECT.get(), SoundCategory.BLOCKS, 1.0F, 1.0F);

		// Players in creative mode get no item back.
		if (!player.field_71075_bZ.field_75098_d) {
			ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(this));
		}
		return ActionResultType.CONSUME;
	}

	// picks the plain item whatever the state
	@Override
	public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player) {
		return new ItemStack(this);
	}

	@Override
	public void func_149666_a(ItemGroup group, NonNullList<ItemStack> items) {
		// A single plain stack is listed, whichever states the block can take.
		items.add(new ItemStack(this));
	}
}
