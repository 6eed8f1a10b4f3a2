/*
 * Declares the portalmod_mod items as Forge deferred registry entries, so each item object is
 * created during item registration rather than when this class loads. Most entries are block items
 * made by the private block helper, which reuses the block's own registry name and picks the item
 * class from the tab passed in. The other entries register their own item classes under names
 * written out by hand. Loading the class runs the field initializers from top to bottom, and each
 * one adds a single entry to REGISTRY, so REGISTRY must be declared before anything that registers
 * into it.
 */
package net.mcreator.portalmodmod.init;

import net.mcreator.portalmodmod.block.AbsorbableGroups;
import net.mcreator.portalmodmod.item.AbsorbableGroupItem;
import net.mcreator.portalmodmod.item.CitraniumBlastItem;
import net.mcreator.portalmodmod.item.CitraniumCherryItem;
import net.mcreator.portalmodmod.item.CitraniumClassicItem;
import net.mcreator.portalmodmod.item.CitraniumDietItem;
import net.mcreator.portalmodmod.item.CitraniumItem;
import net.mcreator.portalmodmod.item.CitraniumLemonLimeItem;
import net.mcreator.portalmodmod.item.HazardLinesEntitySpawnEggItem;
import net.mcreator.portalmodmod.item.LedItem;
import net.mcreator.portalmodmod.item.OrangeItem;
import net.mcreator.portalmodmod.item.PanelLinkageIndicatorItem;
import net.mcreator.portalmodmod.item.StillAliveOrchestralSynthItem;
import net.mcreator.portalmodmod.item.TabExclusiveBlockItem;
import net.mcreator.portalmodmod.item.TapeMeasureItem;
import net.mcreator.portalmodmod.item.VacuumTubeLinkerItem;
import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static state and does all of its work in the static initializer, which runs the first
 * time any field is read. Reading any one field, REGISTRY included, therefore registers the whole
 * list at once. If any initializer throws, for example because a block reference is still null or
 * a name is repeated, the class fails to initialize, and every later access to it fails as well.
 */
