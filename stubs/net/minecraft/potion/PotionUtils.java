// Stand-in for Minecraft 1.16.5's PotionUtils (host, not rebuilt): only what this mod calls.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class PotionUtils {
	/**
	 * getEffectsFromStack: the effects of the stack's potion ("Potion", e.g.
	 * "minecraft:invisibility") followed by its "CustomPotionEffects" (each with a byte "Id").
	 */
	public static List<EffectInstance> func_185189_a(ItemStack stack) {
		List<EffectInstance> effects = new ArrayList<>();
		CompoundNBT tag = stack.func_77978_p();
		if (tag == null)
			return effects;
		effects.addAll(potionEffects(tag.func_74779_i("Potion")));
		if (tag.func_150297_b("CustomPotionEffects", 9)) {
			ListNBT list = tag.func_150295_c("CustomPotionEffects", 10);
			for (int i = 0; i < list.size(); i++) {
				CompoundNBT entry = list.func_150305_b(i);
				Effect effect = Effects.byId(entry.func_74771_c("Id") & 0xFF);
				if (effect != null)
					effects.add(new EffectInstance(effect, entry.func_74764_b("Duration") ? entry.func_74762_e("Duration") : 1,
							entry.func_74771_c("Amplifier")));
			}
		}
		return effects;
	}

	/** The vanilla potions the stand-in knows, by id (with or without the minecraft: namespace). */
	private static List<EffectInstance> potionEffects(@Nullable String potion) {
		List<EffectInstance> effects = new ArrayList<>();
		if (potion == null)
			return effects;
		String name = potion.startsWith("minecraft:") ? potion.substring("minecraft:".length()) : potion;
		if (name.equals("invisibility"))
			effects.add(new EffectInstance(Effects.field_76441_p, 3600, 0));
		else if (name.equals("long_invisibility"))
			effects.add(new EffectInstance(Effects.field_76441_p, 9600, 0));
		return effects;
	}
}
