// Stand-in for Minecraft 1.16.5's BlockModelShapes (host, not rebuilt): only what this mod calls.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.renderer.model.SimpleBakedModel;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.ResourceLocation;

/**
 * The block models by state. Models are looked up in the baked model registry (the map the model
 * bake event hands out, keyed by "namespace:block#property=value,..."); a state with no model gets
 * the missing model, which has no quads.
 */
public class BlockModelShapes {
	private final Map<ResourceLocation, IBakedModel> modelRegistry = new HashMap<>();
	private final IBakedModel missingModel;

	/** Host constructor: the missing model's particle sprite is "minecraft:missingno" on the given atlas. */
	public BlockModelShapes(AtlasTexture blocksAtlas) {
		this.missingModel = new SimpleBakedModel(Collections.<BakedQuad>emptyList(), new EnumMap<Direction, List<BakedQuad>>(Direction.class),
				false, false, false, blocksAtlas.func_195424_a(new ResourceLocation("minecraft", "missingno")));
	}

	/** getModelLocation: the block's registry name with the state's properties as variant, sorted by name. */
	public static ModelResourceLocation func_209554_c(BlockState state) {
		List<String> parts = new ArrayList<>();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) state.func_206871_b()).entrySet()) {
			Property<?> property = (Property<?>) entry.getKey();
			Object value = entry.getValue();
			String name = value instanceof IStringSerializable ? ((IStringSerializable) value).func_176610_l() : String.valueOf(value);
			parts.add(property.func_177701_a() + "=" + name);
		}
		Collections.sort(parts);
		return new ModelResourceLocation(state.func_177230_c().getRegistryName(), String.join(",", parts));
	}

	/** getModel: the state's model, or the missing model. */
	public IBakedModel func_178125_b(BlockState state) {
		IBakedModel model = this.modelRegistry.get(func_209554_c(state));
		return model == null ? this.missingModel : model;
	}

	// ---- host side ----

	/** The baked model registry, live: what is put here is what {@link #func_178125_b} finds. */
	public Map<ResourceLocation, IBakedModel> getModelRegistry() {
		return this.modelRegistry;
	}
}
