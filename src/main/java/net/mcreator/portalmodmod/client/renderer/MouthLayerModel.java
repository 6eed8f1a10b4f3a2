/*
 * Wraps one or two baked models and picks which quads to hand out from the render layer Forge
 * reports at the moment of each call, so one instance answers differently on each layer pass. All
 * other model properties, the particle sprite and the camera transforms come from the opaque model
 * alone.
 */
package net.mcreator.portalmodmod.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.MinecraftForgeClient;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;

/**
 * A mouth model split by render layer: the cutout layer gets the opaque half, the translucent
 * layer the glass half, any other layer nothing, and a call outside any layer gets both.
 */
public class MouthLayerModel implements IDynamicBakedModel {
	/**
	 * Never null-checked: layer-free calls and every property getter read it, so the constructor
	 * must be given a model here.
	 */
	private final IBakedModel opaque;
	/**
	 * Null when the mouth has no glass half; the translucent pass then gets an empty list, and a
	 * layer-free call gets only the opaque quads.
	 */
	@Nullable
	private final IBakedModel glass;

	public MouthLayerModel(IBakedModel opaque, @Nullable IBakedModel glass) {
		this.opaque = opaque;
		this.glass = glass;
	}

	@Nonnull
	@Override
	public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @Nonnull Random rand, @Nonnull IModelData data) {
		// Compared by identity with the cutout and translucent layers; null means the quads are
		// asked for outside any layer pass.
		RenderType layer = MinecraftForgeClient.getRenderLayer();
		if (layer == RenderType.func_228643_e_()) return opaque.getQuads(state, side, rand, data);
		if (layer == RenderType.func_228645_f_()) return glass == null ? Collections.emptyList()
				: glass.getQuads(state, side, rand, data);
		if (layer != null) return Collections.emptyList(); // other layers draw nothing of the mouth
		// Copied into a new list so that adding the glass quads leaves the opaque model's own list
		// untouched.
		List<BakedQuad> both = new ArrayList<>(opaque.getQuads(state, side, rand, data));
		if (glass != null) both.addAll(glass.getQuads(state, side, rand, data));
		// With no quads from either half, the shared empty list is returned instead of a wrapped
		// one; neither result may be modified.
		return both.isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(both);
	}

	@Override public boolean func_177555_b() { return opaque.func_177555_b(); }
	@Override public boolean func_177556_c() { return opaque.func_177556_c(); }
	@Override public boolean func_230044_c_() { return opaque.func_230044_c_(); }
	@Override public boolean func_188618_c() { return false; } // drawn from quads, not a built-in renderer
	@Nonnull @Override public TextureAtlasSprite func_177554_e() { return opaque.func_177554_e(); }
	@Nonnull @Override public ItemCameraTransforms func_177552_f() { return opaque.func_177552_f(); }
	@Nonnull @Override public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
}
