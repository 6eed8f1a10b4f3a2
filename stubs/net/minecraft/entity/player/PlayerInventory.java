// Stand-in for Minecraft 1.16.5's PlayerInventory (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * Slots 0-35 are the main inventory (0-8 the hotbar), 36-39 the armour, 40 the off hand.
 */
public class PlayerInventory {
	public static final int MAIN_SIZE = 36;
	public static final int ARMOR_SIZE = 4;
	public static final int OFFHAND_SLOT = MAIN_SIZE + ARMOR_SIZE;

	private final ItemStack[] slots = new ItemStack[OFFHAND_SLOT + 1];
	/** currentItem: the selected hotbar slot. */
	public int field_70461_c;

	public PlayerInventory() {
		Arrays.fill(this.slots, ItemStack.field_190927_a);
	}

	public int func_70302_i_() {
		return this.slots.length;
	}

	public ItemStack func_70301_a(int index) {
		return index >= 0 && index < this.slots.length ? this.slots[index] : ItemStack.field_190927_a;
	}

	public void func_70299_a(int index, ItemStack stack) {
		if (index >= 0 && index < this.slots.length)
			this.slots[index] = stack == null ? ItemStack.field_190927_a : stack;
	}

	/** getCurrentItem: the stack in the selected hotbar slot. */
	public ItemStack func_70448_g() {
		return this.func_70301_a(this.field_70461_c);
	}

	public ItemStack getOffhandItem() {
		return this.slots[OFFHAND_SLOT];
	}

	/** write: each stack that is not empty, with its "Slot". */
	public ListNBT func_70442_a(ListNBT list) {
		for (int i = 0; i < this.slots.length; i++) {
			if (this.slots[i].func_190926_b())
				continue;
			CompoundNBT stack = new CompoundNBT();
			stack.func_74774_a("Slot", (byte) i);
			list.add(this.slots[i].func_77955_b(stack));
		}
		return list;
	}

	/** read: the slots become what the list holds; the others are emptied. */
	public void func_70443_b(ListNBT list) {
		Arrays.fill(this.slots, ItemStack.field_190927_a);
		for (int i = 0; i < list.size(); i++) {
			CompoundNBT stack = list.func_150305_b(i);
			this.func_70299_a(stack.func_74771_c("Slot") & 255, ItemStack.func_199557_a(stack));
		}
	}

	/** getFirstEmptyStack: the first empty main slot, or -1. */
	public int func_70447_i() {
		for (int i = 0; i < MAIN_SIZE; i++)
			if (this.slots[i].func_190926_b())
				return i;
		return -1;
	}

	/**
	 * addItemStackToInventory: fills matching stacks first, then empty main slots; the given stack
	 * shrinks by what was stored. True when all of it fitted.
	 */
	public boolean func_70441_a(ItemStack stack) {
		if (stack.func_190926_b())
			return false;
		int[] order = new int[MAIN_SIZE + 1];
		order[0] = this.field_70461_c;
		order[1] = OFFHAND_SLOT;
		for (int i = 0, n = 2; i < MAIN_SIZE && n < order.length; i++)
			if (i != this.field_70461_c)
				order[n++] = i;
		for (int slot : order) {
			ItemStack there = this.slots[slot];
			if (!there.func_190926_b() && there.func_77973_b() == stack.func_77973_b() && Objects.equals(there.func_77978_p(), stack.func_77978_p())) {
				int room = Math.min(there.func_77976_d(), 64) - there.func_190916_E();
				int moved = Math.min(room, stack.func_190916_E());
				if (moved > 0) {
					there.func_190917_f(moved);
					stack.func_190918_g(moved);
				}
				if (stack.func_190926_b())
					return true;
			}
		}
		while (!stack.func_190926_b()) {
			int empty = this.func_70447_i();
			if (empty < 0)
				return false;
			int moved = Math.min(stack.func_77976_d(), stack.func_190916_E());
			ItemStack part = stack.func_77946_l();
			part.func_190920_e(moved);
			this.slots[empty] = part;
			stack.func_190918_g(moved);
		}
		return true;
	}
}
