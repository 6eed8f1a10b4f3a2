// Stand-in for Forge 36's IDynamicBakedModel (host, not rebuilt): only what this mod calls.
package net.minecraftforge.client.model.data;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;

/** A baked model whose quads depend on model data; the data-free getQuads asks with empty data. */
public interface IDynamicBakedModel extends IBakedModel {
	default List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
		return getQuads(state, side, rand, EmptyModelData.INSTANCE);
	}

	List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, Random rand, IModelData extraData);
}
