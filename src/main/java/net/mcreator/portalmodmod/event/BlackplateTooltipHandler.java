/*
 * On the client, adds a translated description to the tooltip of any block item whose block has
 * the regular blackplate registry name.
 */
package net.mcreator.portalmodmod.event;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.portalmod.core.util.ModUtil;

/**
 * Adds a short description to the regular blackplate tooltip.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", value = Dist.CLIENT)
public final class BlackplateTooltipHandler {

    private static final ResourceLocation BLACKPLATE_ID = new ResourceLocation("portalmod", "blackplate");

    private BlackplateTooltipHandler() {
    }

    @SubscribeEvent
    public static void onItemTooltip(ItemTooltipEvent event) {
        Item item = event.getItemStack().func_77973_b();
        // Only block items have a block to compare, so other items are skipped before the cast.
        if (!(item instanceof BlockItem)) {
            return;
        }
        // The match is on the exact registry name, so the tile blocks get no description.
        if (BLACKPLATE_ID.equals(((BlockItem) item).func_179223_d().getRegistryName())) {
            ModUtil.addTooltip("portalmod_mod.blackplate", event.getToolTip());
        }
    }
}
