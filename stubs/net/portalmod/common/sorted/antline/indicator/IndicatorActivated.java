// Stand-in for the extended mod (portalmod)'s IndicatorActivated (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.antline.indicator;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Something driven by the antline indicators placed around it. */
public interface IndicatorActivated {
	/** The positions where an indicator counts for the block at pos. */
	List<BlockPos> getIndicatorPositions(BlockState state, World world, BlockPos pos);

	/**
	 * Looks at every position getIndicatorPositions names: an indicator block there counts, and it is
	 * activated while it is powered. All are activated only when there is at least one.
	 */
	default IndicatorInfo checkIndicators(BlockState state, World world, BlockPos pos) {
		int found = 0;
		int activated = 0;
		for (BlockPos at : getIndicatorPositions(state, world, pos)) {
			if (!(world.func_180495_p(at).func_177230_c() instanceof IndicatorBlock))
				continue;
			found++;
			if (world.func_175640_z(at))
				activated++;
		}
		return new IndicatorInfo(found > 0, found > 0 && activated == found);
	}
}
