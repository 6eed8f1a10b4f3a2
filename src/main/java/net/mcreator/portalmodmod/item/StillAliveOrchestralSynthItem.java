package net.mcreator.portalmodmod.item;

import net.mcreator.portalmodmod.init.PortalmodModModSounds;
import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Plays the orchestral synth version of Still Alive where it is used on a block.
 */
public class StillAliveOrchestralSynthItem extends Item {
	public StillAliveOrchestralSynthItem() {
		super(new Item.Properties().func_200916_a(PortalmodModModTabs.TAB_PORTALMOD_MOD_2).func_200917_a(1));
	}

	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		World world = context.func_195991_k();
		// The server plays it, so every player near the block hears it; the client only reports
		// success.
		if (!world.field_72995_K)
			world.func_184133_a(null, context.func_195995_a(), (SoundEvent) PortalmodModModSounds.STILL_ALIVE_ORCHESTRAL_SYNTH.get(), SoundCategory.PLAYERS, 1f, 1f);
		return ActionResultType.SUCCESS;
	}
}
