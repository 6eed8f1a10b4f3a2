// Stand-in for Minecraft 1.16.5's ItemGroup (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.util.NonNullList;
import net.minecraftforge.registries.ForgeRegistries;

/** A creative tab: a label, an icon, and the items that list themselves in it. */
public abstract class ItemGroup {
	private static final List<ItemGroup> GROUPS = new ArrayList<>();

	private final String label;

	public ItemGroup(String label) {
		this.label = label;
		GROUPS.add(this);
	}

	/** Host side: every tab made so far, in order. */
	public static List<ItemGroup> getGroups() {
		return Collections.unmodifiableList(GROUPS);
	}

	public String func_200300_c() {
		return this.label;
	}

	/** createIcon */
	public abstract ItemStack func_78016_d();

	public boolean hasSearchBar() {
		return false;
	}

	/** fill: every registered item, in registry order, adds what it lists in this tab. */
	public void func_78018_a(NonNullList<ItemStack> items) {
		for (Item item : ForgeRegistries.ITEMS)
			item.func_150895_a(this, items);
	}

	@Override
	public String toString() {
		return "ItemGroup[" + this.label + "]";
	}
}
