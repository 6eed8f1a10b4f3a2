// Stand-in for Minecraft 1.16.5's LoadingGui (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

/** The overlay drawn over everything while resources load (Minecraft.setLoadingGui). */
public abstract class LoadingGui extends AbstractGui {

	/** render */
	public abstract void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks);
}
