/*
 * Declares every block of the portalmod_mod namespace as a lazily built entry of one Forge
 * DeferredRegister, and sets up client-only rendering for them. Each static field pairs a fixed
 * registry id with a supplier that constructs the block. The suppliers run only when Forge fires
 * block registration for this register; after that, each RegistryObject resolves to its block, and
 * code that calls get() earlier gets no block. The nested client handler runs at client setup. It
 * binds five tile entity renderers to block entity types held in PortalmodModModBlockEntities,
 * then asks block classes to register their own render layers.
 */
package net.mcreator.portalmodmod.init;

import net.mcreator.portalmodmod.block.AbsorbableCoveringBlock;
import net.mcreator.portalmodmod.block.AbsorbableCubeBlock;
import net.mcreator.portalmodmod.block.AbsorbableLeaningPanelBlock;
import net.mcreator.portalmodmod.block.AbsorbableLeaningPanelLargeBlock;
import net.mcreator.portalmodmod.block.AbsorbableLeaningPartBlock;
import net.mcreator.portalmodmod.block.AbsorbableLeaningPlateBlock;
import net.mcreator.portalmodmod.block.AbsorbablePaneBlock;
import net.mcreator.portalmodmod.block.AbsorbablePlatformBlock;
import net.mcreator.portalmodmod.block.ArboredCheckeredLunecastBlock;
import net.mcreator.portalmodmod.block.BlackAndWhiteTilesBlock;
import net.mcreator.portalmodmod.block.BlackplateCovering2Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringBlock;
import net.mcreator.portalmodmod.block.BlackplateCoveringCheckered2Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCheckeredBlock;
import net.mcreator.portalmodmod.block.BlackplateCoveringCorner2Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCorner3Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCorner4Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCorner5Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCorner6Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCorner7Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCorner8Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringCornerBlock;
import net.mcreator.portalmodmod.block.BlackplateCoveringHalf2Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringHalf3Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringHalf4Block;
import net.mcreator.portalmodmod.block.BlackplateCoveringHalfBlock;
import net.mcreator.portalmodmod.block.BlackplateMonoBlock;
import net.mcreator.portalmodmod.block.BlackplateMonoSlabBlock;
import net.mcreator.portalmodmod.block.BlackplateR1C1Block;
import net.mcreator.portalmodmod.block.BlackplateR1C2Block;
import net.mcreator.portalmodmod.block.BlackplateR1C3Block;
import net.mcreator.portalmodmod.block.BlackplateR1C4Block;
import net.mcreator.portalmodmod.block.BlackplateR2C1Block;
import net.mcreator.portalmodmod.block.BlackplateR2C2Block;
import net.mcreator.portalmodmod.block.BlackplateR2C3Block;
import net.mcreator.portalmodmod.block.BlackplateR2C4Block;
import net.mcreator.portalmodmod.block.BlackplateR3C1Block;
import net.mcreator.portalmodmod.block.BlackplateR3C2Block;
import net.mcreator.portalmodmod.block.BlackplateR3C3Block;
import net.mcreator.portalmodmod.block.BlackplateR3C4Block;
import net.mcreator.portalmodmod.block.BlackplateR4C1Block;
import net.mcreator.portalmodmod.block.BlackplateR4C2Block;
import net.mcreator.portalmodmod.block.BlackplateR4C3Block;
import net.mcreator.portalmodmod.block.BlackplateR4C4Block;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenBlockBottomBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenBlockTopBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformBottomAPBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformBottomAPDarkBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformBottomBeamAPBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformBottomBeamBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformBottomBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformTopAPBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformTopAPDarkBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformTopBeamAPBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformTopBeamAPDarkBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformTopBeamBlock;
import net.mcreator.portalmodmod.block.BrokenElevatorScreenPlatformTopBlock;
import net.mcreator.portalmodmod.block.CatwalkBlock;
import net.mcreator.portalmodmod.block.CenteringAngleBlock;
import net.mcreator.portalmodmod.block.CenteringAngleRotated1Block;
import net.mcreator.portalmodmod.block.CenteringAngleRotated2Block;
import net.mcreator.portalmodmod.block.CenteringAngleRotated3Block;
import net.mcreator.portalmodmod.block.CenteringAngleSmallBlock;
import net.mcreator.portalmodmod.block.CenteringAngleSmallRotated1Block;
import net.mcreator.portalmodmod.block.CenteringAngleSmallRotated2Block;
import net.mcreator.portalmodmod.block.CenteringAngleSmallRotated3Block;
import net.mcreator.portalmodmod.block.CheckeredLunecastBlock;
import net.mcreator.portalmodmod.block.CitrainiumMachineBottomBlock;
import net.mcreator.portalmodmod.block.CitrainiumMachineTopBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineBottomBlastBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineBottomCherryBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineBottomClassicBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineBottomDietBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineBottomLemonLineBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopBlastBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopBlastPoweredBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopCherryBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopCherryPoweredBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopClassicBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopClassicPoweredBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopDietBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopDietPoweredBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopLemonLimeBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopLemonLimePoweredBlock;
import net.mcreator.portalmodmod.block.CitraniumMachineTopPoweredBlock;
import net.mcreator.portalmodmod.block.CmonNowBlock;
import net.mcreator.portalmodmod.block.ConversionGelBlock;
import net.mcreator.portalmodmod.block.CoveringPiece;
import net.mcreator.portalmodmod.block.DevBlockForCreateModBlock;
import net.mcreator.portalmodmod.block.DiamondPlateBlockBlock;
import net.mcreator.portalmodmod.block.ElevatorScreenPlatformBottomBeamAPDarkBlock;
import net.mcreator.portalmodmod.block.ErodedCheckeredLunecastBlock;
import net.mcreator.portalmodmod.block.ExposedFlooringBlock;
import net.mcreator.portalmodmod.block.ExteriorPanelBlock;
import net.mcreator.portalmodmod.block.FracturedCheckeredLunecastBlock;
import net.mcreator.portalmodmod.block.HalfplateBlock;
import net.mcreator.portalmodmod.block.HazardLinesBlock;
import net.mcreator.portalmodmod.block.HazardLinesTransparentBlock;
import net.mcreator.portalmodmod.block.InfoSignBlock;
import net.mcreator.portalmodmod.block.InfoSignBounceBlock;
import net.mcreator.portalmodmod.block.InfoSignCakeBlock;
import net.mcreator.portalmodmod.block.InfoSignCubeBlock;
import net.mcreator.portalmodmod.block.InfoSignExitBlock;
import net.mcreator.portalmodmod.block.InfoSignFloorButtonBlock;
import net.mcreator.portalmodmod.block.InfoSignGooBlock;
import net.mcreator.portalmodmod.block.InfoSignGrabBlock;
import net.mcreator.portalmodmod.block.InfoSignGrinderBlock;
import net.mcreator.portalmodmod.block.InfoSignJumpBlock;
import net.mcreator.portalmodmod.block.InfoSignLandBlock;
import net.mcreator.portalmodmod.block.InfoSignLaunchBlock;
import net.mcreator.portalmodmod.block.InfoSignSpeedBlock;
import net.mcreator.portalmodmod.block.InfoSignTurretBlock;
import net.mcreator.portalmodmod.block.KeepingCleanVintagePosterBlock;
import net.mcreator.portalmodmod.block.LeaningBlackplateBlock;
import net.mcreator.portalmodmod.block.LeaningBlackplatePanelBlock;
import net.mcreator.portalmodmod.block.LeaningBlackplatePanelLargeBlock;
import net.mcreator.portalmodmod.block.LegacyVentBlock;
import net.mcreator.portalmodmod.block.LooseIronFrame2Block;
import net.mcreator.portalmodmod.block.LooseIronFrame3Block;
import net.mcreator.portalmodmod.block.LooseIronFrame4Block;
import net.mcreator.portalmodmod.block.LooseIronFrameBlock;
import net.mcreator.portalmodmod.block.LooseRustyIronFrame2Block;
import net.mcreator.portalmodmod.block.LooseRustyIronFrame3Block;
import net.mcreator.portalmodmod.block.LooseRustyIronFrame4Block;
import net.mcreator.portalmodmod.block.LooseRustyIronFrameBlock;
import net.mcreator.portalmodmod.block.LunecastCovering2Block;
import net.mcreator.portalmodmod.block.LunecastCoveringBlock;
import net.mcreator.portalmodmod.block.LunecastCoveringCheckered2Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCheckeredBlock;
import net.mcreator.portalmodmod.block.LunecastCoveringCorner2Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCorner3Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCorner4Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCorner5Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCorner6Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCorner7Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCorner8Block;
import net.mcreator.portalmodmod.block.LunecastCoveringCornerBlock;
import net.mcreator.portalmodmod.block.LunecastCoveringHalf2Block;
import net.mcreator.portalmodmod.block.LunecastCoveringHalf3Block;
import net.mcreator.portalmodmod.block.LunecastCoveringHalf4Block;
import net.mcreator.portalmodmod.block.LunecastCoveringHalfBlock;
import net.mcreator.portalmodmod.block.LunecastMonoBlock;
import net.mcreator.portalmodmod.block.LunecastMonoSlabBlock;
import net.mcreator.portalmodmod.block.LunecastPaneBlock;
import net.mcreator.portalmodmod.block.LunecastReal2x2BottomLeftBlock;
import net.mcreator.portalmodmod.block.LunecastReal2x2BottomRightBlock;
import net.mcreator.portalmodmod.block.LunecastReal2x2TopLeftBlock;
import net.mcreator.portalmodmod.block.LunecastReal2x2TopRightBlock;
import net.mcreator.portalmodmod.block.MonitorBroken2aBlock;
import net.mcreator.portalmodmod.block.MonitorBroken2bBlock;
import net.mcreator.portalmodmod.block.MonitorBroken3aBlock;
import net.mcreator.portalmodmod.block.MonitorBroken3bBlock;
import net.mcreator.portalmodmod.block.MonitorBroken4aBlock;
import net.mcreator.portalmodmod.block.MonitorBroken4bBlock;
import net.mcreator.portalmodmod.block.MonitorBroken5aBlock;
import net.mcreator.portalmodmod.block.MonitorBroken5bBlock;
import net.mcreator.portalmodmod.block.MonitorBroken6aBlock;
import net.mcreator.portalmodmod.block.MonitorBroken6bBlock;
import net.mcreator.portalmodmod.block.MonitorBroken7aBlock;
import net.mcreator.portalmodmod.block.MonitorBroken7bBlock;
import net.mcreator.portalmodmod.block.MonitorBroken8aBlock;
import net.mcreator.portalmodmod.block.MonitorBroken8bBlock;
import net.mcreator.portalmodmod.block.Monitorbroken1aBlock;
import net.mcreator.portalmodmod.block.Monitorbroken1bBlock;
import net.mcreator.portalmodmod.block.PanelBlackplateBlock;
import net.mcreator.portalmodmod.block.PanelBlackplateClosedBlock;
import net.mcreator.portalmodmod.block.PanelBlock;
import net.mcreator.portalmodmod.block.PanelCavityBlock;
import net.mcreator.portalmodmod.block.PanelClosedBlock;
import net.mcreator.portalmodmod.block.PanelFaithPlateBlock;
import net.mcreator.portalmodmod.block.PanelLinkageIndicatorBlock;
import net.mcreator.portalmodmod.block.PanelLunecastBlock;
import net.mcreator.portalmodmod.block.PanelLunecastClosedBlock;
import net.mcreator.portalmodmod.block.PanelPlateSupportBlock;
import net.mcreator.portalmodmod.block.PlatformBlackplateCornerBlock;
import net.mcreator.portalmodmod.block.PlatformBlackplateHalfBlock;
import net.mcreator.portalmodmod.block.PlatformBlock;
import net.mcreator.portalmodmod.block.PlatformLunecastCornerBlock;
import net.mcreator.portalmodmod.block.PlatformLunecastHalfBlock;
import net.mcreator.portalmodmod.block.ReverseConversionGelBlock;
import net.mcreator.portalmodmod.block.RustyDiamondPlateBlockBlock;
import net.mcreator.portalmodmod.block.RustyWireMeshBlock;
import net.mcreator.portalmodmod.block.RustyWireMeshBlockBlock;
import net.mcreator.portalmodmod.block.RustyYellowedIronFrameBeamBlock;
import net.mcreator.portalmodmod.block.RustyYellowedIronFrameBlock;
import net.mcreator.portalmodmod.block.RustyYellowedIronFrameBrokenBeamBlock;
import net.mcreator.portalmodmod.block.RustyYellowedIronFrameBrokenBlock;
import net.mcreator.portalmodmod.block.Stair1Block;
import net.mcreator.portalmodmod.block.Stair2Block;
import net.mcreator.portalmodmod.block.StencilABlock;
import net.mcreator.portalmodmod.block.StencilBBlock;
import net.mcreator.portalmodmod.block.StencilBeterBlock;
import net.mcreator.portalmodmod.block.StencilCBlock;
import net.mcreator.portalmodmod.block.StencilDBlock;
import net.mcreator.portalmodmod.block.StencilEBlock;
import net.mcreator.portalmodmod.block.StencilFBlock;
import net.mcreator.portalmodmod.block.StencilGBlock;
import net.mcreator.portalmodmod.block.StencilHBlock;
import net.mcreator.portalmodmod.block.StencilIBlock;
import net.mcreator.portalmodmod.block.StencilJBlock;
import net.mcreator.portalmodmod.block.StencilKBlock;
import net.mcreator.portalmodmod.block.StencilLBlock;
import net.mcreator.portalmodmod.block.StencilMBlock;
import net.mcreator.portalmodmod.block.StencilNBlock;
import net.mcreator.portalmodmod.block.StencilOBlock;
import net.mcreator.portalmodmod.block.StencilPBlock;
import net.mcreator.portalmodmod.block.StencilQBlock;
import net.mcreator.portalmodmod.block.StencilRBlock;
import net.mcreator.portalmodmod.block.StencilSBlock;
import net.mcreator.portalmodmod.block.StencilTBlock;
import net.mcreator.portalmodmod.block.StencilUBlock;
import net.mcreator.portalmodmod.block.StencilVBlock;
import net.mcreator.portalmodmod.block.StencilWBlock;
import net.mcreator.portalmodmod.block.StencilXBlock;
import net.mcreator.portalmodmod.block.StencilYBlock;
import net.mcreator.portalmodmod.block.StencilZBlock;
import net.mcreator.portalmodmod.block.StrandBoardBlockBlock;
import net.mcreator.portalmodmod.block.TallPanelBlock;
import net.mcreator.portalmodmod.block.ThankYouVintagePosterBlock;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumTubeEndPartBlock;
import net.mcreator.portalmodmod.block.VacuumTubeFillBlock;
import net.mcreator.portalmodmod.block.VacuumTubeNodeBlock;
import net.mcreator.portalmodmod.block.VentBlock;
import net.mcreator.portalmodmod.block.VentCorner1Block;
import net.mcreator.portalmodmod.block.VentCorner1Rotated1Block;
import net.mcreator.portalmodmod.block.VentCorner1Rotated2Block;
import net.mcreator.portalmodmod.block.VentCorner1Rotated3Block;
import net.mcreator.portalmodmod.block.VentCorner2Block;
import net.mcreator.portalmodmod.block.VentCorner2Rotated1Block;
import net.mcreator.portalmodmod.block.VentCorner2Rotated2Block;
import net.mcreator.portalmodmod.block.VentCorner2Rotated3Block;
import net.mcreator.portalmodmod.block.VentCorner3Block;
import net.mcreator.portalmodmod.block.VentCorner3Rotated1Block;
import net.mcreator.portalmodmod.block.VentCorner3Rotated2Block;
import net.mcreator.portalmodmod.block.VentCorner3Rotated3Block;
import net.mcreator.portalmodmod.block.VentCrossBlock;
import net.mcreator.portalmodmod.block.VentCrossRotated1Block;
import net.mcreator.portalmodmod.block.VentCrossRotated2Block;
import net.mcreator.portalmodmod.block.VentCrossRotated3Block;
import net.mcreator.portalmodmod.block.VentDoubleCrossBlock;
import net.mcreator.portalmodmod.block.VentDoubleCrossRotated1Block;
import net.mcreator.portalmodmod.block.VentDoubleCrossRotated2Block;
import net.mcreator.portalmodmod.block.VentDoubleCrossRotated3Block;
import net.mcreator.portalmodmod.block.VentExteriorBlock;
import net.mcreator.portalmodmod.block.VentExteriorRotatedBlock;
import net.mcreator.portalmodmod.block.VentRotatedBlock;
import net.mcreator.portalmodmod.block.VentTeeBlock;
import net.mcreator.portalmodmod.block.VentTeeRotated1Block;
import net.mcreator.portalmodmod.block.VentTeeRotated2Block;
import net.mcreator.portalmodmod.block.VentTeeRotated3Block;
import net.mcreator.portalmodmod.block.VentTurnBlock;
import net.mcreator.portalmodmod.block.VentTurnRotated1Block;
import net.mcreator.portalmodmod.block.VentTurnRotated2Block;
import net.mcreator.portalmodmod.block.VentTurnRotated3Block;
import net.mcreator.portalmodmod.block.VerticalAbsorbableStairsBlock;
import net.mcreator.portalmodmod.block.VerticalBlackplateStairsBlock;
import net.mcreator.portalmodmod.block.VerticalLunecastStairsBlock;
import net.mcreator.portalmodmod.block.VintageCheckeredLunecastBlock;
import net.mcreator.portalmodmod.block.VintageRustBlock;
import net.mcreator.portalmodmod.block.VintageWireMeshBlock;
import net.mcreator.portalmodmod.block.WheatleyMonitor1BottomBlock;
import net.mcreator.portalmodmod.block.WheatleyMonitor1BottomBrokeBlock;
import net.mcreator.portalmodmod.block.WheatleyMonitor1TopBlock;
import net.mcreator.portalmodmod.block.WheatleyMonitor1TopBrokeBlock;
import net.mcreator.portalmodmod.block.WhinerBlock;
import net.mcreator.portalmodmod.block.WireMeshPlatformBlackplateBlock;
import net.mcreator.portalmodmod.block.WireMeshPlatformBlackplateCornerBlock;
import net.mcreator.portalmodmod.block.WireMeshPlatformLunecastBlock;
import net.mcreator.portalmodmod.block.WireMeshPlatformLunecastCornerBlock;
import net.mcreator.portalmodmod.block.WrongBlock;
import net.mcreator.portalmodmod.client.model.TallPanelModel;
import net.mcreator.portalmodmod.client.renderer.AnimatedPanelRenderer;
import net.mcreator.portalmodmod.client.renderer.CitraniumMachineGlowRenderer;
import net.mcreator.portalmodmod.client.renderer.ExteriorPanelLampRenderer;
import net.mcreator.portalmodmod.client.renderer.PanelFaithPlateRenderer;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only static state: the register and the handles it returns. Static fields initialize top
 * to bottom when the class is first touched, so every register call below runs in declaration
 * order during class loading. That happens well before any block object exists, because each call
 * only stores a supplier.
 */
