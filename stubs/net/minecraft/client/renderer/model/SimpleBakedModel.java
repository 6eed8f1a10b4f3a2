// Stand-in for Minecraft 1.16.5's SimpleBakedModel (host, not rebuilt): the plain baked model the host builds.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;

/** A model that is a fixed list of quads: the unculled ones and those culled by each side. */
public class SimpleBakedModel implements IBakedModel {
	private final List<BakedQuad> generalQuads;
	private final Map<Direction, List<BakedQuad>> faceQuads;
	private final boolean ambientOcclusion;
	private final boolean gui3d;
	private final boolean sideLit;
	private final TextureAtlasSprite particle;

	/** Host constructor; {@code faceQuads} may leave sides out. */
	public SimpleBakedModel(List<BakedQuad> generalQuads, Map<Direction, List<BakedQuad>> faceQuads, boolean ambientOcclusion,
			boolean sideLit, boolean gui3d, TextureAtlasSprite particle) {
		this.generalQuads = Collections.unmodifiableList(new ArrayList<>(generalQuads));
		Map<Direction, List<BakedQuad>> faces = new EnumMap<>(Direction.class);
		for (Direction side : Direction.values()) {
			List<BakedQuad> quads = faceQuads.get(side);
			faces.put(side, quads == null ? Collections.<BakedQuad>emptyList() : Collections.unmodifiableList(new ArrayList<>(quads)));
		}
		this.faceQuads = faces;
		this.ambientOcclusion = ambientOcclusion;
		this.sideLit = sideLit;
		this.gui3d = gui3d;
		this.particle = particle;
	}

	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
		return side == null ? this.generalQuads : this.faceQuads.get(side);
	}

	@Override
	public boolean func_177555_b() {
		return this.ambientOcclusion;
	}

	@Override
	public boolean func_177556_c() {
		return this.gui3d;
	}

	@Override
	public boolean func_230044_c_() {
		return this.sideLit;
	}

	@Override
	public boolean func_188618_c() {
		return false;
	}

	@Override
	public TextureAtlasSprite func_177554_e() {
		return this.particle;
	}

	/**
	 * The transforms are fixed at the default in this stub, whereas the real SimpleBakedModel
	 * takes them as a constructor argument and returns those.
	 */
	@Override
	public ItemCameraTransforms func_177552_f() {
		return ItemCameraTransforms.DEFAULT;
	}

	/**
	 * This stub always returns the empty override list, whereas the real class returns the
	 * overrides it was built with.
	 */
	@Override
	public ItemOverrideList func_188617_f() {
		return ItemOverrideList.field_188022_a;
	}
}
