// Stand-in for Minecraft 1.16.5's Item (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

public class Item extends net.minecraftforge.registries.ForgeRegistryEntry<Item> implements net.minecraft.util.IItemProvider {
	/** BLOCK_TO_ITEM: filled by each block item as it is made. */
	public static final Map<Block, Item> field_179220_a = new HashMap<>();

	@Nullable
	protected final ItemGroup field_77701_a;
	private final int maxStackSize;
	@Nullable
	private String translationKey;

	public Item(Item.Properties properties) {
		this.field_77701_a = properties.group;
		this.maxStackSize = properties.maxStackSize;
	}

	/** asItem */
	public Item func_199767_j() {
		return this;
	}

	/** onItemUse: an item that does nothing on a block passes. */
	public ActionResultType func_195939_a(ItemUseContext context) {
		return ActionResultType.PASS;
	}

	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
	}

	@Nullable
	public final ItemGroup func_77640_w() {
		return this.field_77701_a;
	}

	/** isInGroup: listed only in its own tab. */
	public boolean func_194125_a(ItemGroup group) {
		ItemGroup own = this.func_77640_w();
		return own != null && group == own;
	}

	/** fillItemGroup: one plain stack when the item belongs to the tab. */
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
		if (this.func_194125_a(group))
			items.add(new ItemStack(this));
	}

	/** getMaxStackSize */
	public final int func_77639_j() {
		return this.maxStackSize;
	}

	/** Forge: the stack limit for this stack. */
	public int getItemStackLimit(ItemStack stack) {
		return this.func_77639_j();
	}

	/** getDefaultTranslationKey: item.namespace.path */
	protected String func_195935_o() {
		if (this.translationKey == null) {
			ResourceLocation id = this.getRegistryName();
			this.translationKey = id == null ? "item.unregistered" : "item." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
		}
		return this.translationKey;
	}

	public String func_77658_a() {
		return this.func_195935_o();
	}

	public String func_77667_c(ItemStack stack) {
		return this.func_77658_a();
	}

	/** getDisplayName of a stack of this item */
	public ITextComponent func_200295_i(ItemStack stack) {
		return new TranslationTextComponent(this.func_77667_c(stack));
	}

	@Override
	public String toString() {
		ResourceLocation id = this.getRegistryName();
		return id == null ? this.getClass().getSimpleName() : id.func_110623_a();
	}

	public static class Properties {
		private int maxStackSize = 64;
		@Nullable
		private ItemGroup group;

		public Item.Properties func_200916_a(@Nullable ItemGroup group) {
			this.group = group;
			return this;
		}

		public Item.Properties func_200917_a(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Item.Properties func_208103_a(Rarity rarity) {
			return this;
		}
	}
}
