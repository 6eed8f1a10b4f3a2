/*
 * Starts the game, reads the item lists of the main tab and the elevator screens tab by their
 * labels, and checks each tab's icon, that the main tab has no search bar, the order of item
 * families in the main tab and which tab lists which block item. `items` turns a tab into its
 * items in display order, and `follows` checks that given items sit directly after an anchor in
 * that order.
 */
package net.mcreator.portalmodmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.mcreator.portalmodmod.init.PortalmodModModTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The two creative tabs, their icons, the reordered main tab and the tab-exclusive block items. */
class CreativeTabsTest {

	private static List<Item> items(Game game, String label) {
		List<Item> items = new ArrayList<>();
		for (ItemStack stack : game.creativeTab(label))
			items.add(stack.func_77973_b());
		return items;
	}

	private static void follows(List<Item> tab, Item anchor, Item... after) {
		// The items must sit directly after the anchor: with the anchor at index 10 and two items
		// given, positions 11 and 12 are checked. An index past the end of the list throws rather
		// than failing an assertion.
		int at = tab.indexOf(anchor);
		for (int k = 0; k < after.length; k++)
			assertEquals(after[k], tab.get(at + 1 + k), "item " + k + " after " + anchor);
	}

	@Test
	void theMainTabGroupsItsFamiliesAndTheElevatorTabKeepsItsOwn() {
		Game game = StandInLauncher.start();
		// Each tab's icon stack must hold the expected item: `PANEL` for the main tab and
		// `MONITOR_BROKEN_6A` for the elevator screens tab.
		assertEquals(PortalmodModModItems.PANEL.get(), PortalmodModModTabs.TAB_PORTALMOD_MOD_2.func_78016_d().func_77973_b());
		assertEquals(PortalmodModModItems.MONITOR_BROKEN_6A.get(), PortalmodModModTabs.TAB_ELEVATOR_SCREENS.func_78016_d().func_77973_b());
		assertFalse(PortalmodModModTabs.TAB_PORTALMOD_MOD_2.hasSearchBar());

		List<Item> main = items(game, "portalmod_mod.portalmod_mod_2");
		// Exactly one copy, so the small centering angle is moved next to the large one, not added
		// a second time.
		assertEquals(1, main.stream().filter(i -> i == PortalmodModModItems.CENTERING_ANGLE_SMALL.get()).count());
		follows(main, PortalmodModModItems.CENTERING_ANGLE.get(), PortalmodModModItems.CENTERING_ANGLE_SMALL.get());
		// The four lunecast variants must follow the plain checkered lunecast, in this order.
		follows(main, PortalmodModModItems.CHECKERED_LUNECAST.get(), PortalmodModModItems.ARBORED_CHECKERED_LUNECAST.get(),
				PortalmodModModItems.ERODED_CHECKERED_LUNECAST.get(), PortalmodModModItems.FRACTURED_CHECKERED_LUNECAST.get(),
				PortalmodModModItems.VINTAGE_CHECKERED_LUNECAST.get());
		follows(main, PortalmodModModItems.VENT.get(), PortalmodModModItems.VENT_DOUBLE_CROSS.get());
		follows(main, PortalmodModModItems.BLACKPLATE_MONO_SLAB.get(), PortalmodModModItems.ABSORBABLE_PLATFORM.get());
		// Nine absorbable items must follow the black and white tiles, in this order.
		follows(main, PortalmodModModItems.BLACK_AND_WHITE_TILES.get(), PortalmodModModItems.ABSORBABLE_BLOCK.get(),
				PortalmodModModItems.ABSORBABLE_BLOCK_DOUBLE.get(), PortalmodModModItems.ABSORBABLE_BLOCK_SQUARE.get(),
				PortalmodModModItems.ABSORBABLE_BLOCK_CUBE.get(), PortalmodModModItems.VERTICAL_ABSORBABLE_STAIRS.get(),
				PortalmodModModItems.ABSORBABLE_PANE.get(), PortalmodModModItems.ABSORBABLE_LEANING_PLATE.get(),
				PortalmodModModItems.ABSORBABLE_LEANING_PANEL.get(), PortalmodModModItems.ABSORBABLE_LEANING_PANEL_LARGE.get());
		follows(main, PortalmodModModItems.ABSORBABLE_COVERING_HALF.get(), PortalmodModModItems.FOAM_BLOCK.get());

		// A tab-exclusive block item is listed in its own tab only; an item with no tab nowhere.
		List<Item> elevator = items(game, "portalmod_mod.elevator_screens");
		assertTrue(elevator.contains(PortalmodModModItems.BLACKPLATE_R_1_C_1.get()));
		assertFalse(main.contains(PortalmodModModItems.BLACKPLATE_R_1_C_1.get()));
		// The leaning blackplate panel is absent from both lists.
		assertFalse(main.contains(PortalmodModModItems.LEANING_BLACKPLATE_PANEL.get()));
		assertFalse(elevator.contains(PortalmodModModItems.LEANING_BLACKPLATE_PANEL.get()));
	}
}
