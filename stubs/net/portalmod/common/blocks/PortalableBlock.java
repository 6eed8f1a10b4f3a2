// Stand-in for the extended mod (portalmod)'s PortalableBlock (host, not rebuilt): only what this mod calls.
package net.portalmod.common.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.world.World;
import net.portalmod.core.init.BlockTagInit;
import net.portalmod.core.init.GameRuleInit;

/** A block whose faces may or may not hold portals. */
public interface PortalableBlock {
	/** Whether this state holds portals on face (the side facing out of the surface). */
	boolean isPortalableOnFace(BlockState state, Direction face);

	/**
	 * Whether a portal may rest on face of state. Normally only states in the portalable tag are, and
	 * a PortalableBlock among them only on the faces it allows. With the portalable-blacklist rule on,
	 * the tag stops being required: every block is, again within what a PortalableBlock allows.
	 */
	static boolean isPortalable(BlockState state, Direction face, World world) {
		if (state.func_196958_f())
			return false;
		Block block = state.func_177230_c();
		boolean allowedByBlock = !(block instanceof PortalableBlock) || ((PortalableBlock) block).isPortalableOnFace(state, face);
		if (world.func_82736_K().func_223586_b(GameRuleInit.USE_PORTALABLE_BLACKLIST))
			return allowedByBlock;
		return state.func_235714_a_(BlockTagInit.PORTALABLE) && allowedByBlock;
	}
}
