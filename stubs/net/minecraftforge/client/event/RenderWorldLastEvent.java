// Stand-in for Forge 36's RenderWorldLastEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the Forge bus after the world is drawn each frame. */
public class RenderWorldLastEvent extends Event {
	private final MatrixStack matrixStack;
	private final float partialTicks;
	private final Matrix4f projectionMatrix;

	public RenderWorldLastEvent(WorldRenderer context, MatrixStack matrixStack, float partialTicks, Matrix4f projectionMatrix,
			long finishTimeNano) {
		this.matrixStack = matrixStack;
		this.partialTicks = partialTicks;
		this.projectionMatrix = projectionMatrix;
	}

	public MatrixStack getMatrixStack() {
		return matrixStack;
	}

	public float getPartialTicks() {
		return partialTicks;
	}

	public Matrix4f getProjectionMatrix() {
		return projectionMatrix;
	}
}
