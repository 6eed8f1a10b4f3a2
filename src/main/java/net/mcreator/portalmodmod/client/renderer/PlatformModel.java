/*
 * Builds a platform block's quads by taking, for each filled quadrant, a quarter model from a
 * table chosen by back and rim and indexed by mount, flush, fill and a join mask from the other
 * quadrants, then adding a beam stem when the state has one. getQuads reads back and rim from the
 * model data, falling back to a default back and to the rim derived from the state. It caches the
 * per-side lists under that triple. Most other model queries go to a representative model.
 */
package net.mcreator.portalmodmod.client.renderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.AbsorbableTileEntity;
import net.mcreator.portalmodmod.block.PlatformBack;
import net.mcreator.portalmodmod.block.PlatformBlock;
import net.mcreator.portalmodmod.block.PlatformFill;
import net.mcreator.portalmodmod.block.PlatformRim;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.IDynamicBakedModel;
import net.minecraftforge.client.model.data.IModelData;

/**
 * A baked platform model assembled from shared quarter meshes by the block's
 * quadrant fills, picked by its back and rim, plus an optional beam stem. The
 * built quads are cached per state, back and rim.
 */
public class PlatformModel implements IDynamicBakedModel
{
	/**
	 * Slots 0 to 5 follow Direction ordinals; slot SIDES.length (6) holds the quads asked for with
	 * a null side, so every cached array has seven lists.
	 */
	private static final Direction[] SIDES = Direction.values();
	
	/**
	 * Indexed by back ordinal, then rim ordinal, then PlatformModels.index; an entry may be null,
	 * and build then adds nothing for that quadrant.
	 */
	private final IBakedModel[][][] quarters;
	
	private final IBakedModel[] stems;
	
	private final IBakedModel representative;
	
	/**
	 * computeIfAbsent on this map builds each key's lists at most once, even when getQuads runs on
	 * several threads.
	 */
	private final Map<CacheKey, List<BakedQuad>[]> cache = new ConcurrentHashMap<>();
	
	PlatformModel(IBakedModel[][][] quarters, IBakedModel[] stems, IBakedModel representative)
	{
		this.quarters = quarters;
		this.stems = stems;
		this.representative = representative;
	}
	
	@Nonnull
	@Override
	public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @Nonnull Random rand, @Nonnull IModelData data)
	{
		if (state == null)
		{
			return Collections.emptyList();
		}
		
		PlatformBack back = data.getData(AbsorbableTileEntity.PLATFORM_BACK);
		PlatformRim rim = data.getData(AbsorbableTileEntity.PLATFORM_RIM);
		// A missing back becomes LUNECAST and a missing rim comes from the state, so model data
		// lacking either still gives a full key.
		CacheKey key = new CacheKey(state, back == null ? PlatformBack.LUNECAST : back, rim == null ? PlatformRim.of(state) : rim);
		// The rand and data of whichever call first builds a key go into its quads; later calls
		// with other rand or data get the same cached lists.
		List<BakedQuad>[] sides = this.cache.computeIfAbsent(key, held -> build(held.state, held.back, held.rim, rand, data));
		
		// A null side picks the extra slot 6; for example, side UP picks its ordinal, 1.
		return sides[side == null ? SIDES.length : side.ordinal()];
	}
	
	private List<BakedQuad>[] build(BlockState state, PlatformBack back, PlatformRim rim, Random rand, IModelData data)
	{
		final Direction mount = state.func_177229_b(PlatformBlock.MOUNT);
		final boolean flush = state.func_177229_b(PlatformBlock.FLUSH);
		final IBakedModel[] worn = this.quarters[back.ordinal()][rim.ordinal()];
		
		final PlatformFill[] fills = new PlatformFill[4];
		for (int quadrant = 0; quadrant < 4; quadrant++)
		{
			fills[quadrant] = state.func_177229_b(PlatformBlock.QUADRANTS[quadrant]);
		}
		
		@SuppressWarnings("unchecked")
		List<BakedQuad>[] sides = new List[SIDES.length + 1];
		for (int face = 0; face < sides.length; face++)
		{
			sides[face] = new ArrayList<>();
		}
		
		for (int quadrant = 0; quadrant < 4; quadrant++)
		{
			PlatformFill fill = fills[quadrant];
			if (!fill.isFilled())
			{
				continue;
			}
			
			// The join mask makes a quarter's mesh depend on how the neighbouring quadrants are
			// filled, not only on its own fill.
			IBakedModel quarter = worn[PlatformModels.index(mount, flush, quadrant, fill,
				PlatformModels.joinMask(fills, quadrant, fill))];
			if (quarter != null)
			{
				for (int face = 0; face < sides.length; face++)
				{
					sides[face].addAll(quarter.getQuads(state, face == SIDES.length ? null : SIDES[face], rand, data));
				}
			}
		}
		
		if (state.func_177229_b(PlatformBlock.BEAM))
		{
			// The stem index depends only on mount, flush and the rusty flag, never on back or
			// rim.
			IBakedModel stem = this.stems[PlatformModels.stem(mount, flush, state.func_177229_b(PlatformBlock.RUSTY_BEAM))];
			if (stem != null)
			{
				for (int face = 0; face < sides.length; face++)
				{
					sides[face].addAll(stem.getQuads(state, face == SIDES.length ? null : SIDES[face], rand, data));
				}
			}
		}
		
		for (int face = 0; face < sides.length; face++)
		{
			// Empty lists become the shared empty list and the rest become unmodifiable, since
			// callers share each cached list.
			sides[face] = sides[face].isEmpty() ? Collections.emptyList() : Collections.unmodifiableList(sides[face]);
		}
		
		return sides;
	}
	
	private static final class CacheKey
	{
		private final BlockState state;
		private final PlatformBack back;
		private final PlatformRim rim;
		
		private CacheKey(BlockState state, PlatformBack back, PlatformRim rim)
		{
			this.state = state;
			this.back = back;
			this.rim = rim;
		}
		
		@Override
		public boolean equals(Object other)
		{
			if (this == other)
			{
				return true;
			}
			if (!(other instanceof CacheKey))
			{
				return false;
			}
			CacheKey that = (CacheKey) other;
			return this.state.equals(that.state) && this.back == that.back && this.rim == that.rim;
		}
		
		@Override
		public int hashCode()
		{
			// Equality pairs state equals with enum identity, and this hash mixes the state hash
			// with both ordinals.
			return 31 * (31 * this.state.hashCode() + this.back.ordinal()) + this.rim.ordinal();
		}
	}
	
	@Override
	public boolean func_177555_b()
	{
		return this.representative.func_177555_b();
	}
	
	@Override
	public boolean func_177556_c()
	{
		return this.representative.func_177556_c();
	}
	
	@Override
	public boolean func_230044_c_()
	{
		return this.representative.func_230044_c_();
	}
	
	@Override
	public boolean func_188618_c()
	{
		// Returns false directly, unlike the neighbouring flags, which follow the representative
		// model.
		return false;
	}
	
	@Nonnull
	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return this.representative.func_177554_e();
	}
	
	@Nonnull
	@Override
	public ItemCameraTransforms func_177552_f()
	{
		return this.representative.func_177552_f();
	}
	
	@Nonnull
	@Override
	public ItemOverrideList func_188617_f()
	{
		return ItemOverrideList.field_188022_a;
	}
}
