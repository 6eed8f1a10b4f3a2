package net.mcreator.portalmodmod.render;

import net.mcreator.portalmodmod.tube.TubeRig;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.minecraft.block.Blocks;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The tooltip lines the mod adds when a stack is hovered. */
class TooltipTest {

	/** The translation keys of the lines after the name, as the hovered stack builds them. */
	private static List<String> lines(Game game, IItemProvider item) {
		return lines(game, new ItemStack(item));
	}

	private static List<String> lines(Game game, ItemStack stack) {
		List<String> keys = new ArrayList<>();
		List<ITextComponent> tooltip = stack.func_82840_a(game.clientPlayer, ITooltipFlag.TooltipFlags.NORMAL);
		for (ITextComponent line : tooltip.subList(1, tooltip.size()))
			keys.add(line.getString());
		return keys;
	}

	@Test
	void blocksAndItemsAddTheirTooltipLines() {
		Game game = StandInLauncher.start();
		assertEquals(listOf("tooltip.portalmod_mod.vent"), lines(game, PortalmodModModBlocks.VENT.get()));
		assertEquals(listOf("tooltip.portalmod_mod.absorbable_block"), lines(game, PortalmodModModBlocks.ABSORBABLE_BLOCK.get()));
		assertEquals(listOf("tooltip.portalmod_mod.absorbable_leaning_plate"), lines(game, PortalmodModModBlocks.ABSORBABLE_LEANING_PLATE.get()));
		assertEquals(listOf("tooltip.portalmod_mod.vacuum_tube_linker"), lines(game, PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		// The linkage item adds its marked count under its block's line.
		assertEquals(listOf("tooltip.portalmod_mod.panel_linkage_indicator", "tooltip.portalmod_mod.panel_linkage_indicator.empty 0"),
				lines(game, PortalmodModModItems.PANEL_LINKAGE_INDICATOR.get()));
		// The extended mod's blackplate gets the mod's line from the tooltip event; plain blocks get none.
		assertEquals(listOf("tooltip.portalmod_mod.blackplate"), lines(game, ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod", "blackplate"))));
		assertEquals(listOf(), lines(game, Blocks.field_150348_b));

		// A linker that marked a grate names the mark above its line.
		TubeRig.placeGrate(game, TubeRig.A, Direction.EAST);
		game.hold(new ItemStack(PortalmodModModItems.VACUUM_TUBE_LINKER.get()));
		TubeRig.clickBack(game, TubeRig.A, Direction.WEST);
		List<String> marked = lines(game, game.clientPlayer.func_184614_ca());
		assertEquals(2, marked.size(), marked.toString());
		assertTrue(marked.get(0).startsWith("tooltip.portalmod_mod.vacuum_tube_linker.marked "), marked.get(0));
		assertEquals("tooltip.portalmod_mod.vacuum_tube_linker", marked.get(1));
	}

	private static List<String> listOf(String... keys) {
		List<String> list = new ArrayList<>();
		for (String key : keys)
			list.add(key);
		return list;
	}
}
