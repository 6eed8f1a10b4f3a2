// Stand-in for the extended mod (portalmod)'s FaithPlateTER (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/** Draws a faith plate's target decal on the face it aims at. */
public class FaithPlateTER extends TileEntityRenderer<FaithPlateTileEntity> {
	/** The plate the client's wrench has selected, or null. */
	public static BlockPos selected;

	/** How far the decal floats off the face. */
	private static final float MARGIN = 0.001F;

	public FaithPlateTER(TileEntityRendererDispatcher dispatcher) {
		super(dispatcher);
	}

	@Override
	public void func_225616_a_(FaithPlateTileEntity plate, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffers,
			int light, int overlay) {
		Vector3d target = plate.getTargetPos();
		Direction face = plate.getTargetFace();
		if (target != null && face != null)
			renderTarget(plate, stack, buffers, target, face, light, overlay);
	}

	/** Draws the decal on face of the target block, which lies at relative from the plate's block. */
	public void renderTarget(FaithPlateTileEntity plate, MatrixStack stack, IRenderTypeBuffer buffers, Vector3d relative,
			Direction face, int light, int overlay) {
		stack.func_227860_a_();
		stack.func_227861_a_(relative.field_72450_a, relative.field_72448_b, relative.field_72449_c);
		buffers.getBuffer(RenderType.func_228643_e_()).func_227889_a_(stack.func_227866_c_(),
				new FaithPlateTargetBakedModel().getQuad(face, MARGIN), 1.0F, 1.0F, 1.0F, light, overlay);
		stack.func_227865_b_();
	}
}
