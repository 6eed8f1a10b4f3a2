/*
 * Supplies the client-side drawing for the hazard lines entity by pairing it with the
 * Modelhazard_line_entity model and a single fixed texture that is shared by every instance.
 */
package net.mcreator.portalmodmod.client.renderer;

import net.mcreator.portalmodmod.client.model.Modelhazard_line_entity;
import net.mcreator.portalmodmod.entity.HazardLinesEntityEntity;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HazardLinesEntityRenderer extends MobRenderer<HazardLinesEntityEntity, Modelhazard_line_entity<HazardLinesEntityEntity>> {
	public HazardLinesEntityRenderer(EntityRendererManager context) {
		// The 0f shadow radius means no ground shadow is drawn beneath the entity.
		super(context, new Modelhazard_line_entity<>(), 0f);
	}

	@Override
	public ResourceLocation func_110775_a(HazardLinesEntityEntity entity) {
		// A new location is built on each call, and every entity gets the same texture regardless
		// of its state.
		return new ResourceLocation("portalmod_mod:textures/entities/hazard_line.png");
	}
}