public class PortalmodModModItems {
    /**
     * The namespace given here is joined with each name passed to register to form the full id, so
     * every entry below lands under portalmod_mod. This field must stay first: the block helper
     * reads REGISTRY, and a static field that is read before its initializer has run is still
     * null, so any registering field placed above it would throw during class initialization.
     * Entries are built only after REGISTRY has been attached to a mod event bus. Nothing in this
     * class does that, so a caller has to do it before item registration begins.
     */
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "portalmod_mod");
    /**
     * The lambda is stored and not run here, so new TapeMeasureItem() executes only when Forge
     * fires item registration. Until then the returned RegistryObject is empty, and calling get()
     * on it fails. The string, not the field name, is the id saved with item stacks, so renaming
     * it changes which saved stacks match this item. The field is typed RegistryObject<Item>, so a
     * caller that needs the concrete class has to cast the result of get().
     */
    public static final RegistryObject<Item> TAPE_MEASURE = REGISTRY.register("tape_measure", () -> new TapeMeasureItem());
    /**
     * block returns at once with a RegistryObject named after PortalmodModModBlocks.PANEL; the
     * item itself is built later. Trace of the tab: TAB_PORTALMOD_MOD_2 is non-null but is not the
     * same instance as TAB_ELEVATOR_SCREENS. The helper therefore falls through to its second
     * branch and registers a plain BlockItem whose Item.Properties receive TAB_PORTALMOD_MOD_2.
     * Every line below that passes TAB_PORTALMOD_MOD_2 takes this same route.
     */
    public static final RegistryObject<Item> PANEL = block(PortalmodModModBlocks.PANEL, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * TAB_ELEVATOR_SCREENS is the one instance the helper singles out, so this entry, and every
     * later one that passes it, becomes a TabExclusiveBlockItem built from the block and the tab,
     * not a plain BlockItem. Moving a block from one tab constant to the other therefore changes
     * the class of its item, not only the tab it is grouped under. Any instanceof check against
     * TabExclusiveBlockItem would then answer differently.
     */
    public static final RegistryObject<Item> PANEL_LUNECAST = block(PortalmodModModBlocks.PANEL_LUNECAST, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> PANEL_BLACKPLATE = block(PortalmodModModBlocks.PANEL_BLACKPLATE, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> TALL_PANEL = block(PortalmodModModBlocks.TALL_PANEL, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> PANEL_FAITH_PLATE = block(PortalmodModModBlocks.PANEL_FAITH_PLATE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> PANEL_CAVITY = block(PortalmodModModBlocks.PANEL_CAVITY, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * Registered by name with its own class instead of through block, so its id is not taken from
     * any block. Keeping the name unique is left to whoever edits the list. DeferredRegister
     * rejects a second registration under the same name with an IllegalArgumentException, which
     * aborts class initialization. Splitting the call over two lines is only layout.
     */
    public static final RegistryObject<Item> PANEL_LINKAGE_INDICATOR = REGISTRY.register("panel_linkage_indicator",
            () -> new PanelLinkageIndicatorItem());
    /**
     * INFO_SIGN passes TAB_PORTALMOD_MOD_2, while its variants further down, from INFO_SIGN_BOUNCE
     * onward, pass null. All of them take the helper's second branch and become plain BlockItems.
     * The only difference is the value handed to Item.Properties: the tab here, null for the
     * variants.
     */
    public static final RegistryObject<Item> INFO_SIGN = block(PortalmodModModBlocks.INFO_SIGN, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> THANK_YOU_VINTAGE_POSTER = block(PortalmodModModBlocks.THANK_YOU_VINTAGE_POSTER, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> KEEPING_CLEAN_VINTAGE_POSTER = block(PortalmodModModBlocks.KEEPING_CLEAN_VINTAGE_POSTER,
            PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * The gel entries, like most in this run, take only a block and a tab. Their item behaviour is
     * whatever BlockItem gives the block returned by get(), with nothing extra configured here.
     * Any item-specific behaviour would need an entry that registers its own class, as
     * TAPE_MEASURE does.
     */
    public static final RegistryObject<Item> CONVERSION_GEL = block(PortalmodModModBlocks.CONVERSION_GEL, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> REVERSE_CONVERSION_GEL = block(PortalmodModModBlocks.REVERSE_CONVERSION_GEL,
            PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> CHECKERED_LUNECAST = block(PortalmodModModBlocks.CHECKERED_LUNECAST, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> ARBORED_CHECKERED_LUNECAST = block(PortalmodModModBlocks.ARBORED_CHECKERED_LUNECAST,
            PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> ERODED_CHECKERED_LUNECAST = block(PortalmodModModBlocks.ERODED_CHECKERED_LUNECAST, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> FRACTURED_CHECKERED_LUNECAST = block(PortalmodModModBlocks.FRACTURED_CHECKERED_LUNECAST,
            PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> VINTAGE_CHECKERED_LUNECAST = block(PortalmodModModBlocks.VINTAGE_CHECKERED_LUNECAST, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> WHEATLEY_MONITOR_1_TOP = block(PortalmodModModBlocks.WHEATLEY_MONITOR_1_TOP, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> STENCIL_A = block(PortalmodModModBlocks.STENCIL_A, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> HALFPLATE = block(PortalmodModModBlocks.HALFPLATE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * Four separate entries, each given its own item and its own registry name taken from its own
     * block. Each passes TAB_ELEVATOR_SCREENS, so each becomes a TabExclusiveBlockItem. Nothing in
     * this class links the four, so adding or removing one leaves the others unchanged.
     */
    public static final RegistryObject<Item> LUNECAST_REAL_2X_2_BOTTOM_LEFT = block(PortalmodModModBlocks.LUNECAST_REAL_2X_2_BOTTOM_LEFT, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> LUNECAST_REAL_2X_2_BOTTOM_RIGHT = block(PortalmodModModBlocks.LUNECAST_REAL_2X_2_BOTTOM_RIGHT,
            PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> LUNECAST_REAL_2X_2_TOP_LEFT = block(PortalmodModModBlocks.LUNECAST_REAL_2X_2_TOP_LEFT, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> LUNECAST_REAL_2X_2_TOP_RIGHT = block(PortalmodModModBlocks.LUNECAST_REAL_2X_2_TOP_RIGHT, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACK_AND_WHITE_TILES = block(PortalmodModModBlocks.BLACK_AND_WHITE_TILES, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * In this stretch of stairs, coverings, covering halves and panes, the LUNECAST and BLACKPLATE
     * entries pass TAB_ELEVATOR_SCREENS and the ABSORBABLE ones pass TAB_PORTALMOD_MOD_2. The same
     * material names therefore get different item classes: TabExclusiveBlockItem for the first two
     * and plain BlockItem for absorbable. The platforms further down follow the same split, but
     * the MONO blocks do not, since both of those pass TAB_PORTALMOD_MOD_2.
     */
    public static final RegistryObject<Item> VERTICAL_LUNECAST_STAIRS = block(PortalmodModModBlocks.VERTICAL_LUNECAST_STAIRS, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> VERTICAL_BLACKPLATE_STAIRS = block(PortalmodModModBlocks.VERTICAL_BLACKPLATE_STAIRS, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> VERTICAL_ABSORBABLE_STAIRS = block(PortalmodModModBlocks.VERTICAL_ABSORBABLE_STAIRS, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LUNECAST_COVERING = block(PortalmodModModBlocks.LUNECAST_COVERING, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_COVERING = block(PortalmodModModBlocks.BLACKPLATE_COVERING, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> ABSORBABLE_COVERING = block(PortalmodModModBlocks.ABSORBABLE_COVERING, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LUNECAST_COVERING_HALF = block(PortalmodModModBlocks.LUNECAST_COVERING_HALF, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_HALF = block(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_HALF = block(PortalmodModModBlocks.ABSORBABLE_COVERING_HALF, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LUNECAST_PANE = block(PortalmodModModBlocks.LUNECAST_PANE, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> ABSORBABLE_PANE = block(PortalmodModModBlocks.ABSORBABLE_PANE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> ABSORBABLE_BLOCK = block(PortalmodModModBlocks.ABSORBABLE_BLOCK, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);

    /**
     * Registered by hand because the item is an AbsorbableGroupItem built from a shape constant
     * and a string, not from a block. The registry name "absorbable_block_1x2" differs from the
     * field name, and only the string matters for the id. The second argument repeats the
     * namespace and registry name joined by a dot. Since it is a separate literal, changing one
     * string does not update the other. The unusual indentation is only layout.
     */
    public static final RegistryObject<Item> ABSORBABLE_BLOCK_DOUBLE = REGISTRY.register("absorbable_block_1x2",
    () -> new AbsorbableGroupItem(
        AbsorbableGroups.Shape.DOUBLE,
        "portalmod_mod.absorbable_block_1x2"
    )
);

/**
 * Same pattern as the entry above, with Shape.SQUARE and "absorbable_block_2x2". These three
 * entries share a single class and differ only in the Shape constant and string they pass.
 * Whatever separates their behaviour must come from those arguments, because the class is the
 * same.
 */
public static final RegistryObject<Item> ABSORBABLE_BLOCK_SQUARE = REGISTRY.register("absorbable_block_2x2",
    () -> new AbsorbableGroupItem(
        AbsorbableGroups.Shape.SQUARE,
        "portalmod_mod.absorbable_block_2x2"
    )
);

/**
 * Third of the grouped entries, with Shape.CUBE. Its registry name and its second argument again
 * share the "absorbable_block_2x2x2" suffix, so both strings need changing together if this item
 * is renamed.
 */
public static final RegistryObject<Item> ABSORBABLE_BLOCK_CUBE = REGISTRY.register("absorbable_block_2x2x2",
    () -> new AbsorbableGroupItem(
        AbsorbableGroups.Shape.CUBE,
        "portalmod_mod.absorbable_block_2x2x2"
    )
);
    /**
     * Back to block items on TAB_PORTALMOD_MOD_2. The three leaning entries each get a plain
     * BlockItem, and their ids come from the blocks they wrap, so only the block registry decides
     * what they are called.
     */
    public static final RegistryObject<Item> ABSORBABLE_LEANING_PLATE = block(PortalmodModModBlocks.ABSORBABLE_LEANING_PLATE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> ABSORBABLE_LEANING_PANEL = block(PortalmodModModBlocks.ABSORBABLE_LEANING_PANEL, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> ABSORBABLE_LEANING_PANEL_LARGE = block(PortalmodModModBlocks.ABSORBABLE_LEANING_PANEL_LARGE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> VINTAGE_RUST = block(PortalmodModModBlocks.VINTAGE_RUST, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> STRAND_BOARD_BLOCK = block(PortalmodModModBlocks.STRAND_BOARD_BLOCK, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> DIAMOND_PLATE_BLOCK = block(PortalmodModModBlocks.DIAMOND_PLATE_BLOCK, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> RUSTY_DIAMOND_PLATE_BLOCK = block(PortalmodModModBlocks.RUSTY_DIAMOND_PLATE_BLOCK, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LUNECAST_MONO = block(PortalmodModModBlocks.LUNECAST_MONO, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> BLACKPLATE_MONO = block(PortalmodModModBlocks.BLACKPLATE_MONO, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LUNECAST_MONO_SLAB = block(PortalmodModModBlocks.LUNECAST_MONO_SLAB, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> BLACKPLATE_MONO_SLAB = block(PortalmodModModBlocks.BLACKPLATE_MONO_SLAB, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LUNECAST_PLATFORM = block(PortalmodModModBlocks.LUNECAST_PLATFORM, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_PLATFORM = block(PortalmodModModBlocks.BLACKPLATE_PLATFORM, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> ABSORBABLE_PLATFORM = block(PortalmodModModBlocks.ABSORBABLE_PLATFORM, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> WIRE_MESH_PLATFORM_LUNECAST = block(PortalmodModModBlocks.WIRE_MESH_PLATFORM_LUNECAST, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> WIRE_MESH_PLATFORM_LUNECAST_CORNER = block(PortalmodModModBlocks.WIRE_MESH_PLATFORM_LUNECAST_CORNER, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> WIRE_MESH_PLATFORM_BLACKPLATE = block(PortalmodModModBlocks.WIRE_MESH_PLATFORM_BLACKPLATE, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> WIRE_MESH_PLATFORM_BLACKPLATE_CORNER = block(PortalmodModModBlocks.WIRE_MESH_PLATFORM_BLACKPLATE_CORNER, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    /**
     * The broken elevator screen entries here pass TAB_ELEVATOR_SCREENS and become
     * TabExclusiveBlockItems. Their TOP, BEAM, AP and DARK relatives further down pass null
     * instead and become plain BlockItems, so related blocks in this family end up with different
     * item classes.
     */
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_BLOCK_BOTTOM = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_BLOCK_BOTTOM, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_BLOCK_TOP = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_BLOCK_TOP, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> EXTERIOR_PANEL = block(PortalmodModModBlocks.EXTERIOR_PANEL, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * VENT passes TAB_PORTALMOD_MOD_2, but the next two are the first entries in the list to pass
     * null. Trace: null fails the tab != null test, so the helper skips the first branch,
     * registers a plain BlockItem and hands null to Item.Properties. The item is still registered
     * under its block's name and can be looked up by that id; it simply gets no tab from this
     * class.
     */
    public static final RegistryObject<Item> VENT = block(PortalmodModModBlocks.VENT, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> VENT_CORNER_1 = block(PortalmodModModBlocks.VENT_CORNER_1, null);
    public static final RegistryObject<Item> VENT_TURN = block(PortalmodModModBlocks.VENT_TURN, null);
    public static final RegistryObject<Item> LEANING_BLACKPLATE = block(PortalmodModModBlocks.LEANING_BLACKPLATE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LOOSE_IRON_FRAME = block(PortalmodModModBlocks.LOOSE_IRON_FRAME, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> LOOSE_RUSTY_IRON_FRAME = block(PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> RUSTY_YELLOWED_IRON_FRAME = block(PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * Sixteen entries, BLACKPLATE_R_1_C_1 through BLACKPLATE_R_4_C_4, each passing
     * TAB_ELEVATOR_SCREENS, so each becomes its own TabExclusiveBlockItem. Each needs its own line
     * because block registers exactly one item per call. Each id is copied from the matching
     * block, so each block must already have its own RegistryObject in PortalmodModModBlocks.
     */
    public static final RegistryObject<Item> BLACKPLATE_R_1_C_1 = block(PortalmodModModBlocks.BLACKPLATE_R_1_C_1, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_1_C_2 = block(PortalmodModModBlocks.BLACKPLATE_R_1_C_2, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_1_C_3 = block(PortalmodModModBlocks.BLACKPLATE_R_1_C_3, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_1_C_4 = block(PortalmodModModBlocks.BLACKPLATE_R_1_C_4, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_2_C_1 = block(PortalmodModModBlocks.BLACKPLATE_R_2_C_1, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_2_C_2 = block(PortalmodModModBlocks.BLACKPLATE_R_2_C_2, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_2_C_3 = block(PortalmodModModBlocks.BLACKPLATE_R_2_C_3, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_2_C_4 = block(PortalmodModModBlocks.BLACKPLATE_R_2_C_4, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_3_C_1 = block(PortalmodModModBlocks.BLACKPLATE_R_3_C_1, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_3_C_2 = block(PortalmodModModBlocks.BLACKPLATE_R_3_C_2, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_3_C_3 = block(PortalmodModModBlocks.BLACKPLATE_R_3_C_3, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_3_C_4 = block(PortalmodModModBlocks.BLACKPLATE_R_3_C_4, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_4_C_1 = block(PortalmodModModBlocks.BLACKPLATE_R_4_C_1, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_4_C_2 = block(PortalmodModModBlocks.BLACKPLATE_R_4_C_2, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_4_C_3 = block(PortalmodModModBlocks.BLACKPLATE_R_4_C_3, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> BLACKPLATE_R_4_C_4 = block(PortalmodModModBlocks.BLACKPLATE_R_4_C_4, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    /**
     * Registered with its own class and a no-argument constructor. Any item settings, such as
     * stack size or tab, are made inside that class, because nothing is passed to it from here.
     */
    public static final RegistryObject<Item> STILL_ALIVE_ORCHESTRAL_SYNTH = REGISTRY.register("still_alive_orchestral_synth",
            () -> new StillAliveOrchestralSynthItem());
    public static final RegistryObject<Item> CENTERING_ANGLE = block(PortalmodModModBlocks.CENTERING_ANGLE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> EXPOSED_FLOORING = block(PortalmodModModBlocks.EXPOSED_FLOORING, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * Another entry registered with its own class and no arguments, so everything it is configured
     * with is set inside HazardLinesEntitySpawnEggItem. Its name is written out by hand, unlike
     * the HAZARD_LINES block items further down.
     */
    public static final RegistryObject<Item> HAZARD_LINES_ENTITY_SPAWN_EGG = REGISTRY.register("hazard_lines_entity_spawn_egg",
            () -> new HazardLinesEntitySpawnEggItem());
    public static final RegistryObject<Item> RUSTY_WIRE_MESH = block(PortalmodModModBlocks.RUSTY_WIRE_MESH, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> RUSTY_WIRE_MESH_BLOCK = block(PortalmodModModBlocks.RUSTY_WIRE_MESH_BLOCK, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> VINTAGE_WIRE_MESH_BLOCK = block(PortalmodModModBlocks.VINTAGE_WIRE_MESH_BLOCK, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * The field's spelling has no effect on the id. The helper takes the name from the block's
     * RegistryObject, so the item is always called whatever the block is called. Of the machine
     * bottoms, only this one passes a tab; the flavoured bottoms further down pass null.
     */
    public static final RegistryObject<Item> CITRAINIUM_MACHINE_BOTTOM = block(PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    /**
     * The six CITRANIUM items use separate classes, each built with no arguments and each under a
     * hand-written name. Adding a flavour here does not add a machine block item, and the reverse
     * is also true; the two lists are kept in step only by hand.
     */
    public static final RegistryObject<Item> CITRANIUM = REGISTRY.register("citranium", () -> new CitraniumItem());
    public static final RegistryObject<Item> CITRANIUM_DIET = REGISTRY.register("citranium_diet", () -> new CitraniumDietItem());
    public static final RegistryObject<Item> CITRANIUM_CHERRY = REGISTRY.register("citranium_cherry", () -> new CitraniumCherryItem());
    public static final RegistryObject<Item> CITRANIUM_CLASSIC = REGISTRY.register("citranium_classic", () -> new CitraniumClassicItem());
    public static final RegistryObject<Item> CITRANIUM_BLAST = REGISTRY.register("citranium_blast", () -> new CitraniumBlastItem());
    public static final RegistryObject<Item> CITRANIUM_LEMON_LIME = REGISTRY.register("citranium_lemon_lime", () -> new CitraniumLemonLimeItem());

    /**
     * Plain item registrations with no-argument constructors, placed between block-item runs.
     * Their position has no effect on which block items exist; each entry only adds its own name
     * to REGISTRY.
     */
    public static final RegistryObject<Item> ORANGE = REGISTRY.register("orange", () -> new OrangeItem());
    public static final RegistryObject<Item> LED = REGISTRY.register("led", () -> new LedItem());

    /**
     * The monitor entries pass TAB_ELEVATOR_SCREENS and become TabExclusiveBlockItems. The first
     * two fields are written MONITORBROKEN and the rest MONITOR_BROKEN, but as with every block
     * entry the ids come from the blocks, so the field spelling matters only to Java code that
     * reads these fields.
     */
    public static final RegistryObject<Item> MONITORBROKEN_1A = block(PortalmodModModBlocks.MONITORBROKEN_1A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITORBROKEN_1B = block(PortalmodModModBlocks.MONITORBROKEN_1B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_2A = block(PortalmodModModBlocks.MONITOR_BROKEN_2A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_2B = block(PortalmodModModBlocks.MONITOR_BROKEN_2B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_3A = block(PortalmodModModBlocks.MONITOR_BROKEN_3A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_3B = block(PortalmodModModBlocks.MONITOR_BROKEN_3B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_4A = block(PortalmodModModBlocks.MONITOR_BROKEN_4A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_4B = block(PortalmodModModBlocks.MONITOR_BROKEN_4B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_5A = block(PortalmodModModBlocks.MONITOR_BROKEN_5A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_5B = block(PortalmodModModBlocks.MONITOR_BROKEN_5B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_6A = block(PortalmodModModBlocks.MONITOR_BROKEN_6A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_6B = block(PortalmodModModBlocks.MONITOR_BROKEN_6B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_7A = block(PortalmodModModBlocks.MONITOR_BROKEN_7A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_7B = block(PortalmodModModBlocks.MONITOR_BROKEN_7B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_8A = block(PortalmodModModBlocks.MONITOR_BROKEN_8A, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> MONITOR_BROKEN_8B = block(PortalmodModModBlocks.MONITOR_BROKEN_8B, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    /**
     * Stairs, catwalk and HAZARD_LINES end the run of elevator-tab entries.
     * HAZARD_LINES_TRANSPARENT further down passes null instead, so the two hazard-line items
     * differ in class even though their blocks share a name stem.
     */
    public static final RegistryObject<Item> STAIR_1 = block(PortalmodModModBlocks.STAIR_1, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> STAIR_2 = block(PortalmodModModBlocks.STAIR_2, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> CATWALK = block(PortalmodModModBlocks.CATWALK, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> HAZARD_LINES = block(PortalmodModModBlocks.HAZARD_LINES, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);

    /**
     * PANEL_CLOSED passes null while PANEL passes TAB_PORTALMOD_MOD_2. Both still get items,
     * because block registers an item whatever the tab is. Leaving a block out of this class is
     * the only way here to give it no item.
     */
    public static final RegistryObject<Item> PANEL_CLOSED = block(PortalmodModModBlocks.PANEL_CLOSED, null);

    public static final RegistryObject<Item> PANEL_LUNECAST_CLOSED = block(PortalmodModModBlocks.PANEL_LUNECAST_CLOSED, null);
    public static final RegistryObject<Item> PANEL_BLACKPLATE_CLOSED = block(PortalmodModModBlocks.PANEL_BLACKPLATE_CLOSED, null);

    /**
     * The WHEATLEY_MONITOR_1 variants pass null, while WHEATLEY_MONITOR_1_TOP passes
     * TAB_PORTALMOD_MOD_2. All four take the helper's second branch and become plain BlockItems;
     * only the tab given to Item.Properties differs.
     */
    public static final RegistryObject<Item> WHEATLEY_MONITOR_1_BOTTOM = block(PortalmodModModBlocks.WHEATLEY_MONITOR_1_BOTTOM, null);
    public static final RegistryObject<Item> WHEATLEY_MONITOR_1_TOP_BROKE = block(PortalmodModModBlocks.WHEATLEY_MONITOR_1_TOP_BROKE, null);
    public static final RegistryObject<Item> WHEATLEY_MONITOR_1_BOTTOM_BROKE = block(PortalmodModModBlocks.WHEATLEY_MONITOR_1_BOTTOM_BROKE, null);

    /**
     * Each INFO_SIGN variant gets its own plain BlockItem with a null tab. They are independent
     * registrations, so a variant whose block is missing from PortalmodModModBlocks would fail in
     * block.getId() while this class is being initialized.
     */
    public static final RegistryObject<Item> INFO_SIGN_BOUNCE = block(PortalmodModModBlocks.INFO_SIGN_BOUNCE, null);
    public static final RegistryObject<Item> INFO_SIGN_CAKE = block(PortalmodModModBlocks.INFO_SIGN_CAKE, null);
    public static final RegistryObject<Item> INFO_SIGN_CUBE = block(PortalmodModModBlocks.INFO_SIGN_CUBE, null);
    public static final RegistryObject<Item> INFO_SIGN_EXIT = block(PortalmodModModBlocks.INFO_SIGN_EXIT, null);
    public static final RegistryObject<Item> INFO_SIGN_FLOOR_BUTTON = block(PortalmodModModBlocks.INFO_SIGN_FLOOR_BUTTON, null);
    public static final RegistryObject<Item> INFO_SIGN_GOO = block(PortalmodModModBlocks.INFO_SIGN_GOO, null);
    public static final RegistryObject<Item> INFO_SIGN_GRAB = block(PortalmodModModBlocks.INFO_SIGN_GRAB, null);
    public static final RegistryObject<Item> INFO_SIGN_GRINDER = block(PortalmodModModBlocks.INFO_SIGN_GRINDER, null);
    public static final RegistryObject<Item> INFO_SIGN_JUMP = block(PortalmodModModBlocks.INFO_SIGN_JUMP, null);
    public static final RegistryObject<Item> INFO_SIGN_LAND = block(PortalmodModModBlocks.INFO_SIGN_LAND, null);
    public static final RegistryObject<Item> INFO_SIGN_LAUNCH = block(PortalmodModModBlocks.INFO_SIGN_LAUNCH, null);
    public static final RegistryObject<Item> INFO_SIGN_SPEED = block(PortalmodModModBlocks.INFO_SIGN_SPEED, null);
    public static final RegistryObject<Item> INFO_SIGN_TURRET = block(PortalmodModModBlocks.INFO_SIGN_TURRET, null);
    /**
     * Use the odd name as it stands. Like its neighbours it passes null, so it becomes a plain
     * BlockItem with no tab set here.
     */
    public static final RegistryObject<Item> WHINER = block(PortalmodModModBlocks.WHINER, null);
    /**
     * From here the numbered HALF, CORNER and CHECKERED covering variants for blackplate, lunecast
     * and absorbable all pass null. Their base coverings earlier in the list pass a tab, so in
     * each family only the base entry gets a tab from this class.
     */
    public static final RegistryObject<Item> BLACKPLATE_COVERING_HALF_2 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_2, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_HALF_3 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_3, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_HALF_4 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_HALF_4, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER_2 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_2, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER_3 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_3, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER_4 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_4, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER_5 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_5, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER_6 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_6, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER_7 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_7, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CORNER_8 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CORNER_8, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CHECKERED = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_CHECKERED_2 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_CHECKERED_2, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_HALF_2 = block(PortalmodModModBlocks.LUNECAST_COVERING_HALF_2, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_HALF_3 = block(PortalmodModModBlocks.LUNECAST_COVERING_HALF_3, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_HALF_4 = block(PortalmodModModBlocks.LUNECAST_COVERING_HALF_4, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_HALF_2 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_HALF_2, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_HALF_3 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_HALF_3, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_HALF_4 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_HALF_4, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER_2 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER_2, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER_3 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER_3, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER_4 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER_4, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER_5 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER_5, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER_6 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER_6, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER_7 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER_7, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CORNER_8 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CORNER_8, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CHECKERED = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CHECKERED, null);
    public static final RegistryObject<Item> ABSORBABLE_COVERING_CHECKERED_2 = block(PortalmodModModBlocks.ABSORBABLE_COVERING_CHECKERED_2, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER_2 = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_2, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER_3 = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_3, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER_4 = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_4, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER_5 = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_5, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER_6 = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_6, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER_7 = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_7, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CORNER_8 = block(PortalmodModModBlocks.LUNECAST_COVERING_CORNER_8, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CHECKERED = block(PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_CHECKERED_2 = block(PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED_2, null);
    public static final RegistryObject<Item> BLACKPLATE_COVERING_2 = block(PortalmodModModBlocks.BLACKPLATE_COVERING_2, null);
    public static final RegistryObject<Item> LUNECAST_COVERING_2 = block(PortalmodModModBlocks.LUNECAST_COVERING_2, null);
    /**
     * The remaining broken elevator screen variants pass null.
     * ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK has no BROKEN_ prefix, but its id still comes
     * from its block, so the item name matches whatever that block is registered as.
     */
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK, null);
    public static final RegistryObject<Item> ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK = block(PortalmodModModBlocks.ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK, null);
    public static final RegistryObject<Item> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP_DARK = block(PortalmodModModBlocks.BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP_DARK, null);
    /**
     * Use the name as it stands. It passes null like its neighbours, so it becomes a plain
     * BlockItem.
     */
    public static final RegistryObject<Item> WRONG = block(PortalmodModModBlocks.WRONG, null);

    /**
     * A short return to TAB_ELEVATOR_SCREENS: these four platform entries become
     * TabExclusiveBlockItems, although they sit between runs of null-tab entries. The tab argument
     * alone decides the class, not where a line sits in the file.
     */
    public static final RegistryObject<Item> PLATFORM_BLACKPLATE_HALF = block(PortalmodModModBlocks.PLATFORM_BLACKPLATE_HALF, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> PLATFORM_BLACKPLATE_CORNER = block(PortalmodModModBlocks.PLATFORM_BLACKPLATE_CORNER, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> PLATFORM_LUNECAST_HALF = block(PortalmodModModBlocks.PLATFORM_LUNECAST_HALF, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    public static final RegistryObject<Item> PLATFORM_LUNECAST_CORNER = block(PortalmodModModBlocks.PLATFORM_LUNECAST_CORNER, PortalmodModModTabs.TAB_ELEVATOR_SCREENS);
    /**
     * The rotated, cross, corner, turn and tee vent variants pass null, except VENT_DOUBLE_CROSS,
     * which passes TAB_PORTALMOD_MOD_2. Every rotation is a separate block and so gets a separate
     * item line.
     */
    public static final RegistryObject<Item> VENT_ROTATED = block(PortalmodModModBlocks.VENT_ROTATED, null);
    public static final RegistryObject<Item> VENT_DOUBLE_CROSS = block(PortalmodModModBlocks.VENT_DOUBLE_CROSS, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> VENT_EXTERIOR = block(PortalmodModModBlocks.VENT_EXTERIOR, null);
    public static final RegistryObject<Item> VENT_CORNER_1_ROTATED_1 = block(PortalmodModModBlocks.VENT_CORNER_1_ROTATED_1, null);
    public static final RegistryObject<Item> VENT_CORNER_1_ROTATED_2 = block(PortalmodModModBlocks.VENT_CORNER_1_ROTATED_2, null);
    public static final RegistryObject<Item> VENT_CORNER_1_ROTATED_3 = block(PortalmodModModBlocks.VENT_CORNER_1_ROTATED_3, null);
    public static final RegistryObject<Item> VENT_CROSS = block(PortalmodModModBlocks.VENT_CROSS, null);
    public static final RegistryObject<Item> VENT_CORNER_2 = block(PortalmodModModBlocks.VENT_CORNER_2, null);
    public static final RegistryObject<Item> VENT_CORNER_2_ROTATED_1 = block(PortalmodModModBlocks.VENT_CORNER_2_ROTATED_1, null);
    public static final RegistryObject<Item> VENT_CORNER_2_ROTATED_2 = block(PortalmodModModBlocks.VENT_CORNER_2_ROTATED_2, null);
    public static final RegistryObject<Item> VENT_CORNER_2_ROTATED_3 = block(PortalmodModModBlocks.VENT_CORNER_2_ROTATED_3, null);
    public static final RegistryObject<Item> VENT_CORNER_3 = block(PortalmodModModBlocks.VENT_CORNER_3, null);
    public static final RegistryObject<Item> VENT_CORNER_3_ROTATED_1 = block(PortalmodModModBlocks.VENT_CORNER_3_ROTATED_1, null);
    public static final RegistryObject<Item> VENT_CORNER_3_ROTATED_2 = block(PortalmodModModBlocks.VENT_CORNER_3_ROTATED_2, null);
    public static final RegistryObject<Item> VENT_CORNER_3_ROTATED_3 = block(PortalmodModModBlocks.VENT_CORNER_3_ROTATED_3, null);
    public static final RegistryObject<Item> VENT_TURN_ROTATED_1 = block(PortalmodModModBlocks.VENT_TURN_ROTATED_1, null);
    public static final RegistryObject<Item> VENT_TURN_ROTATED_2 = block(PortalmodModModBlocks.VENT_TURN_ROTATED_2, null);
    public static final RegistryObject<Item> VENT_TURN_ROTATED_3 = block(PortalmodModModBlocks.VENT_TURN_ROTATED_3, null);
    public static final RegistryObject<Item> VENT_TEE = block(PortalmodModModBlocks.VENT_TEE, null);
    public static final RegistryObject<Item> VENT_TEE_ROTATED_1 = block(PortalmodModModBlocks.VENT_TEE_ROTATED_1, null);
    public static final RegistryObject<Item> VENT_TEE_ROTATED_2 = block(PortalmodModModBlocks.VENT_TEE_ROTATED_2, null);
    public static final RegistryObject<Item> VENT_TEE_ROTATED_3 = block(PortalmodModModBlocks.VENT_TEE_ROTATED_3, null);
    public static final RegistryObject<Item> LOOSE_IRON_FRAME_2 = block(PortalmodModModBlocks.LOOSE_IRON_FRAME_2, null);
    public static final RegistryObject<Item> LOOSE_IRON_FRAME_3 = block(PortalmodModModBlocks.LOOSE_IRON_FRAME_3, null);
    public static final RegistryObject<Item> LOOSE_IRON_FRAME_4 = block(PortalmodModModBlocks.LOOSE_IRON_FRAME_4, null);
    public static final RegistryObject<Item> VENT_EXTERIOR_ROTATED = block(PortalmodModModBlocks.VENT_EXTERIOR_ROTATED, null);
    public static final RegistryObject<Item> VENT_CROSS_ROTATED_1 = block(PortalmodModModBlocks.VENT_CROSS_ROTATED_1, null);
    public static final RegistryObject<Item> VENT_CROSS_ROTATED_2 = block(PortalmodModModBlocks.VENT_CROSS_ROTATED_2, null);
    public static final RegistryObject<Item> VENT_CROSS_ROTATED_3 = block(PortalmodModModBlocks.VENT_CROSS_ROTATED_3, null);
    public static final RegistryObject<Item> VENT_DOUBLE_CROSS_ROTATED_1 = block(PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_1, null);
    public static final RegistryObject<Item> VENT_DOUBLE_CROSS_ROTATED_2 = block(PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_2, null);
    public static final RegistryObject<Item> VENT_DOUBLE_CROSS_ROTATED_3 = block(PortalmodModModBlocks.VENT_DOUBLE_CROSS_ROTATED_3, null);
    /**
     * Passes null like the lines around it, so it becomes a plain BlockItem with no tab from here,
     * registered under its block's name.
     */
    public static final RegistryObject<Item> DEV_BLOCK_FOR_CREATE_MOD = block(PortalmodModModBlocks.DEV_BLOCK_FOR_CREATE_MOD, null);
    public static final RegistryObject<Item> LOOSE_RUSTY_IRON_FRAME_2 = block(PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_2, null);
    public static final RegistryObject<Item> LOOSE_RUSTY_IRON_FRAME_3 = block(PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_3, null);
    public static final RegistryObject<Item> LOOSE_RUSTY_IRON_FRAME_4 = block(PortalmodModModBlocks.LOOSE_RUSTY_IRON_FRAME_4, null);
    public static final RegistryObject<Item> LEANING_BLACKPLATE_PANEL = block(PortalmodModModBlocks.LEANING_BLACKPLATE_PANEL, null);
    public static final RegistryObject<Item> LEANING_BLACKPLATE_PANEL_LARGE = block(PortalmodModModBlocks.LEANING_BLACKPLATE_PANEL_LARGE, null);
    public static final RegistryObject<Item> RUSTY_YELLOWED_IRON_FRAME_BROKEN = block(PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN, null);
    /**
     * STENCIL_B through STENCIL_Z and STENCIL_BETER pass null. STENCIL_A, higher up, is the only
     * stencil given TAB_PORTALMOD_MOD_2. Each letter is a separate block and needs its own line.
     */
    public static final RegistryObject<Item> STENCIL_B = block(PortalmodModModBlocks.STENCIL_B, null);
    public static final RegistryObject<Item> STENCIL_C = block(PortalmodModModBlocks.STENCIL_C, null);
    public static final RegistryObject<Item> STENCIL_D = block(PortalmodModModBlocks.STENCIL_D, null);
    public static final RegistryObject<Item> STENCIL_E = block(PortalmodModModBlocks.STENCIL_E, null);
    public static final RegistryObject<Item> STENCIL_F = block(PortalmodModModBlocks.STENCIL_F, null);
    public static final RegistryObject<Item> STENCIL_G = block(PortalmodModModBlocks.STENCIL_G, null);
    public static final RegistryObject<Item> STENCIL_H = block(PortalmodModModBlocks.STENCIL_H, null);
    public static final RegistryObject<Item> STENCIL_I = block(PortalmodModModBlocks.STENCIL_I, null);
    public static final RegistryObject<Item> STENCIL_J = block(PortalmodModModBlocks.STENCIL_J, null);
    public static final RegistryObject<Item> STENCIL_K = block(PortalmodModModBlocks.STENCIL_K, null);
    public static final RegistryObject<Item> STENCIL_L = block(PortalmodModModBlocks.STENCIL_L, null);
    public static final RegistryObject<Item> STENCIL_M = block(PortalmodModModBlocks.STENCIL_M, null);
    public static final RegistryObject<Item> STENCIL_N = block(PortalmodModModBlocks.STENCIL_N, null);
    public static final RegistryObject<Item> STENCIL_O = block(PortalmodModModBlocks.STENCIL_O, null);
    public static final RegistryObject<Item> STENCIL_P = block(PortalmodModModBlocks.STENCIL_P, null);
    public static final RegistryObject<Item> STENCIL_Q = block(PortalmodModModBlocks.STENCIL_Q, null);
    public static final RegistryObject<Item> STENCIL_R = block(PortalmodModModBlocks.STENCIL_R, null);
    public static final RegistryObject<Item> STENCIL_S = block(PortalmodModModBlocks.STENCIL_S, null);
    public static final RegistryObject<Item> STENCIL_T = block(PortalmodModModBlocks.STENCIL_T, null);
    public static final RegistryObject<Item> STENCIL_U = block(PortalmodModModBlocks.STENCIL_U, null);
    public static final RegistryObject<Item> STENCIL_V = block(PortalmodModModBlocks.STENCIL_V, null);
    public static final RegistryObject<Item> STENCIL_W = block(PortalmodModModBlocks.STENCIL_W, null);
    public static final RegistryObject<Item> STENCIL_X = block(PortalmodModModBlocks.STENCIL_X, null);
    public static final RegistryObject<Item> STENCIL_Y = block(PortalmodModModBlocks.STENCIL_Y, null);
    public static final RegistryObject<Item> STENCIL_Z = block(PortalmodModModBlocks.STENCIL_Z, null);
    public static final RegistryObject<Item> STENCIL_BETER = block(PortalmodModModBlocks.STENCIL_BETER, null);
    /**
     * Use the name as it stands. It passes null, so it becomes a plain BlockItem.
     */
    public static final RegistryObject<Item> CMON_NOW = block(PortalmodModModBlocks.CMON_NOW, null);
    public static final RegistryObject<Item> RUSTY_YELLOWED_IRON_FRAME_BEAM = block(PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BEAM, null);
    public static final RegistryObject<Item> RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM = block(PortalmodModModBlocks.RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM, null);
    /**
     * The rotated centering angles pass null, and only the unrotated CENTERING_ANGLE, higher up,
     * and CENTERING_ANGLE_SMALL just below pass TAB_PORTALMOD_MOD_2. This is the same
     * one-tabbed-base pattern as the vents and stencils.
     */
    public static final RegistryObject<Item> CENTERING_ANGLE_ROTATED_1 = block(PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_1, null);
    public static final RegistryObject<Item> CENTERING_ANGLE_ROTATED_2 = block(PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_2, null);
    public static final RegistryObject<Item> CENTERING_ANGLE_ROTATED_3 = block(PortalmodModModBlocks.CENTERING_ANGLE_ROTATED_3, null);
    public static final RegistryObject<Item> CENTERING_ANGLE_SMALL = block(PortalmodModModBlocks.CENTERING_ANGLE_SMALL, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> CENTERING_ANGLE_SMALL_ROTATED_1 = block(PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_1, null);
    public static final RegistryObject<Item> CENTERING_ANGLE_SMALL_ROTATED_2 = block(PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_2, null);
    public static final RegistryObject<Item> CENTERING_ANGLE_SMALL_ROTATED_3 = block(PortalmodModModBlocks.CENTERING_ANGLE_SMALL_ROTATED_3, null);
    public static final RegistryObject<Item> HAZARD_LINES_TRANSPARENT = block(PortalmodModModBlocks.HAZARD_LINES_TRANSPARENT, null);
    /**
     * The machine tops, powered tops and flavoured bottoms all pass null and become plain
     * BlockItems. CITRANIUM_MACHINE_BOTTOM_LEMON_LINE keeps its spelling; its item id is still
     * taken from the block.
     */
    public static final RegistryObject<Item> CITRAINIUM_MACHINE_TOP = block(PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_POWERED = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_POWERED, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_BOTTOM_DIET = block(PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_DIET, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_DIET = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_DIET_POWERED = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET_POWERED, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_BOTTOM_CHERRY = block(PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CHERRY, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_CHERRY = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_CHERRY_POWERED = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY_POWERED, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_BOTTOM_CLASSIC = block(PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CLASSIC, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_CLASSIC = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_CLASSIC_POWERED = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC_POWERED, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_BOTTOM_BLAST = block(PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_BLAST, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_BLAST = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_BLAST_POWERED = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST_POWERED, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_BOTTOM_LEMON_LINE = block(PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_LEMON_LIME = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME, null);
    public static final RegistryObject<Item> CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED = block(PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED, null);
    /**
     * The vacuum blocks pass TAB_PORTALMOD_MOD_2, while the linker next to them is registered by
     * hand with its own class. Block items and standalone items sit side by side, and each is
     * registered independently.
     */
    public static final RegistryObject<Item> VACUUM_TUBE_NODE = block(PortalmodModModBlocks.VACUUM_TUBE_NODE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> VACUUM_GRATE = block(PortalmodModModBlocks.VACUUM_GRATE, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);
    public static final RegistryObject<Item> VACUUM_TUBE_LINKER = REGISTRY.register("vacuum_tube_linker",
            () -> new VacuumTubeLinkerItem());
    /**
     * Last entry. New entries can go anywhere after REGISTRY, since each initializer only adds to
     * REGISTRY and none reads another item field.
     */
    public static final RegistryObject<Item> FOAM_BLOCK = block(PortalmodModModBlocks.FOAM_BLOCK, PortalmodModModTabs.TAB_PORTALMOD_MOD_2);

    /**
     * Registers one item for a block, reusing the block's registry name, and returns the
     * RegistryObject that DeferredRegister.register gives back. block.getId() is called now,
     * during class initialization, while block.get() sits inside the lambdas and runs only at item
     * registration. Forge registers blocks before items, so the block object exists by then. The
     * tab selects the item class: the elevator-screens instance gives TabExclusiveBlockItem, and
     * anything else, including null, gives a plain BlockItem.
     */
    private static RegistryObject<Item> block(RegistryObject<Block> block, ItemGroup tab) {
        // The test uses ==, so only the exact TAB_ELEVATOR_SCREENS instance takes this branch. A
        // different ItemGroup with the same label would fall through to a plain BlockItem.
        if (tab != null && tab == PortalmodModModTabs.TAB_ELEVATOR_SCREENS) {
            // The String returned by func_110623_a on the block's id becomes the item's registry
            // name, which is why block items carry the same name as their blocks. The lambda
            // captures block and tab and builds a new TabExclusiveBlockItem from the block and the
            // tab whenever the supplier is called.
            return REGISTRY.register(block.getId().func_110623_a(),
                    () -> new TabExclusiveBlockItem(block.get(), tab));
        }
        // Reached for every other tab, including null. The lambda builds a plain BlockItem from
        // the resolved block and a fresh Item.Properties, passing tab unchanged to func_200916_a.
        return REGISTRY.register(block.getId().func_110623_a(),
                () -> new BlockItem(block.get(), new Item.Properties().func_200916_a(tab)));
    }
}
