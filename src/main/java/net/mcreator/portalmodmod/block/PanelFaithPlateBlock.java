package net.mcreator.portalmodmod.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * A panel variant that cannot be painted or hold portals on its plate, and whose
 * outline and collision shape stay the housing's full cube while its plate moves.
 */
public class PanelFaithPlateBlock extends PanelBlock {

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new PanelFaithPlateTileEntity();
	}

	@Override
	public boolean isPlatePaintable() {
		return false;
	}

	@Override
	public boolean isPlatePortalable(World world, BlockPos panelPos, Direction face, int screenIndex) {
		// Holds for every face and screen index.
		return false;
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The housing's cube stays selectable, so the wrench can open the editor.
		return VoxelShapes.func_197868_b();
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// Entities stand on the housing's cube, where the plate's trigger is.
		return VoxelShapes.func_197868_b();
	}

	@Override
	protected void applyExtended(World world, BlockPos originPos, BlockState originState, boolean extended) {
		// Only the origin's EXTENDED property changes. Flag 3 updates neighbours and sends the
		// change to clients.
		world.func_180501_a(originPos, originState.func_206870_a(EXTENDED, extended), 3);
	}

	@Override
	protected List<PortalSurface> portalSurfaces(BlockState state, BlockPos panelPos, AnimatedPanelTileEntity panel) {
		boolean extended = state.func_177229_b(EXTENDED);
		// A single full-cube surface on the panel's face, only while the current pose is housed
		if (panel.getAnimationMode().getPose(extended).isHoused())
			return Collections.singletonList(
					new PortalSurface(panelPos, panelPos, state.func_177229_b(FACING), VoxelShapes.func_197868_b()));
		return Collections.emptyList();
	}

	// Neighbour updates and placement are ignored
	@Override
	public void func_220069_a(BlockState blockstate, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos,
			boolean moving) {
	}

	@Override
	public void func_220082_b(BlockState blockstate, World world, BlockPos pos, BlockState oldState, boolean moving) {
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	protected String getTooltipName() {
		// The tooltip translation key for this variant.
		return "portalmod_mod.panel_faith_plate";
	}
}
