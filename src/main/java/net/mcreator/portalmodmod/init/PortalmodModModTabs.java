/*
 * Creates two creative item groups in load() and, for the first, rearranges the default list after
 * it is filled so that related items sit together. That group's fill runs super first, then a pass
 * for the small centering angle, then a chain of moveAfter calls. Each call sees the list as the
 * previous call left it, so the order of the calls matters. Item constructors in this document
 * read TAB_PORTALMOD_MOD_2, so load() must run before those items are built, or they read null.
 */
package net.mcreator.portalmodmod.init;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PortalmodModModTabs {
    public static ItemGroup TAB_PORTALMOD_MOD_2;
    public static ItemGroup TAB_ELEVATOR_SCREENS;

    // Moves each listed item directly after an anchor item, if the anchor is present in the tab.
    // Existing copies of the listed items are removed and one of each is re-added after the anchor.
    @OnlyIn(Dist.CLIENT)
    private static void moveAfter(NonNullList<ItemStack> stacks, Item anchor, Item... items) {
        List<Item> toMove = Arrays.asList(items);
        // The anchor check comes first so that, with no anchor, the listed items stay where they
        // are instead of being removed and then inserted at index 0.
        boolean hasAnchor = false;
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).func_77973_b() == anchor) {
                hasAnchor = true;
                break;
            }
        }
        if (!hasAnchor)
            return;
        int anchorIdx = -1;
        // remove(i--) steps the index back so the element shifted into slot i is also checked.
        // anchorIdx is recorded after earlier removals, so it is already the index in the shrunk
        // list. Example: [A, X, B, Y] with anchor B and items X, Y: X is removed, B is found at 1,
        // Y is removed, giving [A, B].
        for (int i = 0; i < stacks.size(); i++) {
            if (toMove.contains(stacks.get(i).func_77973_b()))
                stacks.remove(i--);
            else if (stacks.get(i).func_77973_b() == anchor)
                anchorIdx = i;
        }
        // Inserts at consecutive slots in argument order, so [A, B] from the example becomes [A,
        // B, X, Y]. Items that were not in the tab are added too.
        for (int k = 0; k < items.length; k++)
            stacks.add(anchorIdx + 1 + k, new ItemStack(items[k]));
    }

    public static void load() {
        TAB_PORTALMOD_MOD_2 = new ItemGroup("portalmod_mod.portalmod_mod_2") {
            @OnlyIn(Dist.CLIENT)
            @Override
            public ItemStack func_78016_d() {
                return new ItemStack(PortalmodModModBlocks.PANEL.get());
            }

            @OnlyIn(Dist.CLIENT)
            @Override
            public void func_78018_a(NonNullList<ItemStack> stacks) {
                // The passes below only work on the list that super has filled.
                super.func_78018_a(stacks);

                // Keep a single small angle, placed right after the regular angle.
                int angleAt = -1;
                // Unlike moveAfter, small angles are removed even when no regular angle is found,
                // and in that case none is re-added.
                for (int i = 0; i < stacks.size(); i++) {
                    if (stacks.get(i).func_77973_b() == PortalmodModModItems.CENTERING_ANGLE_SMALL.get())
                        stacks.remove(i--);
                    else if (stacks.get(i).func_77973_b() == PortalmodModModItems.CENTERING_ANGLE.get())
                        angleAt = i;
                }
                if (angleAt >= 0)
                    stacks.add(angleAt + 1, new ItemStack(PortalmodModModItems.CENTERING_ANGLE_SMALL.get()));

                // Group the lunecast variants after the base piece.
                moveAfter(stacks, PortalmodModModItems.CHECKERED_LUNECAST.get(),
                        PortalmodModModItems.ARBORED_CHECKERED_LUNECAST.get(),
                        PortalmodModModItems.ERODED_CHECKERED_LUNECAST.get(),
                        PortalmodModModItems.FRACTURED_CHECKERED_LUNECAST.get(),
                        PortalmodModModItems.VINTAGE_CHECKERED_LUNECAST.get());

                moveAfter(stacks, PortalmodModModItems.VENT.get(),
                        PortalmodModModItems.VENT_DOUBLE_CROSS.get());
                moveAfter(stacks, PortalmodModModItems.BLACKPLATE_MONO_SLAB.get(),
                        PortalmodModModItems.ABSORBABLE_PLATFORM.get());
                moveAfter(stacks, PortalmodModModItems.BLACK_AND_WHITE_TILES.get(),
                        PortalmodModModItems.ABSORBABLE_BLOCK.get(),
                        PortalmodModModItems.ABSORBABLE_BLOCK_DOUBLE.get(),
                        PortalmodModModItems.ABSORBABLE_BLOCK_SQUARE.get(),
                        PortalmodModModItems.ABSORBABLE_BLOCK_CUBE.get(),
                        PortalmodModModItems.VERTICAL_ABSORBABLE_STAIRS.get(),
                        PortalmodModModItems.ABSORBABLE_PANE.get());
                // This works only because the previous call has already placed ABSORBABLE_PANE
                // after BLACK_AND_WHITE_TILES, so the leaning pieces end up after the pane.
                moveAfter(stacks, PortalmodModModItems.ABSORBABLE_PANE.get(),
                        PortalmodModModItems.ABSORBABLE_LEANING_PLATE.get(),
                        PortalmodModModItems.ABSORBABLE_LEANING_PANEL.get(),
                        PortalmodModModItems.ABSORBABLE_LEANING_PANEL_LARGE.get());
                moveAfter(stacks, PortalmodModModItems.ABSORBABLE_COVERING_HALF.get(),
                        PortalmodModModItems.FOAM_BLOCK.get());
            }

            @Override
            public boolean hasSearchBar() {
                return false;
            }
        };
        
        // No fill override here, so this group keeps super's default order.
        TAB_ELEVATOR_SCREENS = new ItemGroup("portalmod_mod.elevator_screens") {
            @OnlyIn(Dist.CLIENT)
            @Override
            public ItemStack func_78016_d() {
                return new ItemStack(PortalmodModModBlocks.MONITOR_BROKEN_6A.get());
            }

            @Override
            public boolean hasSearchBar() {
                return false;
            }
        };
    }
}
