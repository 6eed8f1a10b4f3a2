// Stand-in for Forge 36's ItemHandlerHelper (host, not rebuilt): only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ItemHandlerHelper {
	private ItemHandlerHelper() {
	}

	/** Puts the stack into the player's inventory; what does not fit is dropped at the player's feet. */
	public static void giveItemToPlayer(PlayerEntity player, ItemStack stack) {
		if (stack.func_190926_b())
			return;
		player.field_71071_by.func_70441_a(stack);
		World world = player.field_70170_p;
		if (stack.func_190926_b() || !(world instanceof ServerWorld))
			return;
		ItemEntity drop = new ItemEntity(world, player.func_226277_ct_(), player.func_226278_cu_() + 0.5D, player.func_226281_cx_(), stack);
		((ServerWorld) world).func_217376_c(drop);
	}
}
