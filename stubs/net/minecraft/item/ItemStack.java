// Stand-in for Minecraft 1.16.5's ItemStack (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.block.AbstractBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** An item, a count and an optional NBT tag. An empty stack is air, or a count of 0 or less. */
public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	@Nullable
	private final Item item;
	private int count;
	@Nullable
	private CompoundNBT tag;

	public ItemStack(@Nullable IItemProvider item) {
		this(item, 1);
	}

	public ItemStack(@Nullable IItemProvider item, int count) {
		this.item = asItem(item);
		this.count = count;
	}

	/** The item an item provider stands for: an item itself, or a block's item. */
	@Nullable
	private static Item asItem(@Nullable IItemProvider provider) {
		if (provider instanceof Item)
			return ((Item) provider).func_199767_j();
		if (provider instanceof AbstractBlock)
			return ((AbstractBlock) provider).func_199767_j();
		return null;
	}

	/** read: a stack from its "id", "Count" and "tag"; empty when the id is unknown. */
	public static ItemStack func_199557_a(CompoundNBT nbt) {
		ResourceLocation id = ResourceLocation.func_208304_a(nbt.func_74779_i("id"));
		Item item = id == null ? null : ForgeRegistries.ITEMS.getValue(id);
		if (item == null || item == Items.field_190931_a)
			return field_190927_a;
		ItemStack stack = new ItemStack(item, nbt.func_74771_c("Count"));
		if (nbt.func_74764_b("tag"))
			stack.tag = nbt.func_74775_l("tag");
		return stack;
	}

	/** write: the stack's "id", "Count" and "tag", as read reads them. */
	public CompoundNBT func_77955_b(CompoundNBT nbt) {
		ResourceLocation id = this.func_190926_b() ? null : this.item.getRegistryName();
		nbt.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
		nbt.func_74774_a("Count", (byte) this.count);
		if (this.tag != null)
			nbt.func_218657_a("tag", this.tag.func_74737_b());
		return nbt;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || this.item == null || this.item == Items.field_190931_a || this.count <= 0;
	}

	public Item func_77973_b() {
		return this.func_190926_b() ? Items.field_190931_a : this.item;
	}

	public int func_190916_E() {
		return this.func_190926_b() ? 0 : this.count;
	}

	public void func_190920_e(int count) {
		this.count = count;
	}

	public void func_190917_f(int amount) {
		this.func_190920_e(this.count + amount);
	}

	public void func_190918_g(int amount) {
		this.func_190917_f(-amount);
	}

	/** getMaxStackSize */
	public int func_77976_d() {
		return this.func_77973_b().getItemStackLimit(this);
	}

	public ItemStack func_77946_l() {
		if (this.func_190926_b())
			return field_190927_a;
		ItemStack copy = new ItemStack(this.item, this.count);
		if (this.tag != null)
			copy.tag = (CompoundNBT) this.tag.func_74737_b();
		return copy;
	}

	/**
	 * onItemUse: the host's entry for using this stack on a block. A player who may not edit the
	 * world passes; otherwise the item decides.
	 */
	public ActionResultType func_196084_a(ItemUseContext context) {
		PlayerEntity player = context.func_195999_j();
		if (player != null && !player.field_71075_bZ.field_75099_e)
			return ActionResultType.PASS;
		return this.func_77973_b().func_195939_a(context);
	}

	// ---- tag ----

	public boolean func_77942_o() {
		return !this.func_190926_b() && this.tag != null && !isEmptyTag(this.tag);
	}

	@Nullable
	public CompoundNBT func_77978_p() {
		return this.tag;
	}

	public CompoundNBT func_196082_o() {
		if (this.tag == null)
			this.tag = new CompoundNBT();
		return this.tag;
	}

	public void func_77982_d(@Nullable CompoundNBT tag) {
		this.tag = tag;
	}

	/** removeChildTag: drops the key; a tag left empty is dropped too. */
	public void func_196083_e(String key) {
		if (this.tag != null && this.tag.func_74764_b(key)) {
			this.tag.func_82580_o(key);
			if (isEmptyTag(this.tag))
				this.tag = null;
		}
	}

	private static boolean isEmptyTag(CompoundNBT tag) {
		return tag.equals(new CompoundNBT());
	}

	// ---- tooltip ----

	/**
	 * getTooltip: the lines shown when the stack is hovered: its name, then the item's own lines
	 * (addInformation, in the player's world), then Forge's ItemTooltipEvent, whose listeners may add
	 * to the list.
	 */
	public List<ITextComponent> func_82840_a(@Nullable PlayerEntity player, ITooltipFlag flag) {
		List<ITextComponent> tooltip = new ArrayList<>();
		tooltip.add(this.func_200301_q());
		if (this.item != null)
			this.item.func_77624_a(this, player == null ? null : player.field_70170_p, tooltip, flag);
		MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, tooltip, flag));
		return tooltip;
	}

	// ---- name ----

	/** hasDisplayName: the tag holds display.Name. */
	public boolean func_82837_s() {
		return this.tag != null && this.tag.func_150297_b("display", 10) && this.tag.func_74775_l("display").func_150297_b("Name", 8);
	}

	/** getDisplayName: the custom name (display.Name, a JSON text), else the item's name. */
	public ITextComponent func_200301_q() {
		if (this.func_82837_s()) {
			String json = this.tag.func_74775_l("display").func_74779_i("Name");
			try {
				JsonElement parsed = new JsonParser().parse(json);
				if (parsed.isJsonPrimitive())
					return new StringTextComponent(parsed.getAsString());
				if (parsed.isJsonObject() && parsed.getAsJsonObject().has("text"))
					return new StringTextComponent(parsed.getAsJsonObject().get("text").getAsString());
			} catch (RuntimeException notJson) {
				// The name is kept as it was written.
			}
			return new StringTextComponent(json);
		}
		return this.func_77973_b().func_200295_i(this);
	}

	@Override
	public String toString() {
		return this.func_190916_E() + " " + this.func_77973_b();
	}
}
