// Stand-in for the extended mod (portalmod)'s block registry (host, not rebuilt): the blocks this mod looks up or builds on.
package net.portalmod.core.init;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.portalmod.common.sorted.antline.indicator.IndicatorBlock;
import net.portalmod.common.sorted.cubedropper.CubeDropperBlock;
import net.portalmod.common.sorted.faithplate.FaithPlateBlock;
import net.portalmod.common.sorted.panel.PanelBlock;
import net.portalmod.common.sorted.platform.PlatformBeamBlock;

/** The host's blocks, under portalmod. */
public class BlockInit {
	public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "portalmod");

	public static final RegistryObject<Block> BLACKPLATE = BLOCKS.register("blackplate", () -> new Block(metal()));
	public static final RegistryObject<PlatformBeamBlock> PLATFORM_BEAM = BLOCKS.register("platform_beam", () -> new PlatformBeamBlock(metal().func_226896_b_()));
	public static final RegistryObject<PlatformBeamBlock> RUSTY_PLATFORM_BEAM = BLOCKS.register("rusty_platform_beam", () -> new PlatformBeamBlock(metal().func_226896_b_()));
	public static final RegistryObject<CubeDropperBlock> CUBE_DROPPER = BLOCKS.register("cube_dropper", () -> new CubeDropperBlock(metal().func_226896_b_()));
	public static final RegistryObject<FaithPlateBlock> FAITHPLATE = BLOCKS.register("faithplate", () -> new FaithPlateBlock(metal()));
	public static final RegistryObject<IndicatorBlock> ANTLINE_INDICATOR = BLOCKS.register("antline_indicator", () -> new IndicatorBlock(metal().func_226896_b_()));
	public static final RegistryObject<PanelBlock> PANEL = BLOCKS.register("panel", () -> new PanelBlock(metal()));

	private static AbstractBlock.Properties metal() {
		return AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(2.0F, 6.0F);
	}
}
