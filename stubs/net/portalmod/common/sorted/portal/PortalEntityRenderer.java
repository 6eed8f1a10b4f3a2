// Stand-in for the extended mod (portalmod)'s portal entity renderer (host, not rebuilt): draws each portal's opening.
package net.portalmod.common.sorted.portal;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.portalmod.core.math.Vec3;

/**
 * Draws a portal's opening: a 1 x 2 quad over the surface, lifted off it by the portal's wall
 * attachment distance as seen from the camera, so it does not flicker against the surface. The view
 * through the portal is not drawn.
 */
public class PortalEntityRenderer extends EntityRenderer<PortalEntity> {
	/** The opening's texture (nothing is loaded; the quad's vertices are kept). */
	public static final ResourceLocation TEXTURE = new ResourceLocation("portalmod", "textures/entity/portal.png");
	/** The corners in portal space (right, up), counter-clockwise seen from the front. */
	private static final double[][] CORNERS = {{-0.5, -1.0}, {0.5, -1.0}, {0.5, 1.0}, {-0.5, 1.0}};

	public PortalEntityRenderer(EntityRendererManager manager) {
		super(manager);
	}

	@Override
	public void func_225623_a_(PortalEntity portal, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer,
			int packedLight) {
		ActiveRenderInfo camera = Minecraft.func_71410_x().field_71460_t.func_215316_n();
		float lift = portal.getWallAttachmentDistance(camera);
		Vec3 up = new Vec3(portal.getUpDirection());
		Vec3 normal = new Vec3(portal.func_174811_aO());
		Vec3 right = up.clone().cross(normal);
		IVertexBuilder builder = buffer.getBuffer(RenderType.func_228642_d_(TEXTURE));
		Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
		for (double[] corner : CORNERS) {
			Vec3 point = right.clone().mul(corner[0]).add(up.clone().mul(corner[1])).add(normal.clone().mul(lift));
			builder.func_227888_a_(pose, (float) point.x, (float) point.y, (float) point.z).func_227885_a_(1.0F, 1.0F, 1.0F, 1.0F)
					.func_225583_a_((float) (corner[0] + 0.5), (float) (1.0 - corner[1]) / 2.0F).func_227891_b_(0).func_227886_a_(packedLight)
					.func_225584_a_((float) normal.x, (float) normal.y, (float) normal.z);
			builder.func_181675_d();
		}
	}

	@Override
	public ResourceLocation func_110775_a(PortalEntity portal) {
		return TEXTURE;
	}
}
