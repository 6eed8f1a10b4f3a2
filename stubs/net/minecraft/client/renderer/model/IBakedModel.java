// Stand-in for Minecraft 1.16.5's IBakedModel (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer.model;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.IModelData;

/** A baked model: quads per side (null side: the quads not culled by any side) and how it is shown. */
public interface IBakedModel {
	/** getQuads */
	List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand);

	/** isAmbientOcclusion */
	boolean func_177555_b();

	/** isGui3d */
	boolean func_177556_c();

	/** isSideLit */
	boolean func_230044_c_();

	/** isBuiltInRenderer */
	boolean func_188618_c();

	/** getParticleTexture */
	TextureAtlasSprite func_177554_e();

	/** getItemCameraTransforms */
	ItemCameraTransforms func_177552_f();

	/** getOverrides */
	ItemOverrideList func_188617_f();

	/** Forge: getQuads with model data; by default the data is not used. */
	default List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, Random rand, IModelData extraData) {
		return this.func_200117_a(state, side, rand);
	}
}
