// Stand-in for Forge 36's DrawHighlightEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.eventbus.api.Event;

/** Posted before the outline of the targeted object is drawn; cancelling skips the outline. */
public class DrawHighlightEvent extends Event {
	private final ActiveRenderInfo info;
	private final RayTraceResult target;
	private final MatrixStack matrix;
	private final IRenderTypeBuffer buffers;

	/**
	 * This stub drops the context and partialTicks arguments and has no getContext or
	 * getPartialTicks, unlike Forge's event, which keeps both and returns them.
	 */
	public DrawHighlightEvent(WorldRenderer context, ActiveRenderInfo info, RayTraceResult target, float partialTicks,
			MatrixStack matrix, IRenderTypeBuffer buffers) {
		this.info = info;
		this.target = target;
		this.matrix = matrix;
		this.buffers = buffers;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	public ActiveRenderInfo getInfo() {
		return info;
	}

	public RayTraceResult getTarget() {
		return target;
	}

	public MatrixStack getMatrix() {
		return matrix;
	}

	public IRenderTypeBuffer getBuffers() {
		return buffers;
	}

	/** For a targeted block. */
	public static class HighlightBlock extends DrawHighlightEvent {
		public HighlightBlock(WorldRenderer context, ActiveRenderInfo info, BlockRayTraceResult target, float partialTicks,
				MatrixStack matrix, IRenderTypeBuffer buffers) {
			super(context, info, target, partialTicks, matrix, buffers);
		}

		@Override
		public BlockRayTraceResult getTarget() {
			return (BlockRayTraceResult) super.getTarget();
		}
	}
}
