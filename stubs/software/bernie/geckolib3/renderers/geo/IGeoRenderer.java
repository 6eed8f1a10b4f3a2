// Stand-in for GeckoLib 3's IGeoRenderer (host, not rebuilt): only what this mod calls.
package software.bernie.geckolib3.renderers.geo;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoCube;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.util.RenderUtils;

/**
 * Draws a GeoModel: every visible bone (translated by its position, turned and scaled about its
 * pivot; a hidden bone is skipped with its children), every cube of it (turned about its own pivot),
 * every quad of the cube as four vertices through the vertex builder, with the matrix stack applied.
 */
public interface IGeoRenderer<T> {
	GeoModelProvider getGeoModelProvider();

	ResourceLocation getTextureLocation(T instance);

	default void render(GeoModel model, T animatable, float partialTicks, RenderType type, MatrixStack stack,
			IRenderTypeBuffer renderTypeBuffer, IVertexBuilder vertexBuilder, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		IVertexBuilder builder = vertexBuilder != null ? vertexBuilder : renderTypeBuffer.getBuffer(type);
		for (GeoBone bone : model.topLevelBones) {
			renderRecursively(bone, stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	default void renderRecursively(GeoBone bone, MatrixStack stack, IVertexBuilder builder, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		if (bone.isHidden)
			return;
		stack.func_227860_a_();
		RenderUtils.translate(bone, stack);
		RenderUtils.moveToPivot(bone, stack);
		RenderUtils.rotate(bone, stack);
		RenderUtils.scale(bone, stack);
		RenderUtils.moveBackFromPivot(bone, stack);
		for (GeoCube cube : bone.childCubes) {
			stack.func_227860_a_();
			renderCube(cube, stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
			stack.func_227865_b_();
		}
		for (GeoBone child : bone.childBones) {
			renderRecursively(child, stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
		}
		stack.func_227865_b_();
	}

	default void renderCube(GeoCube cube, MatrixStack stack, IVertexBuilder builder, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		RenderUtils.moveToPivot(cube, stack);
		RenderUtils.rotate(cube, stack);
		RenderUtils.moveBackFromPivot(cube, stack);
		Matrix4f matrix = stack.func_227866_c_().func_227870_a_();
		Matrix3f normals = stack.func_227866_c_().func_227872_b_();
		for (GeoQuad quad : cube.quads) {
			if (quad == null)
				continue;
			Vector3f normal = quad.normal.func_229195_e_();
			normal.func_229188_a_(normals);
			createVerticesOfQuad(quad, matrix, normal, builder, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}

	/** Writes the quad's four vertices, placed by matrix, with the given (already transformed) normal. */
	default void createVerticesOfQuad(GeoQuad quad, Matrix4f matrix, Vector3f normal, IVertexBuilder builder,
			int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (GeoVertex vertex : quad.vertices) {
			Vector4f position = new Vector4f(vertex.position.func_195899_a(), vertex.position.func_195900_b(),
					vertex.position.func_195902_c(), 1.0F);
			position.func_229372_a_(matrix);
			builder.func_225588_a_(position.func_195910_a(), position.func_195913_b(), position.func_195914_c(),
					red, green, blue, alpha, vertex.textureU, vertex.textureV, packedOverlay, packedLight,
					normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
		}
	}
}
