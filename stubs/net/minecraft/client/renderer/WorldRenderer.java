// Stand-in for Minecraft 1.16.5's WorldRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.LightType;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.client.model.data.IModelData;

/**
 * Draws the world. Drawing a chunk layer sets up the layer's render state, draws the baked models of
 * the client world's blocks near the camera that go in that layer (as the chunk builder would: the
 * tile entity's model data, the render layer set, faces against an opaque neighbour left out) into a
 * buffer kept for read-back and clears the state. Reloading the renderers is counted.
 */
public class WorldRenderer {
	private final Minecraft mc;
	private int reloads;
	private final Map<RenderType, List<BufferBuilder.Vertex>> blockVertices = new HashMap<>();

	public WorldRenderer(Minecraft mc, RenderTypeBuffers renderTypeBuffers) {
		this.mc = mc;
	}

	/** renderBlockLayer: draws one chunk layer at the camera position. */
	private void func_228441_a_(RenderType blockLayer, MatrixStack matrixStack, double cameraX, double cameraY, double cameraZ) {
		blockLayer.func_228547_a_();
		this.drawBlocks(blockLayer, matrixStack, cameraX, cameraY, cameraZ);
		blockLayer.func_228549_b_();
	}

	/** The layer's blocks within {@link #BLOCK_RADIUS} of the camera, drawn into the layer's read-back buffer. */
	private void drawBlocks(RenderType layer, MatrixStack matrixStack, double cameraX, double cameraY, double cameraZ) {
		ClientWorld world = this.mc.field_71441_e;
		BufferBuilder buffer = new BufferBuilder(layer.getBufferSize());
		buffer.func_181668_a(layer.getDrawMode(), layer.getVertexFormat());
		if (world != null) {
			BlockRendererDispatcher dispatcher = this.mc.func_175602_ab();
			MinecraftForgeClient.setRenderLayer(layer);
			try {
				for (Map.Entry<BlockPos, BlockState> entry : world.getHostBlocks().entrySet()) {
					BlockPos pos = entry.getKey();
					BlockState state = entry.getValue();
					double dx = pos.func_177958_n() + 0.5 - cameraX, dy = pos.func_177956_o() + 0.5 - cameraY, dz = pos.func_177952_p() + 0.5 - cameraZ;
					if (dx * dx + dy * dy + dz * dz > BLOCK_RADIUS * BLOCK_RADIUS || state.func_196958_f()
							|| state.func_185901_i() != BlockRenderType.MODEL || !RenderTypeLookup.canRenderInLayer(state, layer))
						continue;
					TileEntity tile = world.func_175625_s(pos);
					IModelData data = tile == null ? EmptyModelData.INSTANCE : tile.getModelData();
					matrixStack.func_227860_a_();
					matrixStack.func_227861_a_(pos.func_177958_n() - cameraX, pos.func_177956_o() - cameraY, pos.func_177952_p() - cameraZ);
					dispatcher.func_175019_b().renderBlock(world, dispatcher.func_184389_a(state), state, pos, matrixStack.func_227866_c_(), buffer,
							OverlayTexture.field_229196_a_, data);
					matrixStack.func_227865_b_();
				}
			} finally {
				MinecraftForgeClient.setRenderLayer(null);
			}
		}
		buffer.func_178977_d();
		synchronized (this.blockVertices) {
			this.blockVertices.put(layer, buffer.takeVertices());
		}
	}

	/** markForRerender: the stand-in builds no chunk sections, so nothing is marked (the mod hooks this call). */
	public void func_215319_a(int sectionX, int sectionY, int sectionZ, boolean rerenderOnMainThread) {
	}

	/** loadRenderers: drops every section's geometry, to be built again. */
	public void func_72712_a() {
		this.reloads++;
	}

	/** getCombinedLight: the packed light at the position, from the block state there. */
	public static int func_228421_a_(IBlockDisplayReader world, BlockPos pos) {
		return func_228420_a_(world, world.func_180495_p(pos), pos);
	}

	/** getPackedLightmapCoords: the world's sky light at the position in bits 20-23, its block light in bits 4-7. */
	public static int func_228420_a_(IBlockDisplayReader world, BlockState state, BlockPos pos) {
		int sky = world.getLightFor(LightType.SKY, pos);
		int block = world.getLightFor(LightType.BLOCK, pos);
		return sky << 20 | block << 4;
	}

	// ---- host side ----

	/** How far from the camera (in blocks) the chunk layers draw blocks. */
	public static final int BLOCK_RADIUS = 8;

	/**
	 * Draws the chunk layers of a frame in the game's order (solid, cutout mipped, cutout,
	 * translucent), with the camera at (cameraX, cameraY, cameraZ).
	 */
	public void renderChunkLayers(MatrixStack matrixStack, double cameraX, double cameraY, double cameraZ) {
		for (RenderType layer : RenderType.getChunkLayers())
			this.func_228441_a_(layer, matrixStack, cameraX, cameraY, cameraZ);
	}

	/** The block vertices the chunk layer drew in the latest frame (relative to the camera), empty if it drew none. */
	public List<BufferBuilder.Vertex> getBlockVertices(RenderType layer) {
		synchronized (this.blockVertices) {
			List<BufferBuilder.Vertex> vertices = this.blockVertices.get(layer);
			return vertices == null ? Collections.<BufferBuilder.Vertex>emptyList() : Collections.unmodifiableList(vertices);
		}
	}

	/** How many times the renderers were reloaded. */
	public int getReloadCount() {
		return this.reloads;
	}
}
