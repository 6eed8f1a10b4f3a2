// Stand-in for Minecraft 1.16.5's TileEntityRenderer (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;

/** Draws one kind of tile entity each frame. */
public abstract class TileEntityRenderer<T extends net.minecraft.tileentity.TileEntity> {
	public TileEntityRenderer(TileEntityRendererDispatcher rendererDispatcher) {
	}

	/** render: the tile entity, with the stack at its block's corner, relative to the camera. */
	public abstract void func_225616_a_(T tileEntity, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
			int combinedLight, int combinedOverlay);

	/** isGlobalRenderer: whether it is drawn even when its block is out of view. */
	public boolean func_188185_a(T tileEntity) {
		return false;
	}
}
