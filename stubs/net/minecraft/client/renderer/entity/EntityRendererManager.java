// Stand-in for Minecraft 1.16.5's EntityRendererManager (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

/** The entity renderers, by entity type; players have their own renderer. */
public class EntityRendererManager {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new ConcurrentHashMap<>();
	private final PlayerRenderer playerRenderer;

	public EntityRendererManager() {
		this.playerRenderer = new PlayerRenderer(this);
	}

	/** getRenderer: the player renderer for a client player, else the renderer of the entity's type (null if none). */
	@Nullable
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
		if (entity instanceof AbstractClientPlayerEntity)
			return (EntityRenderer<? super T>) (EntityRenderer<?>) this.playerRenderer;
		return (EntityRenderer<? super T>) this.renderers.get(entity.func_200600_R());
	}

	/** setRenderShadow: no shadows are drawn in the stand-in, so the setting is not kept. */
	public void func_178633_a(boolean renderShadow) {
	}

	/**
	 * renderEntityStatic: the entity's renderer draws it with the stack moved by (x, y, z), the
	 * camera-relative position. Nothing is drawn for an entity whose type has no renderer.
	 */
	public <E extends Entity> void func_229084_a_(E entity, double x, double y, double z, float rotationYaw, float partialTicks,
			MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		EntityRenderer<? super E> renderer = this.func_78713_a(entity);
		if (renderer == null)
			return;
		matrixStack.func_227860_a_();
		try {
			matrixStack.func_227861_a_(x, y, z);
			renderer.func_225623_a_(entity, rotationYaw, partialTicks, matrixStack, buffer, packedLight);
		} finally {
			matrixStack.func_227865_b_();
		}
	}

	// ---- host side ----

	/** Binds the renderer to the entity type (what Forge's rendering registry does when it loads). */
	public <T extends Entity> void register(EntityType<T> type, EntityRenderer<? super T> renderer) {
		this.renderers.put(type, renderer);
	}
}
