/*
 * Ties each sign variant to its registered block and finds variants from blocks, item stacks or
 * ordinals. applyTo swaps a placed sign to another variant's block while carrying over the
 * properties both states share, and getTranslationKey derives the GUI text key from the constant
 * name.
 */
package net.mcreator.portalmodmod.block;

import java.util.Locale;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraftforge.fml.RegistryObject;

public enum InfoSignVariant {
	
	ARROW(PortalmodModModBlocks.INFO_SIGN),
	BOUNCE(PortalmodModModBlocks.INFO_SIGN_BOUNCE),
	CAKE(PortalmodModModBlocks.INFO_SIGN_CAKE),
	CUBE(PortalmodModModBlocks.INFO_SIGN_CUBE),
	EXIT(PortalmodModModBlocks.INFO_SIGN_EXIT),
	FLOOR_BUTTON(PortalmodModModBlocks.INFO_SIGN_FLOOR_BUTTON),
	GOO(PortalmodModModBlocks.INFO_SIGN_GOO),
	GRAB(PortalmodModModBlocks.INFO_SIGN_GRAB),
	GRINDER(PortalmodModModBlocks.INFO_SIGN_GRINDER),
	JUMP(PortalmodModModBlocks.INFO_SIGN_JUMP),
	LAND(PortalmodModModBlocks.INFO_SIGN_LAND),
	LAUNCH(PortalmodModModBlocks.INFO_SIGN_LAUNCH),
	SPEED(PortalmodModModBlocks.INFO_SIGN_SPEED),
	TURRET(PortalmodModModBlocks.INFO_SIGN_TURRET);
	
	/**
	 * Built once; getVariants hands out this same array rather than a copy.
	 */
	private static final InfoSignVariant[] VALUES = values();
	
	private final RegistryObject<Block> block;
	
	private InfoSignVariant(RegistryObject<Block> block) {
		this.block = block;
	}
	
	public Block getBlock() {
		return this.block.get();
	}
	
	public Item getItem() {
		return this.getBlock().func_199767_j();
	}
	
	public String getTranslationKey() {
		// Locale.ROOT keeps the lowercasing the same in every locale; FLOOR_BUTTON gives
		// gui.portalmod_mod.info_sign.floor_button.
		return "gui.portalmod_mod.info_sign." + this.name().toLowerCase(Locale.ROOT);
	}
	
	public static InfoSignVariant[] getVariants() {
		return VALUES;
	}
	
	public static InfoSignVariant byOrdinal(int ordinal) {
		// Out-of-range values fall back to ARROW: with fourteen variants, -1 and 14 both map to
		// ARROW.
		return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : ARROW;
	}
	
	@Nullable
	public static InfoSignVariant of(Block block) {
		// Compares by identity and returns the first match, or null when the block belongs to no
		// variant.
		for(InfoSignVariant variant : VALUES) {
			if(variant.getBlock() == block) {
				return variant;
			}
		}
		return null;
	}
	
	@Nullable
	public static InfoSignVariant of(ItemStack stack) {
		if(stack.func_190926_b()) {
			return null;
		}
		for(InfoSignVariant variant : VALUES) {
			if(variant.getItem() == stack.func_77973_b()) {
				return variant;
			}
		}
		return null;
	}
	
	public BlockState applyTo(BlockState old) {
		BlockState state = this.getBlock().func_176223_P();
		// Each old property is looked up by name on the new block's state container; properties
		// the new block lacks are dropped.
		for(Property<?> property : old.func_235904_r_()) {
			Property<?> mine = state.func_177230_c().func_176194_O().func_185920_a(property.func_177701_a());
			if(mine != null) {
				state = copy(old, state, mine);
			}
		}
		return state;
	}
	
	/**
	 * The type parameter ties the property to its value type so the value can be set; when from
	 * lacks the property, to comes back unchanged.
	 */
	private static <T extends Comparable<T>> BlockState copy(BlockState from, BlockState to, Property<T> property) {
		return from.func_235901_b_(property) ? to.func_206870_a(property, from.func_177229_b(property)) : to;
	}
	
}
