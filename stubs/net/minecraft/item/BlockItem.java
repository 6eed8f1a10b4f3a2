// Stand-in for Minecraft 1.16.5's BlockItem (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		// addToBlockToItemMap: the block now knows its item (the last one made for it wins).
		field_179220_a.put(block, this);
	}

	public Block func_179223_d() {
		return this.block;
	}

	/** addInformation: the block's own tooltip lines. */
	@Override
	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
		this.block.func_190948_a(stack, world, tooltip, flag);
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		return this.func_195942_a(new BlockItemUseContext(context));
	}

	/**
	 * tryPlace: the block's placement state where the context points, if the spot takes it and
	 * nothing collides; placed with flags 11; Forge's EntityPlaceEvent may cancel (the old block is
	 * put back); then the item's onBlockPlaced (block-entity data), the block's onBlockPlacedBy,
	 * the place sound, and one item used up unless the player is in creative.
	 */
	public ActionResultType func_195942_a(BlockItemUseContext context) {
		if (!context.func_196011_b())
			return ActionResultType.FAIL;
		BlockState state = this.func_195945_b(context);
		if (state == null)
			return ActionResultType.FAIL;
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		BlockState before = world.func_180495_p(pos);
		if (!this.func_195941_b(context, state))
			return ActionResultType.FAIL;
		PlayerEntity player = context.func_195999_j();
		ItemStack stack = context.func_195996_i();
		BlockState placed = world.func_180495_p(pos);
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(world, pos, placed, player))) {
			world.func_180501_a(pos, before, 2);
			return ActionResultType.FAIL;
		}
		if (placed.func_203425_a(state.func_177230_c())) {
			this.func_195943_a(pos, world, player, stack, placed);
			placed.func_177230_c().func_180633_a(world, pos, placed, player, stack);
		}
		SoundType sound = placed.func_215695_r();
		world.func_184133_a(player, pos, sound.func_185841_e(), SoundCategory.BLOCKS, (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
		if (player == null || !player.field_71075_bZ.field_75098_d)
			stack.func_190918_g(1);
		return world.field_72995_K ? ActionResultType.SUCCESS : ActionResultType.CONSUME;
	}

	/** getStateForPlacement: the block's own choice, if it can stand there. */
	@Nullable
	protected BlockState func_195945_b(BlockItemUseContext context) {
		BlockState state = this.block.func_196258_a(context);
		return state != null && this.func_195944_a(context, state) ? state : null;
	}

	/** canPlace: nothing (an entity, the player) is in the way of the block's collision shape. */
	protected boolean func_195944_a(BlockItemUseContext context, BlockState state) {
		PlayerEntity player = context.func_195999_j();
		ISelectionContext selection = player == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(player);
		return context.func_195991_k().func_226663_a_(state, context.func_195995_a(), selection);
	}

	/** placeBlock */
	protected boolean func_195941_b(BlockItemUseContext context, BlockState state) {
		return context.func_195991_k().func_180501_a(context.func_195995_a(), state, 11);
	}

	/**
	 * onBlockPlaced: the stack's "BlockEntityTag" data goes to the new block entity (on the
	 * server); true when something was applied.
	 */
	protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
		if (world.field_72995_K || stack.func_77978_p() == null || !stack.func_77978_p().func_74764_b("BlockEntityTag"))
			return false;
		TileEntity tileEntity = world.func_175625_s(pos);
		if (tileEntity == null)
			return false;
		CompoundNBT data = (CompoundNBT) stack.func_77978_p().func_74775_l("BlockEntityTag").func_74737_b();
		data.func_74768_a("x", pos.func_177958_n());
		data.func_74768_a("y", pos.func_177956_o());
		data.func_74768_a("z", pos.func_177952_p());
		tileEntity.func_230337_a_(state, data);
		tileEntity.func_70296_d();
		return true;
	}

	/** fillItemGroup: the block decides what it lists. */
	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		if (this.func_194125_a(group))
			this.block.func_149666_a(group, items);
	}

	/** The block's translation key: block.namespace.path */
	@Override
	public String func_77658_a() {
		ResourceLocation id = this.block.getRegistryName();
		return id == null ? super.func_77658_a() : "block." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
	}
}
