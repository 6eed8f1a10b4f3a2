/*
 * Registers the mod's tile entity types under the portalmod_mod namespace through a
 * DeferredRegister. Each entry pairs a factory with the blocks allowed to hold that tile entity.
 * The blocks are looked up inside the suppliers, which run during registration rather than when
 * this class loads.
 */
package net.mcreator.portalmodmod.init;

import java.util.Arrays;
import java.util.List;

import net.mcreator.portalmodmod.block.AbsorbableTileEntity;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.CitraniumMachineGlowTileEntity;
import net.mcreator.portalmodmod.block.CoveringFamily;
import net.mcreator.portalmodmod.block.CoveringPiece;
import net.mcreator.portalmodmod.block.ExteriorPanelLampTileEntity;
import net.mcreator.portalmodmod.block.PanelFaithPlateTileEntity;
import net.mcreator.portalmodmod.block.PanelLinkageIndicatorTileEntity;
import net.mcreator.portalmodmod.block.TallPanelTileEntity;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.mcreator.portalmodmod.block.VacuumTubeFillTileEntity;
import net.mcreator.portalmodmod.block.VacuumTubeNodeTileEntity;
import net.mcreator.portalmodmod.block.VentTileEntity;
import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class PortalmodModModBlockEntities {
	/**
	 * Nothing here is registered until REGISTRY is attached to a mod event bus, and the
	 * RegistryObject fields resolve only after that.
	 */
	public static final DeferredRegister<TileEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "portalmod_mod");
	/**
	 * A tile entity of this type is valid only on the listed block or blocks.
	 */
	public static final RegistryObject<TileEntityType<AnimatedPanelTileEntity>> PANEL = REGISTRY.register("panel_lunecast",
			() -> TileEntityType.Builder.func_223042_a(AnimatedPanelTileEntity::new, PortalmodModModBlocks.PANEL.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<TallPanelTileEntity>> TALL_PANEL = REGISTRY.register("tall_panel",
			() -> TileEntityType.Builder.func_223042_a(TallPanelTileEntity::new, PortalmodModModBlocks.TALL_PANEL.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<PanelFaithPlateTileEntity>> PANEL_FAITH_PLATE = REGISTRY.register("panel_faith_plate",
			() -> TileEntityType.Builder.func_223042_a(PanelFaithPlateTileEntity::new, PortalmodModModBlocks.PANEL_FAITH_PLATE.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<PanelLinkageIndicatorTileEntity>> PANEL_LINKAGE_INDICATOR = REGISTRY.register("panel_linkage_indicator",
			() -> TileEntityType.Builder.func_223042_a(PanelLinkageIndicatorTileEntity::new, PortalmodModModBlocks.PANEL_LINKAGE_INDICATOR.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<AbsorbableTileEntity>> ABSORBABLE_COVERING = REGISTRY.register("absorbable_covering",
			() -> {
				// The array holds one block per CoveringPiece value, followed by seven fixed
				// absorbable blocks in the last slots. Example: with 5 covering pieces the length
				// is 12, pieces fill slots 0 to 4, and slots 5 to 11 take the stairs through the
				// platform.
				Block[] blocks = new Block[CoveringPiece.VALUES.length + 7];
				for (int index = 0; index < CoveringPiece.VALUES.length; index++)
					blocks[index] = CoveringFamily.ABSORBABLE.blockFor(CoveringPiece.VALUES[index]);
				// The offsets count down from 7 to 1. Adding a fixed block means raising the 7 in
				// the array size and shifting these offsets together, or a piece slot is
				// overwritten.
				blocks[blocks.length - 7] = PortalmodModModBlocks.VERTICAL_ABSORBABLE_STAIRS.get();
				blocks[blocks.length - 6] = PortalmodModModBlocks.ABSORBABLE_BLOCK.get();
				blocks[blocks.length - 5] = PortalmodModModBlocks.ABSORBABLE_PANE.get();
				blocks[blocks.length - 4] = PortalmodModModBlocks.ABSORBABLE_LEANING_PLATE.get();
				blocks[blocks.length - 3] = PortalmodModModBlocks.ABSORBABLE_LEANING_PANEL.get();
				blocks[blocks.length - 2] = PortalmodModModBlocks.ABSORBABLE_LEANING_PANEL_LARGE.get();
				blocks[blocks.length - 1] = PortalmodModModBlocks.ABSORBABLE_PLATFORM.get();
				return TileEntityType.Builder.func_223042_a(AbsorbableTileEntity::new, blocks).func_206865_a(null);
			});
	public static final RegistryObject<TileEntityType<VentTileEntity>> VENT = REGISTRY.register("vent",
			() -> TileEntityType.Builder.func_223042_a(VentTileEntity::new, PortalmodModModBlocks.VENT.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<VacuumTubeNodeTileEntity>> VACUUM_TUBE_NODE = REGISTRY.register("vacuum_tube_node",
			() -> TileEntityType.Builder.func_223042_a(VacuumTubeNodeTileEntity::new, PortalmodModModBlocks.VACUUM_TUBE_NODE.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<VacuumGrateTileEntity>> VACUUM_GRATE = REGISTRY.register("vacuum_grate",
			() -> TileEntityType.Builder.func_223042_a(VacuumGrateTileEntity::new, PortalmodModModBlocks.VACUUM_GRATE.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<VacuumTubeFillTileEntity>> VACUUM_TUBE_FILL = REGISTRY.register("vacuum_tube_fill",
			() -> TileEntityType.Builder.func_223042_a(VacuumTubeFillTileEntity::new, PortalmodModModBlocks.VACUUM_TUBE_FILL.get()).func_206865_a(null));
	/**
	 * The lamp type is bound to the EXTERIOR_PANEL block, not to a separate lamp block.
	 */
	public static final RegistryObject<TileEntityType<ExteriorPanelLampTileEntity>> EXTERIOR_PANEL_LAMP = REGISTRY.register("exterior_panel_lamp",
			() -> TileEntityType.Builder.func_223042_a(ExteriorPanelLampTileEntity::new, PortalmodModModBlocks.EXTERIOR_PANEL.get()).func_206865_a(null));
	/**
	 * Holding RegistryObjects rather than blocks lets this list be built at class load without
	 * resolving anything; get is only called inside the glow supplier.
	 */
	private static final List<RegistryObject<Block>> MACHINE_BLOCKS = Arrays.asList(
			PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM, PortalmodModModBlocks.CITRAINIUM_MACHINE_TOP,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_POWERED, PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_DIET,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET, PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_DIET_POWERED,
			PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CHERRY, PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CHERRY_POWERED,
			PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_CLASSIC,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_CLASSIC_POWERED,
			PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_BLAST,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_BLAST_POWERED,
			PortalmodModModBlocks.CITRANIUM_MACHINE_BOTTOM_LEMON_LINE,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME,
			PortalmodModModBlocks.CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED);
	/**
	 * One glow type is shared by all 18 machine halves, mapped to blocks in list order when the
	 * supplier runs.
	 */
	public static final RegistryObject<TileEntityType<CitraniumMachineGlowTileEntity>> CITRANIUM_MACHINE_GLOW = REGISTRY.register("citranium_machine_glow",
			() -> TileEntityType.Builder.func_223042_a(CitraniumMachineGlowTileEntity::new,
					MACHINE_BLOCKS.stream().map(RegistryObject::get).toArray(Block[]::new)).func_206865_a(null));
}
