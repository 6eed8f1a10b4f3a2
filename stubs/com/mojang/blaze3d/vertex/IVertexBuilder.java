// Stand-in for Minecraft 1.16.5's IVertexBuilder (host, not rebuilt): only what this mod calls.
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;

/**
 * Takes vertices element by element (pos, color, tex, overlay, lightmap, normal, then endVertex);
 * the default methods are the convenience forms built on those.
 */
public interface IVertexBuilder {
	/** pos */
	IVertexBuilder func_225582_a_(double x, double y, double z);

	/** color, 0..255 each */
	IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha);

	/** tex */
	IVertexBuilder func_225583_a_(float u, float v);

	/** overlay */
	IVertexBuilder func_225585_a_(int u, int v);

	/** lightmap */
	IVertexBuilder func_225587_b_(int u, int v);

	/** normal */
	IVertexBuilder func_225584_a_(float x, float y, float z);

	/** endVertex */
	void func_181675_d();

	/** addVertex: one whole vertex, element by element in the entity format's order. */
	default void func_225588_a_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
			int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
		this.func_225582_a_(x, y, z);
		this.func_227885_a_(red, green, blue, alpha);
		this.func_225583_a_(u, v);
		this.func_227891_b_(packedOverlay);
		this.func_227886_a_(packedLight);
		this.func_225584_a_(normalX, normalY, normalZ);
		this.func_181675_d();
	}

	/** color, 0..1 each, scaled to 0..255 */
	default IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha) {
		return this.func_225586_a_((int) (red * 255.0F), (int) (green * 255.0F), (int) (blue * 255.0F), (int) (alpha * 255.0F));
	}

	/** lightmap from a packed value: block light in the low 16 bits, sky light in the high 16 bits. */
	default IVertexBuilder func_227886_a_(int packedLight) {
		return this.func_225587_b_(packedLight & 0xFFFF, packedLight >> 16 & 0xFFFF);
	}

	/** overlay from a packed value: u in the low 16 bits, v in the high 16 bits. */
	default IVertexBuilder func_227891_b_(int packedOverlay) {
		return this.func_225585_a_(packedOverlay & 0xFFFF, packedOverlay >> 16 & 0xFFFF);
	}

	/** pos, transformed by the matrix. */
	default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
		Vector4f position = new Vector4f(x, y, z, 1.0F);
		position.func_229372_a_(matrix);
		return this.func_225582_a_(position.func_195910_a(), position.func_195913_b(), position.func_195914_c());
	}

	/**
	 * addQuad: the quad's four vertices (position and u/v read from its vertex data), moved by the
	 * entry's matrix, with the face normal turned by the entry's normal matrix, coloured with the
	 * given colour at full alpha and given the light and overlay.
	 */
	default void func_227889_a_(MatrixStack.Entry matrixEntry, BakedQuad quad, float red, float green, float blue,
			int packedLight, int packedOverlay) {
		int[] data = quad.func_178209_a();
		Direction face = quad.func_178210_d();
		Vector3f normal = face == null ? new Vector3f(0.0F, 1.0F, 0.0F)
				: new Vector3f(face.func_82601_c(), face.func_96559_d(), face.func_82599_e());
		Matrix4f matrix = matrixEntry.func_227870_a_();
		normal.func_229188_a_(matrixEntry.func_227872_b_());
		int stride = data.length / 4;
		for (int vertex = 0; vertex < 4; vertex++) {
			int base = vertex * stride;
			float x = Float.intBitsToFloat(data[base]);
			float y = Float.intBitsToFloat(data[base + 1]);
			float z = Float.intBitsToFloat(data[base + 2]);
			float u = Float.intBitsToFloat(data[base + 4]);
			float v = Float.intBitsToFloat(data[base + 5]);
			Vector4f position = new Vector4f(x, y, z, 1.0F);
			position.func_229372_a_(matrix);
			this.func_225588_a_(position.func_195910_a(), position.func_195913_b(), position.func_195914_c(), red, green, blue, 1.0F,
					u, v, packedOverlay, packedLight, normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
		}
	}
}
