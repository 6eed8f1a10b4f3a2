/*
 * Defines a glass-pane-style block (it extends PaneBlock) with a fixed set of properties. It also
 * provides a client-only hook that assigns the block its render layer, kept apart from the
 * constructor so the server never touches rendering classes.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.PaneBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class LunecastPaneBlock extends PaneBlock {
	public LunecastPaneBlock() {
		// The property chain is built from a new Material builder with
		// MaterialColor.field_151660_b, SoundType.field_185852_e and the arguments 1f and 10f,
		// identical to every monitor block below.
		super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i()).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		// Fetches the registered block through PortalmodModModBlocks and pairs it with
		// RenderType.func_228641_d_(), so the registry entry must already be filled when this
		// runs.
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.LUNECAST_PANE.get(), RenderType.func_228641_d_());
	}
}