public class PortalmodModModBlocks {
	
	/**
	 * Single register for every block below, bound to the mod id portalmod_mod, so an id such as
	 * panel becomes portalmod_mod:panel. It must stay declared above every entry: declared later,
	 * the REGISTRY uses in earlier field initializers become illegal forward references and the
	 * class does not compile. Nothing here is created unless this register is attached to the mod
	 * event bus; until Forge then fires block registration, every RegistryObject stays empty and
	 * get() on it fails.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS,
			"portalmod_mod");
	
    /**
     * The string given to register is the persistent id. It is written into saved worlds, and the
     * game looks up blockstate and model files under it. The Java field name is only a source
     * handle. Renaming a field is harmless, but changing the string leaves already placed blocks
     * of that kind unknown to existing worlds. Ids must be unique within this register and, as
     * resource paths, lower case. The supplier constructs a fresh PanelBlock instead of returning
     * a shared object, because one Block instance may back only one registry entry.
     */
    public static final RegistryObject<Block> PANEL = REGISTRY.register("panel", () -> new PanelBlock());

	/**
	 * panel_lunecast and panel_blackplate are separate classes, not one class with a material
	 * argument. Each of these two classes has its own registerRenderLayer line in clientSetup, so
	 * any further panel material needs a new class, an entry here and a line there.
	 */
	public static final RegistryObject<Block> PANEL_LUNECAST = REGISTRY.register("panel_lunecast", () -> new PanelLunecastBlock());

	/**
	 * After registration, PANEL_BLACKPLATE.get() returns the same block object on every call.
	 * Other classes can therefore hold these static handles before the blocks exist and resolve
	 * them later.
	 */
	public static final RegistryObject<Block> PANEL_BLACKPLATE = REGISTRY.register("panel_blackplate", () -> new PanelBlackplateBlock());
	
	/**
	 * tall_panel has its own class. In clientSetup the TALL_PANEL block entity type gets
	 * AnimatedPanelRenderer built with a TallPanelModel, while the PANEL type gets the same
	 * renderer class built from the dispatcher alone.
	 */
	public static final RegistryObject<Block> TALL_PANEL = REGISTRY.register("tall_panel", () -> new TallPanelBlock());
	
    /**
     * panel_faith_plate: the PANEL_FAITH_PLATE block entity type is bound to its own
     * PanelFaithPlateRenderer in clientSetup, separate from the animated panel renderer.
     */
    public static final RegistryObject<Block> PANEL_FAITH_PLATE = REGISTRY.register("panel_faith_plate", () -> new PanelFaithPlateBlock());

    /**
     * panel_cavity, panel_linkage_indicator and panel_plate_support are three more separate
     * classes. Of the three, only PanelLinkageIndicatorBlock is called in the render layer list,
     * on its last line.
     */
    public static final RegistryObject<Block> PANEL_CAVITY = REGISTRY.register("panel_cavity", () -> new PanelCavityBlock());
    
    public static final RegistryObject<Block> PANEL_LINKAGE_INDICATOR = REGISTRY.register("panel_linkage_indicator", () -> new PanelLinkageIndicatorBlock());
    
    public static final RegistryObject<Block> PANEL_PLATE_SUPPORT = REGISTRY.register("panel_plate_support", () -> new PanelPlateSupportBlock());
	
	/**
	 * The closed variants repeat panel, panel_lunecast and panel_blackplate with a _closed suffix,
	 * one class each. All three closed classes register a render layer on the client.
	 */
	public static final RegistryObject<Block> PANEL_CLOSED = REGISTRY.register("panel_closed", () -> new PanelClosedBlock());

	public static final RegistryObject<Block> PANEL_LUNECAST_CLOSED = REGISTRY.register("panel_lunecast_closed", () -> new PanelLunecastClosedBlock());

	public static final RegistryObject<Block> PANEL_BLACKPLATE_CLOSED = REGISTRY.register("panel_blackplate_closed", () -> new PanelBlackplateClosedBlock());
	
	/**
	 * Sixteen broken monitor ids follow, in eight a/b pairs, each id with its own class. The first
	 * pair is spelled monitorbroken_1a and monitorbroken_1b, and pairs two to eight are
	 * monitor_broken_2a through monitor_broken_8b. Any asset name or lookup has to use each string
	 * exactly as written here.
	 */
	public static final RegistryObject<Block> MONITORBROKEN_1A = REGISTRY.register("monitorbroken_1a", () -> new Monitorbroken1aBlock());
	
	public static final RegistryObject<Block> MONITORBROKEN_1B = REGISTRY.register("monitorbroken_1b", () -> new Monitorbroken1bBlock());
	
