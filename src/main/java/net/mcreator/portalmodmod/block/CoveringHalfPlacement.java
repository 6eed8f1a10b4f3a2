/*
 * Chooses one of four half-covering blocks from the clicked face, the hit point measured from the
 * placement position, and the player's horizontal facing. The chosen block is then given the
 * clicked face as its FACING.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * Picks which half-covering block to place, from the clicked face and where on it the click landed.
 */
public class CoveringHalfPlacement {
	public static BlockState pick(BlockItemUseContext context, Block half1, Block half2, Block half3, Block half4) {
		Direction face = context.func_196000_l();
		Vector3d hit = context.func_221532_j();
		BlockPos pos = context.func_195995_a();
		Block block;
		if (face.func_176740_k().func_176722_c()) {
			// On a side face only the height matters: a hit at y 64.3 on block y 64 gives 0.3, so
			// half3 is chosen.
			double heightInBlock = hit.field_72448_b - pos.func_177956_o();
			block = heightInBlock < 0.5 ? half3 : half1;
		} else {
			boolean climbingDown = face == Direction.DOWN;
			if (context.func_195992_f().func_176740_k() == Direction.Axis.Z) {
				boolean onLowerEdge = hit.field_72449_c - pos.func_177952_p() < 0.5;
				// When the player faces along Z on a top face, a z fraction of 0.7 gives half1.
				// The same click on a bottom face gives half3.
				block = onLowerEdge == climbingDown ? half1 : half3;
			} else {
				boolean onLowerEdge = hit.field_72450_a - pos.func_177958_n() < 0.5;
				// Along X the choice does not depend on whether the top or bottom face was hit.
				block = onLowerEdge ? half2 : half4;
			}
		}
		BlockState state = block.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, face);
		return state;
	}
}
