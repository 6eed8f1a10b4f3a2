/*
 * On each model bake, drops cached coat stacks and the models two renderers hold, then replaces
 * the baked model of every state of each absorbable block with an AbsorbableModel wrapping it. The
 * pane is given a different solid layer from the other blocks.
 */
package net.mcreator.portalmodmod.client.renderer;

import java.util.Map;

import net.mcreator.portalmodmod.block.Absorbables;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AbsorbableModels {
	private AbsorbableModels() {
	}

	@SubscribeEvent
	public static void onModelBake(ModelBakeEvent event) {
		// Coat stacks cached during the previous bake are cleared so they are resolved again
		// against the new one.
		AbsorbableModel.clearCache();
		ExteriorPanelLampRenderer.forgetModels();
		CitraniumMachineGlowRenderer.forgetModels();
		Map<ResourceLocation, IBakedModel> registry = event.getModelRegistry();
		Block pane = PortalmodModModBlocks.ABSORBABLE_PANE.get();
		for (Block block : Absorbables.blocks()) {
			// The chosen layer is the one AbsorbableModel passes unpainted quads through in and
			// draws opaque coats in.
			RenderType solid = block == pane ? RenderType.func_228641_d_() : RenderType.func_228643_e_();
			wrap(registry, block, solid);
		}
	}

	private static void wrap(Map<ResourceLocation, IBakedModel> registry, Block block, RenderType solid) {
		for (BlockState state : block.func_176194_O().func_177619_a()) {
			ModelResourceLocation location = BlockModelShapes.func_209554_c(state);
			IBakedModel baked = registry.get(location);
			// States without a baked model are skipped, and an existing AbsorbableModel is not
			// wrapped a second time, so wrappers never nest.
			if (baked == null || baked instanceof AbsorbableModel)
				continue;
			registry.put(location, new AbsorbableModel(baked, solid));
		}
	}
}
