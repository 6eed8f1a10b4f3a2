package net.mcreator.portalmodmod.client.renderer;

import net.mcreator.portalmodmod.block.AbsorbableBlock;
import net.mcreator.portalmodmod.block.AbsorbableTileEntity;
import net.mcreator.portalmodmod.block.CoveringFamily;
import net.mcreator.portalmodmod.block.CoveringPiece;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

public final class CoveringFaceCulling {
	// How a covering in front of a face affects that face.
	public enum Cover {NONE, HIDES, SHOWS_THROUGH}

	// Whether the face on the given side is hidden by an opaque full covering in the neighbouring cell.
	public static boolean hidesFace(IBlockReader world, BlockPos position, Direction facing) {
		// The covering is looked up in the neighbouring cell on that side and must itself face the
		// same direction.
		return coveringOver(world, position.func_177972_a(facing), facing) == Cover.HIDES;
	}

	// A covering piece counts only when it faces the given side; a full, opaque one hides, any other shows through.
	public static Cover coveringOver(IBlockReader world, BlockPos coveringPosition, Direction facing) {
		BlockState state = world.func_180495_p(coveringPosition);
		Block block = state.func_177230_c();
		CoveringPiece piece = CoveringFamily.pieceOf(block);
		if (piece == null) {
			return Cover.NONE;
		}
		// Coverings without a FACING property never affect the face.
		if (!state.func_235901_b_(DirectionalBlock.field_176387_N)
			|| state.func_177229_b(DirectionalBlock.field_176387_N) != facing) {
			return Cover.NONE;
		}
		// Partial pieces never hide a face.
		if (piece != CoveringPiece.FULL) {
			return Cover.SHOWS_THROUGH;
		}
		return isOpaque(world, coveringPosition, block) ? Cover.HIDES : Cover.SHOWS_THROUGH;
	}

	// Plain coverings are opaque. Absorbing coverings take the opacity of the block they hold: solid-layer full
	// cubes are opaque, and an empty one is too; without its tile entity it is treated as see-through.
	private static boolean isOpaque(IBlockReader world, BlockPos position, Block block) {
		if (!(block instanceof AbsorbableBlock)) {
			return true;
		}
		TileEntity tile = world.func_175625_s(position);
		if (!(tile instanceof AbsorbableTileEntity)) {
			// Without an absorbing tile entity, the covering is treated as see-through.
			return false;
		}
		Block worn = ((AbsorbableTileEntity) tile).getAbsorbed();
		if (worn == null) {
			// An empty absorbing covering counts as opaque.
			return true;
		}
		BlockState wornState = worn.func_176223_P();
		// The held block must pass the state check and also render in the solid layer; cutout and
		// translucent blocks show through.
		return wornState.func_200132_m()
			&& RenderTypeLookup.canRenderInLayer(wornState, RenderType.func_228639_c_());
	}

	private CoveringFaceCulling() {
	}
}