	/**
	 * From here the ids follow the pattern monitor_broken_<n><a|b>, and the class names follow
	 * MonitorBroken<n><a|b>Block. Adding a pair means two classes and two entries.
	 */
	public static final RegistryObject<Block> MONITOR_BROKEN_2A = REGISTRY.register("monitor_broken_2a", () -> new MonitorBroken2aBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_2B = REGISTRY.register("monitor_broken_2b", () -> new MonitorBroken2bBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_3A = REGISTRY.register("monitor_broken_3a", () -> new MonitorBroken3aBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_3B = REGISTRY.register("monitor_broken_3b", () -> new MonitorBroken3bBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_4A = REGISTRY.register("monitor_broken_4a", () -> new MonitorBroken4aBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_4B = REGISTRY.register("monitor_broken_4b", () -> new MonitorBroken4bBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_5A = REGISTRY.register("monitor_broken_5a", () -> new MonitorBroken5aBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_5B = REGISTRY.register("monitor_broken_5b", () -> new MonitorBroken5bBlock());
	
	public static final RegistryObject<Block> MONITOR_BROKEN_6A = REGISTRY.register("monitor_broken_6a", () -> new MonitorBroken6aBlock());

	public static final RegistryObject<Block> MONITOR_BROKEN_6B = REGISTRY.register("monitor_broken_6b", () -> new MonitorBroken6bBlock());

	public static final RegistryObject<Block> MONITOR_BROKEN_7A = REGISTRY.register("monitor_broken_7a", () -> new MonitorBroken7aBlock());

	public static final RegistryObject<Block> MONITOR_BROKEN_7B = REGISTRY.register("monitor_broken_7b", () -> new MonitorBroken7bBlock());

	public static final RegistryObject<Block> MONITOR_BROKEN_8A = REGISTRY.register("monitor_broken_8a", () -> new MonitorBroken8aBlock());

	public static final RegistryObject<Block> MONITOR_BROKEN_8B = REGISTRY.register("monitor_broken_8b", () -> new MonitorBroken8bBlock());
	
	/**
	 * stair_1 and stair_2 are two separate classes, and both appear in the client render layer
	 * list.
	 */
	public static final RegistryObject<Block> STAIR_1 = REGISTRY.register("stair_1", () -> new Stair1Block());
	
	public static final RegistryObject<Block> STAIR_2 = REGISTRY.register("stair_2", () -> new Stair2Block());
	
	/**
	 * Five checkered lunecast ids: the plain one, then arbored, eroded, fractured and vintage,
	 * each backed by its own class. None of these five classes has a registerRenderLayer line in
	 * clientSetup.
	 */
	public static final RegistryObject<Block> CHECKERED_LUNECAST = REGISTRY.register("checkered_lunecast", () -> new CheckeredLunecastBlock());
	
	public static final RegistryObject<Block> ARBORED_CHECKERED_LUNECAST = REGISTRY.register("arbored_checkered_lunecast", () -> new ArboredCheckeredLunecastBlock());
	
	public static final RegistryObject<Block> ERODED_CHECKERED_LUNECAST = REGISTRY.register("eroded_checkered_lunecast", () -> new ErodedCheckeredLunecastBlock());
	
	public static final RegistryObject<Block> FRACTURED_CHECKERED_LUNECAST = REGISTRY.register("fractured_checkered_lunecast", () -> new FracturedCheckeredLunecastBlock());
	
	public static final RegistryObject<Block> VINTAGE_CHECKERED_LUNECAST = REGISTRY.register("vintage_checkered_lunecast", () -> new VintageCheckeredLunecastBlock());
	
	/**
	 * Wheatley monitor pieces: top and bottom, each intact and with a _broke suffix, four classes
	 * in total. All four register render layers on the client.
	 */
	public static final RegistryObject<Block> WHEATLEY_MONITOR_1_TOP = REGISTRY.register("wheatley_monitor_1_top", () -> new WheatleyMonitor1TopBlock());
	
	public static final RegistryObject<Block> WHEATLEY_MONITOR_1_BOTTOM = REGISTRY.register("wheatley_monitor_1_bottom", () -> new WheatleyMonitor1BottomBlock());
	
	public static final RegistryObject<Block> WHEATLEY_MONITOR_1_TOP_BROKE = REGISTRY.register("wheatley_monitor_1_top_broke", () -> new WheatleyMonitor1TopBrokeBlock());
	
	public static final RegistryObject<Block> WHEATLEY_MONITOR_1_BOTTOM_BROKE = REGISTRY.register("wheatley_monitor_1_bottom_broke", () -> new WheatleyMonitor1BottomBrokeBlock());
	
	/**
	 * halfplate has its own class and a render layer line in clientSetup.
	 */
	public static final RegistryObject<Block> HALFPLATE = REGISTRY.register("halfplate", () -> new HalfplateBlock());
	
	/**
	 * Four ids lunecast_real_2x_2_bottom_left, _bottom_right, _top_left and _top_right. The ids
	 * write 2x_2 while the class names write 2x2; the id string is what must stay stable.
	 */
	public static final RegistryObject<Block> LUNECAST_REAL_2X_2_BOTTOM_LEFT = REGISTRY.register("lunecast_real_2x_2_bottom_left", () -> new LunecastReal2x2BottomLeftBlock());
	
	public static final RegistryObject<Block> LUNECAST_REAL_2X_2_BOTTOM_RIGHT = REGISTRY.register("lunecast_real_2x_2_bottom_right", () -> new LunecastReal2x2BottomRightBlock());
	
	public static final RegistryObject<Block> LUNECAST_REAL_2X_2_TOP_LEFT = REGISTRY.register("lunecast_real_2x_2_top_left", () -> new LunecastReal2x2TopLeftBlock());
	
	public static final RegistryObject<Block> LUNECAST_REAL_2X_2_TOP_RIGHT = REGISTRY.register("lunecast_real_2x_2_top_right", () -> new LunecastReal2x2TopRightBlock());
	
	/**
	 * Sixteen ids, blackplate_r_1_c_1 to blackplate_r_4_c_4: every combination of r from 1 to 4
	 * with c from 1 to 4, one class per id. Extending r or c by one step adds four classes and
	 * four entries, for example blackplate_r_5_c_1 to blackplate_r_5_c_4. None of these sixteen
	 * classes is in the render layer list.
	 */
	public static final RegistryObject<Block> BLACKPLATE_R_1_C_1 = REGISTRY.register("blackplate_r_1_c_1", () -> new BlackplateR1C1Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_1_C_2 = REGISTRY.register("blackplate_r_1_c_2", () -> new BlackplateR1C2Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_1_C_3 = REGISTRY.register("blackplate_r_1_c_3", () -> new BlackplateR1C3Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_1_C_4 = REGISTRY.register("blackplate_r_1_c_4", () -> new BlackplateR1C4Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_2_C_1 = REGISTRY.register("blackplate_r_2_c_1", () -> new BlackplateR2C1Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_2_C_2 = REGISTRY.register("blackplate_r_2_c_2", () -> new BlackplateR2C2Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_2_C_3 = REGISTRY.register("blackplate_r_2_c_3", () -> new BlackplateR2C3Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_2_C_4 = REGISTRY.register("blackplate_r_2_c_4", () -> new BlackplateR2C4Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_3_C_1 = REGISTRY.register("blackplate_r_3_c_1", () -> new BlackplateR3C1Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_3_C_2 = REGISTRY.register("blackplate_r_3_c_2", () -> new BlackplateR3C2Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_3_C_3 = REGISTRY.register("blackplate_r_3_c_3", () -> new BlackplateR3C3Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_3_C_4 = REGISTRY.register("blackplate_r_3_c_4", () -> new BlackplateR3C4Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_4_C_1 = REGISTRY.register("blackplate_r_4_c_1", () -> new BlackplateR4C1Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_4_C_2 = REGISTRY.register("blackplate_r_4_c_2", () -> new BlackplateR4C2Block());
	
	public static final RegistryObject<Block> BLACKPLATE_R_4_C_3 = REGISTRY.register("blackplate_r_4_c_3", () -> new BlackplateR4C3Block());
	
	/**
	 * Last of the grid: r 4, c 4. The id and the class name encode the same two numbers, and they
	 * must be kept in step by hand.
	 */
	public static final RegistryObject<Block> BLACKPLATE_R_4_C_4 = REGISTRY.register("blackplate_r_4_c_4", () -> new BlackplateR4C4Block());
    
    /**
     * conversion_gel, and reverse_conversion_gel further down, are separate classes. Each
     * registers its own render layer in clientSetup.
     */
    public static final RegistryObject<Block> CONVERSION_GEL = REGISTRY.register("conversion_gel", () -> new ConversionGelBlock());
    
    /**
     * black_and_white_tiles is backed by BlackAndWhiteTilesBlock, which registers its render layer
     * on the client.
     */
    public static final RegistryObject<Block> BLACK_AND_WHITE_TILES = REGISTRY.register("black_and_white_tiles", () -> new BlackAndWhiteTilesBlock());
	
	/**
	 * lunecast_mono, with lunecast_mono_slab below, and blackplate_mono with blackplate_mono_slab.
	 * These are four classes, each with its own render layer line.
	 */
	public static final RegistryObject<Block> LUNECAST_MONO = REGISTRY.register("lunecast_mono", () -> new LunecastMonoBlock());
	
	/**
	 * Vertical stairs exist for blackplate here, lunecast and absorbable below, as three
	 * independent classes. Each is called in the render layer list.
	 */
	public static final RegistryObject<Block> VERTICAL_BLACKPLATE_STAIRS = REGISTRY.register("vertical_blackplate_stairs", () -> new VerticalBlackplateStairsBlock());
	
	/**
	 * blackplate_covering and lunecast_covering start two parallel covering families. In both,
	 * every half, corner and checkered shape declared later is its own class. The absorbable
	 * family instead reuses one class with a CoveringPiece argument.
	 */
	public static final RegistryObject<Block> BLACKPLATE_COVERING = REGISTRY.register("blackplate_covering", () -> new BlackplateCoveringBlock());
	
	public static final RegistryObject<Block> LUNECAST_COVERING = REGISTRY.register("lunecast_covering", () -> new LunecastCoveringBlock());
	
	/**
	 * catwalk registers its render layer in clientSetup.
	 */
	public static final RegistryObject<Block> CATWALK = REGISTRY.register("catwalk", () -> new CatwalkBlock());
	
	public static final RegistryObject<Block> VINTAGE_RUST = REGISTRY.register("vintage_rust", () -> new VintageRustBlock());
	
	public static final RegistryObject<Block> VERTICAL_LUNECAST_STAIRS = REGISTRY.register("vertical_lunecast_stairs", () -> new VerticalLunecastStairsBlock());
	
	/**
	 * The id strand_board_block maps to StrandBoardBlockBlock; the class name adds a Block suffix
	 * to an id that already ends in block.
	 */
	public static final RegistryObject<Block> STRAND_BOARD_BLOCK = REGISTRY.register("strand_board_block", () -> new StrandBoardBlockBlock());
	
	public static final RegistryObject<Block> BLACKPLATE_MONO = REGISTRY.register("blackplate_mono", () -> new BlackplateMonoBlock());
	
	/**
	 * lunecast_pane has its own class and render layer line. The absorbable pane further down is a
	 * separate class.
	 */
	public static final RegistryObject<Block> LUNECAST_PANE = REGISTRY.register("lunecast_pane", () -> new LunecastPaneBlock());
	
	public static final RegistryObject<Block> LUNECAST_MONO_SLAB = REGISTRY.register("lunecast_mono_slab", () -> new LunecastMonoSlabBlock());
	
	public static final RegistryObject<Block> BLACKPLATE_MONO_SLAB = REGISTRY.register("blackplate_mono_slab", () -> new BlackplateMonoSlabBlock());
	
	/**
	 * Four wire mesh platform ids: lunecast and blackplate, each with a _corner companion. All
	 * four classes register render layers.
	 */
	public static final RegistryObject<Block> WIRE_MESH_PLATFORM_LUNECAST = REGISTRY.register("wire_mesh_platform_lunecast", () -> new WireMeshPlatformLunecastBlock());
	
	public static final RegistryObject<Block> WIRE_MESH_PLATFORM_LUNECAST_CORNER = REGISTRY.register("wire_mesh_platform_lunecast_corner", () -> new WireMeshPlatformLunecastCornerBlock());
	
	public static final RegistryObject<Block> WIRE_MESH_PLATFORM_BLACKPLATE = REGISTRY.register("wire_mesh_platform_blackplate", () -> new WireMeshPlatformBlackplateBlock());
	
	public static final RegistryObject<Block> WIRE_MESH_PLATFORM_BLACKPLATE_CORNER = REGISTRY.register("wire_mesh_platform_blackplate_corner", () -> new WireMeshPlatformBlackplateCornerBlock());
	
	/**
	 * lunecast_platform and blackplate_platform share the one class PlatformBlock and differ only
	 * in the SoundType passed to PlatformBlock.properties: field_185852_e here. Each supplier
	 * still constructs its own PlatformBlock, so the two ids are two distinct block objects.
	 * PlatformBlock.registerRenderLayer takes no argument and is called once in clientSetup, for
	 * the class as a whole, not once per id.
	 */
	public static final RegistryObject<Block> LUNECAST_PLATFORM = REGISTRY.register("lunecast_platform", () -> new PlatformBlock(PlatformBlock.properties(SoundType.field_185852_e)));
	
	/**
	 * Same class as lunecast_platform; the only difference in this entry is the SoundType constant
	 * field_235594_P_.
	 */
	public static final RegistryObject<Block> BLACKPLATE_PLATFORM = REGISTRY.register("blackplate_platform", () -> new PlatformBlock(PlatformBlock.properties(SoundType.field_235594_P_)));
	
	/**
	 * absorbable_platform uses its own AbsorbablePlatformBlock, but builds its properties through
	 * PlatformBlock.properties with the same SoundType constant as lunecast_platform. A change to
	 * PlatformBlock.properties therefore reaches all three platform ids.
	 */
	public static final RegistryObject<Block> ABSORBABLE_PLATFORM = REGISTRY.register("absorbable_platform", () -> new AbsorbablePlatformBlock(PlatformBlock.properties(SoundType.field_185852_e)));
    
    /**
     * reverse_conversion_gel pairs with conversion_gel above, and each class has its own render
     * layer line.
     */
    public static final RegistryObject<Block> REVERSE_CONVERSION_GEL = REGISTRY.register("reverse_conversion_gel", () -> new ReverseConversionGelBlock());
	
	/**
	 * Two poster ids, thank_you_vintage_poster and keeping_clean_vintage_poster, as separate
	 * classes, both in the render layer list.
	 */
	public static final RegistryObject<Block> THANK_YOU_VINTAGE_POSTER = REGISTRY.register("thank_you_vintage_poster", () -> new ThankYouVintagePosterBlock());
	
	public static final RegistryObject<Block> KEEPING_CLEAN_VINTAGE_POSTER = REGISTRY.register("keeping_clean_vintage_poster", () -> new KeepingCleanVintagePosterBlock());
	
	/**
	 * Fourteen info sign ids: the bare info_sign plus thirteen suffixed variants, each a separate
	 * class. clientSetup has a matching registerRenderLayer line for every one of the fourteen, so
	 * a new sign needs both an entry here and a line there.
	 */
	public static final RegistryObject<Block> INFO_SIGN = REGISTRY.register("info_sign", () -> new InfoSignBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_BOUNCE = REGISTRY.register("info_sign_bounce", () -> new InfoSignBounceBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_CAKE = REGISTRY.register("info_sign_cake", () -> new InfoSignCakeBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_CUBE = REGISTRY.register("info_sign_cube", () -> new InfoSignCubeBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_EXIT = REGISTRY.register("info_sign_exit", () -> new InfoSignExitBlock());
	
	/**
	 * The id info_sign_floor_button keeps the underscore between its two words, and the class
	 * spells the same words as FloorButton.
	 */
	public static final RegistryObject<Block> INFO_SIGN_FLOOR_BUTTON = REGISTRY.register("info_sign_floor_button", () -> new InfoSignFloorButtonBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_GOO = REGISTRY.register("info_sign_goo", () -> new InfoSignGooBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_GRAB = REGISTRY.register("info_sign_grab", () -> new InfoSignGrabBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_GRINDER = REGISTRY.register("info_sign_grinder", () -> new InfoSignGrinderBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_JUMP = REGISTRY.register("info_sign_jump", () -> new InfoSignJumpBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_LAND = REGISTRY.register("info_sign_land", () -> new InfoSignLandBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_LAUNCH = REGISTRY.register("info_sign_launch", () -> new InfoSignLaunchBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_SPEED = REGISTRY.register("info_sign_speed", () -> new InfoSignSpeedBlock());
	
	public static final RegistryObject<Block> INFO_SIGN_TURRET = REGISTRY.register("info_sign_turret", () -> new InfoSignTurretBlock());
	
	/**
	 * whiner has its own class and no line in the render layer list.
	 */
	public static final RegistryObject<Block> WHINER = REGISTRY.register("whiner", () -> new WhinerBlock());
	
	/**
	 * Blackplate covering shapes: half and half_2 to half_4, corner and corner_2 to corner_8, then
	 * checkered and checkered_2. These are fourteen classes, each with a render layer line in
	 * clientSetup. The same suffix set recurs for the lunecast covering family and the absorbable
	 * covering family below.
	 */
	public static final RegistryObject<Block> BLACKPLATE_COVERING_HALF = REGISTRY.register("blackplate_covering_half", () -> new BlackplateCoveringHalfBlock());

	public static final RegistryObject<Block> BLACKPLATE_COVERING_HALF_2 = REGISTRY.register("blackplate_covering_half_2", () -> new BlackplateCoveringHalf2Block());
	
	public static final RegistryObject<Block> BLACKPLATE_COVERING_HALF_3 = REGISTRY.register("blackplate_covering_half_3", () -> new BlackplateCoveringHalf3Block());
	
	public static final RegistryObject<Block> BLACKPLATE_COVERING_HALF_4 = REGISTRY.register("blackplate_covering_half_4", () -> new BlackplateCoveringHalf4Block());
	
	/**
	 * The corner series runs from the unsuffixed corner through corner_8, eight ids in all. The
	 * number in each id matches the number in its class name.
	 */
	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER = REGISTRY.register("blackplate_covering_corner", () -> new BlackplateCoveringCornerBlock());

	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER_2 = REGISTRY.register("blackplate_covering_corner_2", () -> new BlackplateCoveringCorner2Block());
	
	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER_3 = REGISTRY.register("blackplate_covering_corner_3", () -> new BlackplateCoveringCorner3Block());
	
	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER_4 = REGISTRY.register("blackplate_covering_corner_4", () -> new BlackplateCoveringCorner4Block());	

	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER_5 = REGISTRY.register("blackplate_covering_corner_5", () -> new BlackplateCoveringCorner5Block());	

	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER_6 = REGISTRY.register("blackplate_covering_corner_6", () -> new BlackplateCoveringCorner6Block());	

	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER_7 = REGISTRY.register("blackplate_covering_corner_7", () -> new BlackplateCoveringCorner7Block());	

	public static final RegistryObject<Block> BLACKPLATE_COVERING_CORNER_8 = REGISTRY.register("blackplate_covering_corner_8", () -> new BlackplateCoveringCorner8Block());		
	
	/**
	 * The checkered pair closes the blackplate covering shapes. Its two classes are called on
	 * consecutive lines of the render layer list.
	 */
	public static final RegistryObject<Block> BLACKPLATE_COVERING_CHECKERED = REGISTRY.register("blackplate_covering_checkered", () -> new BlackplateCoveringCheckeredBlock());	

	public static final RegistryObject<Block> BLACKPLATE_COVERING_CHECKERED_2 = REGISTRY.register("blackplate_covering_checkered_2", () -> new BlackplateCoveringCheckered2Block());
	
	/**
	 * The lunecast covering shapes use the same suffixes as the blackplate ones: half to half_4,
	 * corner to corner_8, checkered and checkered_2. They are fourteen classes, all with render
	 * layer lines.
	 */
	public static final RegistryObject<Block> LUNECAST_COVERING_HALF = REGISTRY.register("lunecast_covering_half", () -> new LunecastCoveringHalfBlock());

	public static final RegistryObject<Block> LUNECAST_COVERING_HALF_2 = REGISTRY.register("lunecast_covering_half_2", () -> new LunecastCoveringHalf2Block());
	
	public static final RegistryObject<Block> LUNECAST_COVERING_HALF_3 = REGISTRY.register("lunecast_covering_half_3", () -> new LunecastCoveringHalf3Block());
	
	public static final RegistryObject<Block> LUNECAST_COVERING_HALF_4 = REGISTRY.register("lunecast_covering_half_4", () -> new LunecastCoveringHalf4Block());
	
	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER = REGISTRY.register("lunecast_covering_corner", () -> new LunecastCoveringCornerBlock());

	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER_2 = REGISTRY.register("lunecast_covering_corner_2", () -> new LunecastCoveringCorner2Block());
	
	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER_3 = REGISTRY.register("lunecast_covering_corner_3", () -> new LunecastCoveringCorner3Block());
	
	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER_4 = REGISTRY.register("lunecast_covering_corner_4", () -> new LunecastCoveringCorner4Block());	

	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER_5 = REGISTRY.register("lunecast_covering_corner_5", () -> new LunecastCoveringCorner5Block());	

	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER_6 = REGISTRY.register("lunecast_covering_corner_6", () -> new LunecastCoveringCorner6Block());	

	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER_7 = REGISTRY.register("lunecast_covering_corner_7", () -> new LunecastCoveringCorner7Block());	

	public static final RegistryObject<Block> LUNECAST_COVERING_CORNER_8 = REGISTRY.register("lunecast_covering_corner_8", () -> new LunecastCoveringCorner8Block());	
	
	public static final RegistryObject<Block> LUNECAST_COVERING_CHECKERED = REGISTRY.register("lunecast_covering_checkered", () -> new LunecastCoveringCheckeredBlock());	

	public static final RegistryObject<Block> LUNECAST_COVERING_CHECKERED_2 = REGISTRY.register("lunecast_covering_checkered_2", () -> new LunecastCoveringCheckered2Block());	
	
	/**
	 * blackplate_covering_2 and lunecast_covering_2 each have their own class and render layer
	 * line. The absorbable family below has no _2 counterpart to the bare covering.
	 */
	public static final RegistryObject<Block> BLACKPLATE_COVERING_2 = REGISTRY.register("blackplate_covering_2", () -> new BlackplateCovering2Block());
	
	public static final RegistryObject<Block> LUNECAST_COVERING_2 = REGISTRY.register("lunecast_covering_2", () -> new LunecastCovering2Block());
	
	/**
	 * All fifteen absorbable_covering ids share AbsorbableCoveringBlock and pick their shape by
	 * the CoveringPiece constant passed in. FULL is used for the bare id, then HALF and HALF_2 to
	 * HALF_4, CORNER and CORNER_2 to CORNER_8, CHECKERED and CHECKERED_2. Each supplier constructs
	 * a separate instance, so the fifteen ids are fifteen block objects of one class. The id
	 * suffix and the constant are matched only by hand. Putting CORNER_3 into the corner_4 entry
	 * would still compile and would register the CORNER_3 piece under
	 * absorbable_covering_corner_4.
	 */
	public static final RegistryObject<Block> ABSORBABLE_COVERING = REGISTRY.register("absorbable_covering", () -> new AbsorbableCoveringBlock(CoveringPiece.FULL));

	/**
	 * absorbable_covering_half pairs with CoveringPiece.HALF. Suffix n in the id pairs with the
	 * constant of the same suffix, as in half_2 with HALF_2.
	 */
	public static final RegistryObject<Block> ABSORBABLE_COVERING_HALF = REGISTRY.register("absorbable_covering_half", () -> new AbsorbableCoveringBlock(CoveringPiece.HALF));
	
	public static final RegistryObject<Block> ABSORBABLE_COVERING_HALF_2 = REGISTRY.register("absorbable_covering_half_2", () -> new AbsorbableCoveringBlock(CoveringPiece.HALF_2));
	
	public static final RegistryObject<Block> ABSORBABLE_COVERING_HALF_3 = REGISTRY.register("absorbable_covering_half_3", () -> new AbsorbableCoveringBlock(CoveringPiece.HALF_3));
	
	public static final RegistryObject<Block> ABSORBABLE_COVERING_HALF_4 = REGISTRY.register("absorbable_covering_half_4", () -> new AbsorbableCoveringBlock(CoveringPiece.HALF_4));
	
	/**
	 * The corner run, CORNER to CORNER_8, fills eight ids. As with the halves, the unsuffixed id
	 * takes the unsuffixed constant.
	 */
	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER = REGISTRY.register("absorbable_covering_corner", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER));

	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER_2 = REGISTRY.register("absorbable_covering_corner_2", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER_2));
	
	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER_3 = REGISTRY.register("absorbable_covering_corner_3", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER_3));
	
	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER_4 = REGISTRY.register("absorbable_covering_corner_4", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER_4));	

	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER_5 = REGISTRY.register("absorbable_covering_corner_5", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER_5));	

	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER_6 = REGISTRY.register("absorbable_covering_corner_6", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER_6));	

	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER_7 = REGISTRY.register("absorbable_covering_corner_7", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER_7));	

	public static final RegistryObject<Block> ABSORBABLE_COVERING_CORNER_8 = REGISTRY.register("absorbable_covering_corner_8", () -> new AbsorbableCoveringBlock(CoveringPiece.CORNER_8));	
	
	/**
	 * The checkered pair ends the family: fifteen ids in total from one class. A single
	 * AbsorbableCoveringBlock.registerRenderLayer line in clientSetup covers all of them.
	 */
	public static final RegistryObject<Block> ABSORBABLE_COVERING_CHECKERED = REGISTRY.register("absorbable_covering_checkered", () -> new AbsorbableCoveringBlock(CoveringPiece.CHECKERED));	

	public static final RegistryObject<Block> ABSORBABLE_COVERING_CHECKERED_2 = REGISTRY.register("absorbable_covering_checkered_2", () -> new AbsorbableCoveringBlock(CoveringPiece.CHECKERED_2));	
	
	/**
	 * vertical_absorbable_stairs is the absorbable member of the vertical stairs trio, with its
	 * own render layer line.
	 */
	public static final RegistryObject<Block> VERTICAL_ABSORBABLE_STAIRS = REGISTRY.register("vertical_absorbable_stairs", () -> new VerticalAbsorbableStairsBlock());
	
	/**
	 * absorbable_pane has its own class and a render layer line, separate from lunecast_pane.
	 */
	public static final RegistryObject<Block> ABSORBABLE_PANE = REGISTRY.register("absorbable_pane", () -> new AbsorbablePaneBlock());
	
	/**
	 * The id is absorbable_block, while the class is AbsorbableCubeBlock and the field is
	 * ABSORBABLE_BLOCK. Anything that looks the block up by id must use absorbable_block.
	 */
	public static final RegistryObject<Block> ABSORBABLE_BLOCK = REGISTRY.register("absorbable_block", () -> new AbsorbableCubeBlock());
	
	/**
	 * Absorbable leaning pieces: plate, panel, panel_large and part, four separate classes.
	 * AbsorbableLeaningPartBlock is the one of the four without a render layer line in
	 * clientSetup.
	 */
	public static final RegistryObject<Block> ABSORBABLE_LEANING_PLATE = REGISTRY.register("absorbable_leaning_plate", () -> new AbsorbableLeaningPlateBlock());

	public static final RegistryObject<Block> ABSORBABLE_LEANING_PANEL = REGISTRY.register("absorbable_leaning_panel", () -> new AbsorbableLeaningPanelBlock());

	public static final RegistryObject<Block> ABSORBABLE_LEANING_PANEL_LARGE = REGISTRY.register("absorbable_leaning_panel_large", () -> new AbsorbableLeaningPanelLargeBlock());

	public static final RegistryObject<Block> ABSORBABLE_LEANING_PART = REGISTRY.register("absorbable_leaning_part", ()-> new AbsorbableLeaningPartBlock());	
	
	/**
	 * Fourteen elevator screen ids, each with its own class. Twelve are platform pieces combining
	 * bottom or top with beam, ap and dark suffixes; two are block pieces, bottom and top. The
	 * twelve platform classes have render layer lines; the two block classes do not.
	 */
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM = REGISTRY.register("broken_elevator_screen_platform_bottom", () -> new BrokenElevatorScreenPlatformBottomBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP = REGISTRY.register("broken_elevator_screen_platform_top", () -> new BrokenElevatorScreenPlatformTopBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM = REGISTRY.register("broken_elevator_screen_platform_bottom_beam", () -> new BrokenElevatorScreenPlatformBottomBeamBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM = REGISTRY.register("broken_elevator_screen_platform_top_beam", () -> new BrokenElevatorScreenPlatformTopBeamBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP = REGISTRY.register("broken_elevator_screen_platform_bottom_ap", () -> new BrokenElevatorScreenPlatformBottomAPBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP = REGISTRY.register("broken_elevator_screen_platform_top_ap", () -> new BrokenElevatorScreenPlatformTopAPBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP = REGISTRY.register("broken_elevator_screen_platform_bottom_beam_ap", () -> new BrokenElevatorScreenPlatformBottomBeamAPBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP = REGISTRY.register("broken_elevator_screen_platform_top_beam_ap", () -> new BrokenElevatorScreenPlatformTopBeamAPBlock());

	/**
	 * broken_elevator_screen_block_bottom and _top use block where the neighbouring ids use
	 * platform, so they form a separate pair from the platform set.
	 */
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_BLOCK_BOTTOM = REGISTRY.register("broken_elevator_screen_block_bottom", () -> new BrokenElevatorScreenBlockBottomBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_BLOCK_TOP = REGISTRY.register("broken_elevator_screen_block_top", () -> new BrokenElevatorScreenBlockTopBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_BOTTOM_AP_DARK = REGISTRY.register("broken_elevator_screen_platform_bottom_ap_dark", () -> new BrokenElevatorScreenPlatformBottomAPDarkBlock());
	
	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_AP_DARK = REGISTRY.register("broken_elevator_screen_platform_top_ap_dark", () -> new BrokenElevatorScreenPlatformTopAPDarkBlock());

	/**
	 * This platform id and its class are spelled without the broken_ prefix, as
	 * elevator_screen_platform_bottom_beam_ap_dark. The render layer list refers to it by that
	 * class name too.
	 */
	public static final RegistryObject<Block> ELEVATOR_SCREEN_PLATFORM_BOTTOM_BEAM_AP_DARK = REGISTRY.register("elevator_screen_platform_bottom_beam_ap_dark", () -> new ElevatorScreenPlatformBottomBeamAPDarkBlock());

	public static final RegistryObject<Block> BROKEN_ELEVATOR_SCREEN_PLATFORM_TOP_BEAM_AP_DARK = REGISTRY.register("broken_elevator_screen_platform_top_beam_ap_dark", () -> new BrokenElevatorScreenPlatformTopBeamAPDarkBlock());

	/**
	 * wrong has its own class and no line in the render layer list.
	 */
	public static final RegistryObject<Block> WRONG = REGISTRY.register("wrong", () -> new WrongBlock());	
	
	/**
	 * Half and corner platforms for blackplate and lunecast are four classes, separate from the
	 * PlatformBlock entries above. All four register render layers.
	 */
	public static final RegistryObject<Block> PLATFORM_BLACKPLATE_HALF = REGISTRY.register("platform_blackplate_half", () -> new PlatformBlackplateHalfBlock());

	public static final RegistryObject<Block> PLATFORM_BLACKPLATE_CORNER = REGISTRY.register("platform_blackplate_corner", () -> new PlatformBlackplateCornerBlock());

	public static final RegistryObject<Block> PLATFORM_LUNECAST_HALF = REGISTRY.register("platform_lunecast_half", () -> new PlatformLunecastHalfBlock());
	
	public static final RegistryObject<Block> PLATFORM_LUNECAST_CORNER = REGISTRY.register("platform_lunecast_corner", () -> new PlatformLunecastCornerBlock());
	
	/**
	 * Vent ids follow. There are vent and vent_rotated, and exterior with exterior_rotated. The
	 * shapes corner_1, corner_2, corner_3, cross, double_cross, turn and tee each come as an
	 * unsuffixed id plus _rotated_1 to _rotated_3. Every variant is its own class and id, not one
	 * block with a state property, so adding a shape means four classes and four entries. Of the
	 * vent classes registered here, only VentBlock and the four double_cross classes appear in the
	 * render layer list.
	 */
	public static final RegistryObject<Block> VENT = REGISTRY.register("vent", () -> new VentBlock());

	public static final RegistryObject<Block> VENT_ROTATED = REGISTRY.register("vent_rotated", () -> new VentRotatedBlock());
	
	/**
	 * double_cross is declared here, but its _rotated_1 to _rotated_3 siblings come much later.
	 * Declaration order is free, because each entry is found by its id, not by position.
	 */
	public static final RegistryObject<Block> VENT_DOUBLE_CROSS = REGISTRY.register("vent_double_cross", () -> new VentDoubleCrossBlock());
	
	public static final RegistryObject<Block> VENT_EXTERIOR = REGISTRY.register("vent_exterior", () -> new VentExteriorBlock());

	/**
	 * corner_1 with its three rotated variants. The suffix number counts from 1 to 3, and the
	 * unsuffixed id is the fourth member.
	 */
	public static final RegistryObject<Block> VENT_CORNER_1 = REGISTRY.register("vent_corner_1", () -> new VentCorner1Block());

	public static final RegistryObject<Block> VENT_CORNER_1_ROTATED_1 = REGISTRY.register("vent_corner_1_rotated_1", () -> new VentCorner1Rotated1Block());
	
	public static final RegistryObject<Block> VENT_CORNER_1_ROTATED_2 = REGISTRY.register("vent_corner_1_rotated_2", () -> new VentCorner1Rotated2Block());
	
	public static final RegistryObject<Block> VENT_CORNER_1_ROTATED_3 = REGISTRY.register("vent_corner_1_rotated_3", () -> new VentCorner1Rotated3Block());

	/**
	 * vent_cross is declared here, and its rotated variants after the loose iron frames further
	 * down.
	 */
	public static final RegistryObject<Block> VENT_CROSS = REGISTRY.register("vent_cross", () -> new VentCrossBlock());
	
	public static final RegistryObject<Block> VENT_CORNER_2 = REGISTRY.register("vent_corner_2", () -> new VentCorner2Block());

	public static final RegistryObject<Block> VENT_CORNER_2_ROTATED_1 = REGISTRY.register("vent_corner_2_rotated_1", () -> new VentCorner2Rotated1Block());
	
	public static final RegistryObject<Block> VENT_CORNER_2_ROTATED_2 = REGISTRY.register("vent_corner_2_rotated_2", () -> new VentCorner2Rotated2Block());
	
	public static final RegistryObject<Block> VENT_CORNER_2_ROTATED_3 = REGISTRY.register("vent_corner_2_rotated_3", () -> new VentCorner2Rotated3Block());
	
	public static final RegistryObject<Block> VENT_CORNER_3 = REGISTRY.register("vent_corner_3", () -> new VentCorner3Block());

	public static final RegistryObject<Block> VENT_CORNER_3_ROTATED_1 = REGISTRY.register("vent_corner_3_rotated_1", () -> new VentCorner3Rotated1Block());
	
	public static final RegistryObject<Block> VENT_CORNER_3_ROTATED_2 = REGISTRY.register("vent_corner_3_rotated_2", () -> new VentCorner3Rotated2Block());
	
	public static final RegistryObject<Block> VENT_CORNER_3_ROTATED_3 = REGISTRY.register("vent_corner_3_rotated_3", () -> new VentCorner3Rotated3Block());
	
	/**
	 * vent_turn and vent_turn_rotated_1 to _3 are four classes.
	 */
	public static final RegistryObject<Block> VENT_TURN = REGISTRY.register("vent_turn", () -> new VentTurnBlock());

	public static final RegistryObject<Block> VENT_TURN_ROTATED_1 = REGISTRY.register("vent_turn_rotated_1", () -> new VentTurnRotated1Block());
	
	public static final RegistryObject<Block> VENT_TURN_ROTATED_2 = REGISTRY.register("vent_turn_rotated_2", () -> new VentTurnRotated2Block());
	
	public static final RegistryObject<Block> VENT_TURN_ROTATED_3 = REGISTRY.register("vent_turn_rotated_3", () -> new VentTurnRotated3Block());

	/**
	 * vent_tee and vent_tee_rotated_1 to _3 are four classes.
	 */
	public static final RegistryObject<Block> VENT_TEE = REGISTRY.register("vent_tee", () -> new VentTeeBlock());

	public static final RegistryObject<Block> VENT_TEE_ROTATED_1 = REGISTRY.register("vent_tee_rotated_1", () -> new VentTeeRotated1Block());
	
	public static final RegistryObject<Block> VENT_TEE_ROTATED_2 = REGISTRY.register("vent_tee_rotated_2", () -> new VentTeeRotated2Block());
	
	public static final RegistryObject<Block> VENT_TEE_ROTATED_3 = REGISTRY.register("vent_tee_rotated_3", () -> new VentTeeRotated3Block());
	
	/**
	 * loose_iron_frame here and loose_rusty_iron_frame further down each have an unsuffixed id
	 * plus _2 to _4. That is eight classes, all with render layer lines.
	 */
	public static final RegistryObject<Block> LOOSE_IRON_FRAME = REGISTRY.register("loose_iron_frame", () -> new LooseIronFrameBlock());
	
	public static final RegistryObject<Block> LOOSE_IRON_FRAME_2 = REGISTRY.register("loose_iron_frame_2", () -> new LooseIronFrame2Block());
	
	public static final RegistryObject<Block> LOOSE_IRON_FRAME_3 = REGISTRY.register("loose_iron_frame_3", () -> new LooseIronFrame3Block());
	
	public static final RegistryObject<Block> LOOSE_IRON_FRAME_4 = REGISTRY.register("loose_iron_frame_4", () -> new LooseIronFrame4Block());
	
	/**
	 * vent_exterior_rotated completes the exterior pair declared earlier as vent_exterior.
	 */
	public static final RegistryObject<Block> VENT_EXTERIOR_ROTATED = REGISTRY.register("vent_exterior_rotated", () -> new VentExteriorRotatedBlock());
	
	public static final RegistryObject<Block> VENT_CROSS_ROTATED_1 = REGISTRY.register("vent_cross_rotated_1", () -> new VentCrossRotated1Block());
	
	public static final RegistryObject<Block> VENT_CROSS_ROTATED_2 = REGISTRY.register("vent_cross_rotated_2", () -> new VentCrossRotated2Block());
	
	public static final RegistryObject<Block> VENT_CROSS_ROTATED_3 = REGISTRY.register("vent_cross_rotated_3", () -> new VentCrossRotated3Block());
	
	public static final RegistryObject<Block> VENT_DOUBLE_CROSS_ROTATED_1 = REGISTRY.register("vent_double_cross_rotated_1", () -> new VentDoubleCrossRotated1Block());
	
	public static final RegistryObject<Block> VENT_DOUBLE_CROSS_ROTATED_2 = REGISTRY.register("vent_double_cross_rotated_2", () -> new VentDoubleCrossRotated2Block());
	
	public static final RegistryObject<Block> VENT_DOUBLE_CROSS_ROTATED_3 = REGISTRY.register("vent_double_cross_rotated_3", () -> new VentDoubleCrossRotated3Block());

	/**
	 * The id dev_block_for_create_mod is kept exactly as written. Its class registers a render
	 * layer on the client.
	 */
	public static final RegistryObject<Block> DEV_BLOCK_FOR_CREATE_MOD = REGISTRY.register("dev_block_for_create_mod", () -> new DevBlockForCreateModBlock());
	
	/**
	 * ExteriorPanelBlock registers its render layer. Separately, clientSetup binds
	 * ExteriorPanelLampRenderer to the EXTERIOR_PANEL_LAMP block entity type.
	 */
	public static final RegistryObject<Block> EXTERIOR_PANEL = REGISTRY.register("exterior_panel", () -> new ExteriorPanelBlock());
	
	public static final RegistryObject<Block> LOOSE_RUSTY_IRON_FRAME = REGISTRY.register("loose_rusty_iron_frame", () -> new LooseRustyIronFrameBlock());
	
	public static final RegistryObject<Block> LOOSE_RUSTY_IRON_FRAME_2 = REGISTRY.register("loose_rusty_iron_frame_2", () -> new LooseRustyIronFrame2Block());
	
	public static final RegistryObject<Block> LOOSE_RUSTY_IRON_FRAME_3 = REGISTRY.register("loose_rusty_iron_frame_3", () -> new LooseRustyIronFrame3Block());
	
	public static final RegistryObject<Block> LOOSE_RUSTY_IRON_FRAME_4 = REGISTRY.register("loose_rusty_iron_frame_4", () -> new LooseRustyIronFrame4Block());
	
	/**
	 * diamond_plate_block and rusty_diamond_plate_block map to classes ending in BlockBlock.
	 * Neither is in the render layer list.
	 */
	public static final RegistryObject<Block> DIAMOND_PLATE_BLOCK = REGISTRY.register("diamond_plate_block", () -> new DiamondPlateBlockBlock());
	
	public static final RegistryObject<Block> RUSTY_DIAMOND_PLATE_BLOCK = REGISTRY.register("rusty_diamond_plate_block", () -> new RustyDiamondPlateBlockBlock());
	
	/**
	 * Leaning blackplate pieces: plain, panel and panel_large. These are three classes, all with
	 * render layer lines, parallel to the absorbable leaning set minus its part piece.
	 */
	public static final RegistryObject<Block> LEANING_BLACKPLATE = REGISTRY.register("leaning_blackplate", () -> new LeaningBlackplateBlock());
	
	public static final RegistryObject<Block> LEANING_BLACKPLATE_PANEL = REGISTRY.register("leaning_blackplate_panel", () -> new LeaningBlackplatePanelBlock());

	public static final RegistryObject<Block> LEANING_BLACKPLATE_PANEL_LARGE = REGISTRY.register("leaning_blackplate_panel_large", () -> new LeaningBlackplatePanelLargeBlock());
	
	/**
	 * rusty_yellowed_iron_frame and its _broken form, with _beam and _broken_beam declared later.
	 * All four classes register render layers.
	 */
	public static final RegistryObject<Block> RUSTY_YELLOWED_IRON_FRAME = REGISTRY.register("rusty_yellowed_iron_frame", () -> new RustyYellowedIronFrameBlock());
	
	public static final RegistryObject<Block> RUSTY_YELLOWED_IRON_FRAME_BROKEN = REGISTRY.register("rusty_yellowed_iron_frame_broken", () -> new RustyYellowedIronFrameBrokenBlock());
	
	/**
	 * Twenty-six stencil ids, stencil_a to stencil_z, one class per letter, plus stencil_beter
	 * further down. All twenty-seven classes have render layer lines, in the same order as here.
	 */
	public static final RegistryObject<Block> STENCIL_A = REGISTRY.register("stencil_a", () -> new StencilABlock());
	
	public static final RegistryObject<Block> STENCIL_B = REGISTRY.register("stencil_b", () -> new StencilBBlock());
	
	public static final RegistryObject<Block> STENCIL_C = REGISTRY.register("stencil_c", () -> new StencilCBlock());
	
	public static final RegistryObject<Block> STENCIL_D = REGISTRY.register("stencil_d", () -> new StencilDBlock());
	
	public static final RegistryObject<Block> STENCIL_E = REGISTRY.register("stencil_e", () -> new StencilEBlock());
	
	public static final RegistryObject<Block> STENCIL_F = REGISTRY.register("stencil_f", () -> new StencilFBlock());
	
	public static final RegistryObject<Block> STENCIL_G = REGISTRY.register("stencil_g", () -> new StencilGBlock());
	
	public static final RegistryObject<Block> STENCIL_H = REGISTRY.register("stencil_h", () -> new StencilHBlock());
	
	public static final RegistryObject<Block> STENCIL_I = REGISTRY.register("stencil_i", () -> new StencilIBlock());
	
	public static final RegistryObject<Block> STENCIL_J = REGISTRY.register("stencil_j", () -> new StencilJBlock());
	
	public static final RegistryObject<Block> STENCIL_K = REGISTRY.register("stencil_k", () -> new StencilKBlock());

	public static final RegistryObject<Block> STENCIL_L = REGISTRY.register("stencil_l", () -> new StencilLBlock());
	
	public static final RegistryObject<Block> STENCIL_M = REGISTRY.register("stencil_m", () -> new StencilMBlock());

	public static final RegistryObject<Block> STENCIL_N = REGISTRY.register("stencil_n", () -> new StencilNBlock());

	public static final RegistryObject<Block> STENCIL_O = REGISTRY.register("stencil_o", () -> new StencilOBlock());

	public static final RegistryObject<Block> STENCIL_P = REGISTRY.register("stencil_p", () -> new StencilPBlock());

	public static final RegistryObject<Block> STENCIL_Q = REGISTRY.register("stencil_q", () -> new StencilQBlock());

	public static final RegistryObject<Block> STENCIL_R = REGISTRY.register("stencil_r", () -> new StencilRBlock());

	public static final RegistryObject<Block> STENCIL_S = REGISTRY.register("stencil_s", () -> new StencilSBlock());

	public static final RegistryObject<Block> STENCIL_T = REGISTRY.register("stencil_t", () -> new StencilTBlock());

	public static final RegistryObject<Block> STENCIL_U = REGISTRY.register("stencil_u", () -> new StencilUBlock());

	public static final RegistryObject<Block> STENCIL_V = REGISTRY.register("stencil_v", () -> new StencilVBlock());

	public static final RegistryObject<Block> STENCIL_W = REGISTRY.register("stencil_w", () -> new StencilWBlock());

	public static final RegistryObject<Block> STENCIL_X = REGISTRY.register("stencil_x", () -> new StencilXBlock());

	public static final RegistryObject<Block> STENCIL_Y = REGISTRY.register("stencil_y", () -> new StencilYBlock());

	public static final RegistryObject<Block> STENCIL_Z = REGISTRY.register("stencil_z", () -> new StencilZBlock());
	
	/**
	 * stencil_beter follows the letter stencils, with its own class and render layer line.
	 */
	public static final RegistryObject<Block> STENCIL_BETER = REGISTRY.register("stencil_beter", () -> new StencilBeterBlock());
	
	/**
	 * cmon_now has its own class and render layer line.
	 */
	public static final RegistryObject<Block> CMON_NOW = REGISTRY.register("cmon_now", () -> new CmonNowBlock());

	public static final RegistryObject<Block> RUSTY_YELLOWED_IRON_FRAME_BEAM = REGISTRY.register("rusty_yellowed_iron_frame_beam", () -> new RustyYellowedIronFrameBeamBlock());

	public static final RegistryObject<Block> RUSTY_YELLOWED_IRON_FRAME_BROKEN_BEAM = REGISTRY.register("rusty_yellowed_iron_frame_broken_beam", () -> new RustyYellowedIronFrameBrokenBeamBlock());

	/**
	 * Eight ids: centering_angle and centering_angle_small, each unsuffixed plus _rotated_1 to
	 * _rotated_3. These are eight classes, all with render layer lines.
	 */
	public static final RegistryObject<Block> CENTERING_ANGLE = REGISTRY.register("centering_angle", () -> new CenteringAngleBlock());

	public static final RegistryObject<Block> CENTERING_ANGLE_ROTATED_1 = REGISTRY.register("centering_angle_rotated_1", () -> new CenteringAngleRotated1Block());

	public static final RegistryObject<Block> CENTERING_ANGLE_ROTATED_2 = REGISTRY.register("centering_angle_rotated_2", () -> new CenteringAngleRotated2Block());

	public static final RegistryObject<Block> CENTERING_ANGLE_ROTATED_3 = REGISTRY.register("centering_angle_rotated_3", () -> new CenteringAngleRotated3Block());

	public static final RegistryObject<Block> CENTERING_ANGLE_SMALL = REGISTRY.register("centering_angle_small", () -> new CenteringAngleSmallBlock());

	public static final RegistryObject<Block> CENTERING_ANGLE_SMALL_ROTATED_1 = REGISTRY.register("centering_angle_small_rotated_1", () -> new CenteringAngleSmallRotated1Block());

	public static final RegistryObject<Block> CENTERING_ANGLE_SMALL_ROTATED_2 = REGISTRY.register("centering_angle_small_rotated_2", () -> new CenteringAngleSmallRotated2Block());

	public static final RegistryObject<Block> CENTERING_ANGLE_SMALL_ROTATED_3 = REGISTRY.register("centering_angle_small_rotated_3", () -> new CenteringAngleSmallRotated3Block());

	/**
	 * hazard_lines and hazard_lines_transparent are two classes, both in the render layer list.
	 */
	public static final RegistryObject<Block> HAZARD_LINES = REGISTRY.register("hazard_lines", () -> new HazardLinesBlock());

	public static final RegistryObject<Block> HAZARD_LINES_TRANSPARENT = REGISTRY.register("hazard_lines_transparent", () -> new HazardLinesTransparentBlock());

	/**
	 * exposed_flooring has its own class and render layer line.
	 */
	public static final RegistryObject<Block> EXPOSED_FLOORING = REGISTRY.register("exposed_flooring", () -> new ExposedFlooringBlock());

	/**
	 * rusty_wire_mesh_block uses RustyWireMeshBlockBlock, and rusty_wire_mesh uses
	 * RustyWireMeshBlock. The two class names differ only by the trailing Block, so check which id
	 * is meant before editing either class.
	 */
	public static final RegistryObject<Block> RUSTY_WIRE_MESH_BLOCK = REGISTRY.register("rusty_wire_mesh_block", () -> new RustyWireMeshBlockBlock());

	public static final RegistryObject<Block> RUSTY_WIRE_MESH = REGISTRY.register("rusty_wire_mesh", () -> new RustyWireMeshBlock());

	/**
	 * vintage_wire_mesh_block maps to VintageWireMeshBlock, without the doubled Block suffix that
	 * the rusty block form has.
	 */
	public static final RegistryObject<Block> VINTAGE_WIRE_MESH_BLOCK = REGISTRY.register("vintage_wire_mesh_block", () -> new VintageWireMeshBlock());

	/**
	 * Eighteen machine ids. For the base kind, and for diet, cherry, classic, blast and the lemon
	 * kind, there is a bottom, a top and a top _powered, each its own class. The base pair is
	 * spelled citrainium_machine_bottom and citrainium_machine_top, while every other id,
	 * including citranium_machine_top_powered, uses citranium. The lemon bottom is
	 * bottom_lemon_line, while its tops are lemon_lime. These strings are the ids and must be used
	 * exactly as written. All eighteen classes register render layers.
	 */
	public static final RegistryObject<Block> CITRAINIUM_MACHINE_BOTTOM = REGISTRY.register("citrainium_machine_bottom", () -> new CitrainiumMachineBottomBlock());

	public static final RegistryObject<Block> CITRAINIUM_MACHINE_TOP = REGISTRY.register("citrainium_machine_top", () -> new CitrainiumMachineTopBlock());
	
	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_POWERED = REGISTRY.register("citranium_machine_top_powered", () -> new CitraniumMachineTopPoweredBlock());

	/**
	 * The diet kind has bottom, top and top_powered. The cherry, classic, blast and lemon kinds
	 * below repeat the same triple, so a new kind needs three classes and three entries.
	 */
	public static final RegistryObject<Block> CITRANIUM_MACHINE_BOTTOM_DIET = REGISTRY.register("citranium_machine_bottom_diet", () -> new CitraniumMachineBottomDietBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_DIET = REGISTRY.register("citranium_machine_top_diet", () -> new CitraniumMachineTopDietBlock());
	
	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_DIET_POWERED = REGISTRY.register("citranium_machine_top_diet_powered", () -> new CitraniumMachineTopDietPoweredBlock());
	
	public static final RegistryObject<Block> CITRANIUM_MACHINE_BOTTOM_CHERRY = REGISTRY.register("citranium_machine_bottom_cherry", () -> new CitraniumMachineBottomCherryBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_CHERRY = REGISTRY.register("citranium_machine_top_cherry", () -> new CitraniumMachineTopCherryBlock());
	
	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_CHERRY_POWERED = REGISTRY.register("citranium_machine_top_cherry_powered", () -> new CitraniumMachineTopCherryPoweredBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_BOTTOM_CLASSIC = REGISTRY.register("citranium_machine_bottom_classic", () -> new CitraniumMachineBottomClassicBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_CLASSIC = REGISTRY.register("citranium_machine_top_classic", () -> new CitraniumMachineTopClassicBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_CLASSIC_POWERED = REGISTRY.register("citranium_machine_top_classic_powered", () -> new CitraniumMachineTopClassicPoweredBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_BOTTOM_BLAST = REGISTRY.register("citranium_machine_bottom_blast", () -> new CitraniumMachineBottomBlastBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_BLAST = REGISTRY.register("citranium_machine_top_blast", () -> new CitraniumMachineTopBlastBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_BLAST_POWERED = REGISTRY.register("citranium_machine_top_blast_powered", () -> new CitraniumMachineTopBlastPoweredBlock());

	/**
	 * Bottom of the lemon kind, with id citranium_machine_bottom_lemon_line and class
	 * CitraniumMachineBottomLemonLineBlock. The two tops that follow use lemon_lime.
	 */
	public static final RegistryObject<Block> CITRANIUM_MACHINE_BOTTOM_LEMON_LINE = REGISTRY.register("citranium_machine_bottom_lemon_line", () -> new CitraniumMachineBottomLemonLineBlock());

	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_LEMON_LIME = REGISTRY.register("citranium_machine_top_lemon_lime", () -> new CitraniumMachineTopLemonLimeBlock());
	
	public static final RegistryObject<Block> CITRANIUM_MACHINE_TOP_LEMON_LIME_POWERED = REGISTRY.register("citranium_machine_top_lemon_lime_powered", () -> new CitraniumMachineTopLemonLimePoweredBlock());

	/**
	 * Four vacuum ids: tube_node, grate, tube_end_part and tube_fill, each backed by its own
	 * class.
	 */
	public static final RegistryObject<Block> VACUUM_TUBE_NODE = REGISTRY.register("vacuum_tube_node", () -> new VacuumTubeNodeBlock());

	public static final RegistryObject<Block> VACUUM_GRATE = REGISTRY.register("vacuum_grate", () -> new VacuumGrateBlock());

	public static final RegistryObject<Block> VACUUM_TUBE_END_PART = REGISTRY.register("vacuum_tube_end_part", () -> new VacuumTubeEndPartBlock());

	public static final RegistryObject<Block> VACUUM_TUBE_FILL = REGISTRY.register("vacuum_tube_fill", () -> new VacuumTubeFillBlock());
	
	/**
	 * The only entry built inline as a plain Block instead of a dedicated class. Its properties
	 * come from AbstractBlock.Properties with Material field_151576_e, then SoundType
	 * field_185851_d, then the pair 1.5F and 6.0F passed to func_200948_a. With no subclass there
	 * is no registerRenderLayer method to call, and any behaviour beyond these properties would
	 * need a class of its own.
	 */
	public static final RegistryObject<Block> FOAM_BLOCK = REGISTRY.register("foam_block",
			() -> new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200948_a(1.5F, 6.0F)));

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)

	public static class BlocksClientSideHandler {
		/**
		 * Runs on FMLClientSetupEvent, which Forge fires after registries are populated. That
		 * order lets the get() calls below resolve block entity types instead of failing on an
		 * empty RegistryObject.
		 */
		@SubscribeEvent
		public static void clientSetup(FMLClientSetupEvent event) {
			// bindTileEntityRenderer takes a factory that receives the renderer dispatcher.
			// AnimatedPanelRenderer::new therefore relies on a constructor that takes the
			// dispatcher alone.
			ClientRegistry.bindTileEntityRenderer(PortalmodModModBlockEntities.PANEL.get(),
					AnimatedPanelRenderer::new);
			// Same renderer class as for PANEL, but through its two-argument constructor with a
			// TallPanelModel. The lambda constructs a new TallPanelModel each time the factory
			// runs, so this renderer never shares a model object with the PANEL one.
			ClientRegistry.bindTileEntityRenderer(PortalmodModModBlockEntities.TALL_PANEL.get(),
					(dispatcher) -> new AnimatedPanelRenderer(dispatcher, new TallPanelModel()));
			// Faith plate binding: one renderer per block entity type, built from the dispatcher
			// alone.
			ClientRegistry.bindTileEntityRenderer(PortalmodModModBlockEntities.PANEL_FAITH_PLATE.get(),
					PanelFaithPlateRenderer::new);
			// Exterior panel lamp binding, in the same form as the line above.
			ClientRegistry.bindTileEntityRenderer(PortalmodModModBlockEntities.EXTERIOR_PANEL_LAMP.get(),
					ExteriorPanelLampRenderer::new);
			// Citranium machine glow binding. This is the fifth and last renderer binding, so a
			// new animated block entity type needs its own line in this group.
			ClientRegistry.bindTileEntityRenderer(PortalmodModModBlockEntities.CITRANIUM_MACHINE_GLOW.get(),
					CitraniumMachineGlowRenderer::new);
			
			
			// Each listed block class exposes a static registerRenderLayer with no arguments. The
			// calls are independent of each other, so their order has no meaning. A class appears
			// once however many ids it backs: AbsorbableCoveringBlock serves fifteen ids and
			// PlatformBlock two, yet each has a single line. A class defining registerRenderLayer
			// only has it run if a line here calls it.
			PanelClosedBlock.registerRenderLayer();
			PanelLunecastBlock.registerRenderLayer();
			PanelBlackplateBlock.registerRenderLayer();
			PanelLunecastClosedBlock.registerRenderLayer();
			PanelBlackplateClosedBlock.registerRenderLayer();
			// Stair pair, then the four Wheatley monitor pieces, then halfplate, matching their
			// order in the entry list above.
			Stair1Block.registerRenderLayer();
			Stair2Block.registerRenderLayer();
			WheatleyMonitor1TopBlock.registerRenderLayer();
			WheatleyMonitor1BottomBlock.registerRenderLayer();
			WheatleyMonitor1TopBrokeBlock.registerRenderLayer();
			WheatleyMonitor1BottomBrokeBlock.registerRenderLayer();
			HalfplateBlock.registerRenderLayer();
			// Both gel classes appear in this list, conversion here and reverse conversion further
			// down, each with one line.
			ConversionGelBlock.registerRenderLayer();
			BlackAndWhiteTilesBlock.registerRenderLayer();
			LunecastMonoBlock.registerRenderLayer();
			VerticalBlackplateStairsBlock.registerRenderLayer();
			BlackplateCoveringBlock.registerRenderLayer();
			LunecastCoveringBlock.registerRenderLayer();
			// One call covers every absorbable_covering id, since all fifteen share this class. It
			// is followed by the other absorbable classes, except the leaning part.
			AbsorbableCoveringBlock.registerRenderLayer();
			VerticalAbsorbableStairsBlock.registerRenderLayer();
			AbsorbablePaneBlock.registerRenderLayer();
			AbsorbableCubeBlock.registerRenderLayer();
			AbsorbableLeaningPlateBlock.registerRenderLayer();
			AbsorbableLeaningPanelBlock.registerRenderLayer();
			AbsorbableLeaningPanelLargeBlock.registerRenderLayer();
			CatwalkBlock.registerRenderLayer();
			VerticalLunecastStairsBlock.registerRenderLayer();
			BlackplateMonoBlock.registerRenderLayer();
			LunecastPaneBlock.registerRenderLayer();
			LunecastMonoSlabBlock.registerRenderLayer();
			BlackplateMonoSlabBlock.registerRenderLayer();
	    	// The four wire mesh platform classes, lunecast and blackplate, each with its corner
	    	// form.
	    	WireMeshPlatformLunecastBlock.registerRenderLayer();
	    	WireMeshPlatformLunecastCornerBlock.registerRenderLayer();
	    	WireMeshPlatformBlackplateBlock.registerRenderLayer();
	    	WireMeshPlatformBlackplateCornerBlock.registerRenderLayer();
	    	// A single call for PlatformBlock, which backs both lunecast_platform and
	    	// blackplate_platform. AbsorbablePlatformBlock has no line of its own.
	    	PlatformBlock.registerRenderLayer();
			ReverseConversionGelBlock.registerRenderLayer();
			ThankYouVintagePosterBlock.registerRenderLayer();
			KeepingCleanVintagePosterBlock.registerRenderLayer();
			// The fourteen info sign classes, one line per id registered above.
			InfoSignBlock.registerRenderLayer();
			InfoSignBounceBlock.registerRenderLayer();
			InfoSignCakeBlock.registerRenderLayer();
			InfoSignCubeBlock.registerRenderLayer();
			InfoSignExitBlock.registerRenderLayer();
			InfoSignFloorButtonBlock.registerRenderLayer();
			InfoSignGooBlock.registerRenderLayer();
			InfoSignGrabBlock.registerRenderLayer();
			InfoSignGrinderBlock.registerRenderLayer();
			InfoSignJumpBlock.registerRenderLayer();
			InfoSignLandBlock.registerRenderLayer();
			InfoSignLaunchBlock.registerRenderLayer();
			InfoSignSpeedBlock.registerRenderLayer();
			InfoSignTurretBlock.registerRenderLayer();
			// Blackplate covering shapes: four halves, eight corners and two checkered, mirroring
			// the entries in the same order.
			BlackplateCoveringHalfBlock.registerRenderLayer();
			BlackplateCoveringHalf2Block.registerRenderLayer();
			BlackplateCoveringHalf3Block.registerRenderLayer();
			BlackplateCoveringHalf4Block.registerRenderLayer();
			BlackplateCoveringCornerBlock.registerRenderLayer();
			BlackplateCoveringCorner2Block.registerRenderLayer();
			BlackplateCoveringCorner3Block.registerRenderLayer();
			BlackplateCoveringCorner4Block.registerRenderLayer();
			BlackplateCoveringCorner5Block.registerRenderLayer();
			BlackplateCoveringCorner6Block.registerRenderLayer();
			BlackplateCoveringCorner7Block.registerRenderLayer();
			BlackplateCoveringCorner8Block.registerRenderLayer();
			BlackplateCoveringCheckeredBlock.registerRenderLayer();
			BlackplateCoveringCheckered2Block.registerRenderLayer();
			// Lunecast covering shapes, in the same fourteen-line layout as the blackplate block
			// above.
			LunecastCoveringHalfBlock.registerRenderLayer();
			LunecastCoveringHalf2Block.registerRenderLayer();
			LunecastCoveringHalf3Block.registerRenderLayer();
			LunecastCoveringHalf4Block.registerRenderLayer();
			LunecastCoveringCornerBlock.registerRenderLayer();
			LunecastCoveringCorner2Block.registerRenderLayer();
			LunecastCoveringCorner3Block.registerRenderLayer();
			LunecastCoveringCorner4Block.registerRenderLayer();
			LunecastCoveringCorner5Block.registerRenderLayer();
			LunecastCoveringCorner6Block.registerRenderLayer();
			LunecastCoveringCorner7Block.registerRenderLayer();
			LunecastCoveringCorner8Block.registerRenderLayer();
			LunecastCoveringCheckeredBlock.registerRenderLayer();
			LunecastCoveringCheckered2Block.registerRenderLayer();
			// The two _2 coverings, blackplate and lunecast. The bare coverings were called
			// earlier in the list.
			BlackplateCovering2Block.registerRenderLayer();
			LunecastCovering2Block.registerRenderLayer();
			// The twelve elevator screen platform classes, in their declaration order. The class
			// without the broken_ prefix sits eleventh.
			BrokenElevatorScreenPlatformBottomBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformTopBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformBottomBeamBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformTopBeamBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformBottomAPBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformTopAPBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformBottomBeamAPBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformTopBeamAPBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformBottomAPDarkBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformTopAPDarkBlock.registerRenderLayer();
			ElevatorScreenPlatformBottomBeamAPDarkBlock.registerRenderLayer();
			BrokenElevatorScreenPlatformTopBeamAPDarkBlock.registerRenderLayer();
			// Half and corner platforms for blackplate and lunecast.
			PlatformBlackplateHalfBlock.registerRenderLayer();
			PlatformBlackplateCornerBlock.registerRenderLayer();
			PlatformLunecastHalfBlock.registerRenderLayer();
			PlatformLunecastCornerBlock.registerRenderLayer();
			// Vent render layers: VentBlock, LegacyVentBlock and the double cross group. They are
			// split by the loose iron frame lines, which has no effect because the calls are
			// independent.
			VentBlock.registerRenderLayer();
			LegacyVentBlock.registerRenderLayer();
			VentDoubleCrossBlock.registerRenderLayer();
			LooseIronFrameBlock.registerRenderLayer();
			LooseIronFrame2Block.registerRenderLayer();
			LooseIronFrame3Block.registerRenderLayer();
			LooseIronFrame4Block.registerRenderLayer();
			VentDoubleCrossRotated1Block.registerRenderLayer();
			VentDoubleCrossRotated2Block.registerRenderLayer();
			VentDoubleCrossRotated3Block.registerRenderLayer();
			// The dev block, the exterior panel, the four loose rusty iron frames and the three
			// leaning blackplate pieces.
			DevBlockForCreateModBlock.registerRenderLayer();
			ExteriorPanelBlock.registerRenderLayer();
			LooseRustyIronFrameBlock.registerRenderLayer();
			LooseRustyIronFrame2Block.registerRenderLayer();
			LooseRustyIronFrame3Block.registerRenderLayer();
			LooseRustyIronFrame4Block.registerRenderLayer();
			LeaningBlackplateBlock.registerRenderLayer();
			LeaningBlackplatePanelBlock.registerRenderLayer();
			LeaningBlackplatePanelLargeBlock.registerRenderLayer();
			// The first two rusty yellowed iron frame classes; the beam pair follows after the
			// stencils.
			RustyYellowedIronFrameBlock.registerRenderLayer();
			RustyYellowedIronFrameBrokenBlock.registerRenderLayer();
			// Stencil letters A to Z, twenty-six lines, then stencil_beter.
			StencilABlock.registerRenderLayer();
			StencilBBlock.registerRenderLayer();
			StencilCBlock.registerRenderLayer();
			StencilDBlock.registerRenderLayer();
			StencilEBlock.registerRenderLayer();
			StencilFBlock.registerRenderLayer();
			StencilGBlock.registerRenderLayer();
			StencilHBlock.registerRenderLayer();
			StencilIBlock.registerRenderLayer();
			StencilJBlock.registerRenderLayer();
			StencilKBlock.registerRenderLayer();
			StencilLBlock.registerRenderLayer();
			StencilMBlock.registerRenderLayer();
			StencilNBlock.registerRenderLayer();
			StencilOBlock.registerRenderLayer();
			StencilPBlock.registerRenderLayer();
			StencilQBlock.registerRenderLayer();
			StencilRBlock.registerRenderLayer();
			StencilSBlock.registerRenderLayer();
			StencilTBlock.registerRenderLayer();
			StencilUBlock.registerRenderLayer();
			StencilVBlock.registerRenderLayer();
			StencilWBlock.registerRenderLayer();
			StencilXBlock.registerRenderLayer();
			StencilYBlock.registerRenderLayer();
			StencilZBlock.registerRenderLayer();	
			StencilBeterBlock.registerRenderLayer();
			// cmon_now, then the two rusty yellowed iron frame beam classes.
			CmonNowBlock.registerRenderLayer();
			RustyYellowedIronFrameBeamBlock.registerRenderLayer();
			RustyYellowedIronFrameBrokenBeamBlock.registerRenderLayer();
			// The eight centering angle classes, the normal and small forms each with three
			// rotated variants.
			CenteringAngleBlock.registerRenderLayer();
			CenteringAngleRotated1Block.registerRenderLayer();
			CenteringAngleRotated2Block.registerRenderLayer();
			CenteringAngleRotated3Block.registerRenderLayer();
			CenteringAngleSmallBlock.registerRenderLayer();
			CenteringAngleSmallRotated1Block.registerRenderLayer();
			CenteringAngleSmallRotated2Block.registerRenderLayer();
			CenteringAngleSmallRotated3Block.registerRenderLayer();
			// Hazard lines, both forms, then exposed flooring and the three wire mesh classes.
			HazardLinesBlock.registerRenderLayer();
			HazardLinesTransparentBlock.registerRenderLayer();
			ExposedFlooringBlock.registerRenderLayer();
			RustyWireMeshBlockBlock.registerRenderLayer();
			RustyWireMeshBlock.registerRenderLayer();
			VintageWireMeshBlock.registerRenderLayer();
			// The eighteen citranium machine classes: bottom, top and top powered per kind, in the
			// same order as their entries.
			CitrainiumMachineBottomBlock.registerRenderLayer();
			CitrainiumMachineTopBlock.registerRenderLayer();
			CitraniumMachineTopPoweredBlock.registerRenderLayer();
			CitraniumMachineBottomDietBlock.registerRenderLayer();
			CitraniumMachineTopDietBlock.registerRenderLayer();
			CitraniumMachineTopDietPoweredBlock.registerRenderLayer();
			CitraniumMachineBottomCherryBlock.registerRenderLayer();
			CitraniumMachineTopCherryBlock.registerRenderLayer();
			CitraniumMachineTopCherryPoweredBlock.registerRenderLayer();
			CitraniumMachineBottomClassicBlock.registerRenderLayer();
			CitraniumMachineTopClassicBlock.registerRenderLayer();
			CitraniumMachineTopClassicPoweredBlock.registerRenderLayer();
			CitraniumMachineBottomBlastBlock.registerRenderLayer();
			CitraniumMachineTopBlastBlock.registerRenderLayer();
			CitraniumMachineTopBlastPoweredBlock.registerRenderLayer();
			CitraniumMachineBottomLemonLineBlock.registerRenderLayer();
			CitraniumMachineTopLemonLimeBlock.registerRenderLayer();
			CitraniumMachineTopLemonLimePoweredBlock.registerRenderLayer();
			// The panel linkage indicator comes last in the list, though its entry is declared
			// near the top. Its position here has no effect.
			PanelLinkageIndicatorBlock.registerRenderLayer();
		}
	}
    
}
