package net.mcreator.portalmodmod.block;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/**
 * Actions shared by the coverings: texture cycling and one-quadrant removal.
 */
public final class Coverings {
	public static final EnumProperty<PanelScreenFace> TEXTURE = EnumProperty.func_177709_a("texture", PanelScreenFace.class);

	private Coverings() {
	}

	/**
	 * Cycles a covering's texture and tells the player the new one. Returns whether the state has a texture.
	 */
	public static boolean cycleTexture(World world, BlockPos pos, BlockState state, PlayerEntity player) {
		if (!state.func_235901_b_(TEXTURE))
			return false;
		PanelScreenFace face = state.func_177229_b(TEXTURE).next();
		if (!world.field_72995_K) {
			// Flag 3 updates neighbours and sends the change to clients.
			world.func_180501_a(pos, state.func_206870_a(TEXTURE, face), 3);
			player.func_146105_b(new TranslationTextComponent(face.getMessageKey()), true);
		}
		return true;
	}

	/**
	 * Removes the clicked quadrant: the block of the remaining piece replaces the covering, keeping its texture and absorbed content, or
	 * the block is destroyed when nothing remains.
	 */
	public static boolean removeQuadrant(World world, BlockPos pos, BlockState state, Vector3d hit) {
		CoveringFamily family = CoveringFamily.familyOf(state.func_177230_c());
		CoveringPiece piece = CoveringFamily.pieceOf(state.func_177230_c());
		if (family == null || piece == null || !state.func_235901_b_(DirectionalBlock.field_176387_N))
			return false;
		Direction facing = state.func_177229_b(DirectionalBlock.field_176387_N);
		// The hit becomes cell-local. For example, hit (10.3, 64.8, -5.2) at pos (10, 64, -6)
		// gives (0.3, 0.8, 0.8).
		int quadrant = 1 << FaceQuadrants.quadrantAt(facing,
				hit.func_178786_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		int covered = piece.getQuadrants(facing);
		// Clicking a quadrant the piece does not cover leaves the block as it is.
		if ((covered & quadrant) == 0)
			return false;
		// For example, covered 0b1111 with quadrant 2 clicked leaves 0b1011. If no piece covers
		// the remainder, the block is destroyed.
		CoveringPiece left = CoveringPiece.byQuadrants(facing, covered & ~quadrant);
		Block cut = left == null ? null : family.blockFor(left);
		if (!world.field_72995_K) {
			if (cut == null) {
				// Destroyed with drops.
				world.func_175655_b(pos, true);
			} else {
				// Read before the replacement, since setting a different block discards the old
				// tile entity.
				AbsorbableTileEntity worn = Absorbables.at(world, pos);
				// Facing is kept, and the texture is carried over only when both states have it.
				BlockState newState = carryOver(state, cut.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, facing));
				world.func_180501_a(pos, newState, 3);
				AbsorbableTileEntity moved = Absorbables.at(world, pos);
				if (worn != null && moved != null)
					moved.copyFrom(worn);
			}
		}
		return true;
	}

	/**
	 * Copies the {@link #TEXTURE} value from one state onto the other when both have it.
	 */
	private static BlockState carryOver(BlockState from, BlockState to) {
		return from.func_235901_b_(TEXTURE) && to.func_235901_b_(TEXTURE) ? to.func_206870_a(TEXTURE, from.func_177229_b(TEXTURE)) : to;
	}

	/** Whether the block belongs to one of the covering families. */
	public static boolean isCovering(@Nullable Block block) {
		return block != null && CoveringFamily.familyOf(block) != null;
	}
}
