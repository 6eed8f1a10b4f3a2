// Stand-in for Minecraft 1.16.5's TileEntityRendererDispatcher (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.tileentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The tile entity renderers, by tile entity type, and the camera they draw for. */
public class TileEntityRendererDispatcher {
	/** instance */
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

	private final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new ConcurrentHashMap<>();
	/** renderInfo: the camera of the frame being drawn. */
	public ActiveRenderInfo field_217666_g;

	private TileEntityRendererDispatcher() {
	}

	/** Forge: binds a renderer to a tile entity type (what ClientRegistry.bindTileEntityRenderer does). */
	public <E extends TileEntity> void setSpecialRendererInternal(TileEntityType<E> type, TileEntityRenderer<? super E> renderer) {
		this.renderers.put(type, renderer);
	}

	/** getRenderer: the renderer bound to the tile entity's type, or null. */
	@Nullable
	@SuppressWarnings("unchecked")
	public <E extends TileEntity> TileEntityRenderer<E> func_147547_b(E tileEntity) {
		return (TileEntityRenderer<E>) this.renderers.get(tileEntity.func_200662_C());
	}

	// ---- host side ----

	/**
	 * Draws one tile entity as a frame does: the stack is moved from the camera to the tile
	 * entity's block, the light is the world's combined light there, no overlay.
	 */
	public <E extends TileEntity> void renderTileEntity(E tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer) {
		TileEntityRenderer<E> renderer = this.func_147547_b(tileEntity);
		World world = tileEntity.func_145831_w();
		if (renderer == null || world == null)
			return;
		BlockPos pos = tileEntity.func_174877_v();
		double cameraX = this.field_217666_g == null ? 0.0D : this.field_217666_g.func_216785_c().field_72450_a;
		double cameraY = this.field_217666_g == null ? 0.0D : this.field_217666_g.func_216785_c().field_72448_b;
		double cameraZ = this.field_217666_g == null ? 0.0D : this.field_217666_g.func_216785_c().field_72449_c;
		matrixStack.func_227860_a_();
		try {
			matrixStack.func_227861_a_(pos.func_177958_n() - cameraX, pos.func_177956_o() - cameraY, pos.func_177952_p() - cameraZ);
			renderer.func_225616_a_(tileEntity, partialTicks, matrixStack, buffer, WorldRenderer.func_228421_a_(world, pos),
					OverlayTexture.field_229196_a_);
		} finally {
			matrixStack.func_227865_b_();
		}
	}
}
