// Stand-in for the extended mod (portalmod)'s cube and turret renderers (host, not rebuilt): each is drawn as one box.
package net.portalmod.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

/**
 * Draws a living entity of the extended mod through the living renderer (so it is turned, flipped
 * and posed as the game does) with a model of one box: as wide and as high as the entity's type,
 * standing on its feet.
 */
public class BoxRenderer<T extends LivingEntity> extends LivingRenderer<T, EntityModel<T>> {
	private final ResourceLocation texture;

	public BoxRenderer(EntityRendererManager manager, EntityType<T> type, ResourceLocation texture) {
		super(manager, new BoxModel<T>(type.func_220333_h(), type.func_220344_i()), type.func_220333_h() / 2.0F);
		this.texture = texture;
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		return texture;
	}

	/** One box; model space has y down, the feet 1.5 blocks below the origin. Posing does nothing. */
	private static final class BoxModel<T extends LivingEntity> extends EntityModel<T> {
		/** Per face: the outward normal (model space), then its corners as signs along x, y (+1 the feet), z. */
		private static final float[][] FACES = {
				{ 0, 1, 0, -1, 1, -1, 1, 1, -1, 1, 1, 1, -1, 1, 1 }, { 0, -1, 0, -1, -1, 1, 1, -1, 1, 1, -1, -1, -1, -1, -1 },
				{ 0, 0, -1, 1, -1, -1, 1, 1, -1, -1, 1, -1, -1, -1, -1 }, { 0, 0, 1, -1, -1, 1, -1, 1, 1, 1, 1, 1, 1, -1, 1 },
				{ -1, 0, 0, -1, -1, -1, -1, 1, -1, -1, 1, 1, -1, -1, 1 }, { 1, 0, 0, 1, -1, 1, 1, 1, 1, 1, 1, -1, 1, -1, -1 } };
		private final float halfWidth, halfHeight;

		BoxModel(float width, float height) {
			this.halfWidth = width / 2.0F;
			this.halfHeight = height / 2.0F;
		}

		@Override
		public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green,
				float blue, float alpha) {
			Matrix4f pose = matrixStack.func_227866_c_().func_227870_a_();
			Matrix3f normals = matrixStack.func_227866_c_().func_227872_b_();
			float middle = 1.5F - halfHeight;
			for (float[] face : FACES) {
				Vector3f normal = new Vector3f(face[0], face[1], face[2]);
				normal.func_229188_a_(normals);
				for (int corner = 0; corner < 4; corner++) {
					Vector4f point = new Vector4f(face[3 + corner * 3] * halfWidth, middle + face[4 + corner * 3] * halfHeight,
							face[5 + corner * 3] * halfWidth, 1.0F);
					point.func_229372_a_(pose);
					buffer.func_225588_a_(point.func_195910_a(), point.func_195913_b(), point.func_195914_c(), red, green, blue, alpha,
							corner < 2 ? 0.0F : 1.0F, corner == 1 || corner == 2 ? 1.0F : 0.0F, packedOverlay, packedLight,
							normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
				}
			}
		}
	}
}
