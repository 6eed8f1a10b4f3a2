// Stand-in for Minecraft 1.16.5's WorldRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraft.world.LightType;

/**
 * Draws the world. The stand-in builds no chunk geometry: drawing a chunk layer sets up and clears
 * the layer's render state and records that the layer was drawn. Sections marked for re-render are
 * remembered until the renderers are reloaded.
 */
public class WorldRenderer {
	/** Drawn layers kept for read-back; the oldest are dropped past this many. */
	private static final int KEPT_LAYERS = 1024;

	private final Minecraft mc;
	private final RenderTypeBuffers renderTypeBuffers;
	private final Set<List<Integer>> dirtySections = new LinkedHashSet<>();
	private final java.util.ArrayDeque<RenderType> drawnLayers = new java.util.ArrayDeque<>();
	private int reloads;

	public WorldRenderer(Minecraft mc, RenderTypeBuffers renderTypeBuffers) {
		this.mc = mc;
		this.renderTypeBuffers = renderTypeBuffers;
	}

	/** renderBlockLayer: draws one chunk layer at the camera position. */
	private void func_228441_a_(RenderType blockLayer, MatrixStack matrixStack, double cameraX, double cameraY, double cameraZ) {
		blockLayer.func_228547_a_();
		synchronized (this.drawnLayers) {
			if (this.drawnLayers.size() >= KEPT_LAYERS)
				this.drawnLayers.removeFirst();
			this.drawnLayers.addLast(blockLayer);
		}
		blockLayer.func_228549_b_();
	}

	/** markForRerender: marks the chunk section for a rebuild. */
	public void func_215319_a(int sectionX, int sectionY, int sectionZ, boolean rerenderOnMainThread) {
		synchronized (this.dirtySections) {
			this.dirtySections.add(java.util.Arrays.asList(sectionX, sectionY, sectionZ));
		}
	}

	/** loadRenderers: drops every section's geometry, to be built again. */
	public void func_72712_a() {
		synchronized (this.dirtySections) {
			this.dirtySections.clear();
		}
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

	/**
	 * Draws the chunk layers of a frame in the game's order (solid, cutout mipped, cutout,
	 * translucent), with the camera at (cameraX, cameraY, cameraZ).
	 */
	public void renderChunkLayers(MatrixStack matrixStack, double cameraX, double cameraY, double cameraZ) {
		for (RenderType layer : RenderType.getChunkLayers())
			this.func_228441_a_(layer, matrixStack, cameraX, cameraY, cameraZ);
	}

	/** The layers drawn (the latest 1024), in draw order; a nested draw shows up as its own entry. */
	public List<RenderType> getDrawnLayers() {
		synchronized (this.drawnLayers) {
			return Collections.unmodifiableList(new ArrayList<>(this.drawnLayers));
		}
	}

	/** Sections marked for re-render since the last reload, as [x, y, z]. */
	public Set<List<Integer>> getDirtySections() {
		synchronized (this.dirtySections) {
			return Collections.unmodifiableSet(new LinkedHashSet<>(this.dirtySections));
		}
	}

	/** How many times the renderers were reloaded. */
	public int getReloadCount() {
		return this.reloads;
	}
}
