/*
 * Models a small wall- or floor-mounted indicator that antlines switch on and off, and that in
 * turn tells a list of linked animated panels to recompute their power. Neighbour changes and
 * placement call the inherited updateAntlineActivation when world.field_72995_K is false.
 * onAntlineActivation stores the new POWERED value and plays a sound unless the tile entity is
 * silent. The linked panel positions live in PanelLinkageIndicatorTileEntity, and
 * notifyLinkedPanels walks them, calling AnimatedPanelBlock.powerChanged on each panel's origin.
 * Replacing the block unlinks it from PanelLinks before panels are told, so their recompute no
 * longer counts it.
 */
package net.mcreator.portalmodmod.block;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.portalmod.common.sorted.antline.AntlineActivated;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.util.ModUtil;

public class PanelLinkageIndicatorBlock extends HorizontalFaceBlock implements AntlineActivated {
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	/**
	 * POWERED records the last input seen by onAntlineActivation; REVERSED inverts it, and
	 * isDriving combines the two.
	 */
	public static final BooleanProperty POWERED = BlockStateProperties.field_208194_u;
	public static final BooleanProperty REVERSED = BlockStateProperties.field_208188_o;

	/**
	 * One thin 10x10 plate per direction, 2 units thick, pressed against the face named by the
	 * key. For a positive direction it spans 14 to 16 on that axis, otherwise 0 to 2, and 3 to 13
	 * on the other two axes; EAST, for example, gives x 14..16, y 3..13, z 3..13.
	 */
	private static final Map<Direction, VoxelShape> SHAPE = new EnumMap<>(Direction.class);
	static {
		for (Direction facing : Direction.values()) {
			double offset = facing.func_176743_c() == Direction.AxisDirection.POSITIVE ? 16 - 2 : 0;

			VoxelShape shape = Block.func_208617_a(
					facing.func_176740_k() == Direction.Axis.X ? offset : 3,
					facing.func_176740_k() == Direction.Axis.Y ? offset : 3,
					facing.func_176740_k() == Direction.Axis.Z ? offset : 3,
					facing.func_176740_k() == Direction.Axis.X ? offset + 2 : 13,
					facing.func_176740_k() == Direction.Axis.Y ? offset + 2 : 13,
					facing.func_176740_k() == Direction.Axis.Z ? offset + 2 : 13);
			SHAPE.put(facing, shape);
		}
	}

	public PanelLinkageIndicatorBlock() {
		super(AbstractBlock.Properties.func_200949_a(Material.field_151573_f, MaterialColor.field_151668_h).func_200947_a(SoundType.field_185852_e).func_200943_b(1f)
				.func_226896_b_()
				.func_235838_a_($ -> 7)
				.func_235828_a_(($, $2, $3) -> false));
		// Default state is wall-mounted, facing north, with POWERED and REVERSED both false, so a
		// fresh block is not driving.
		this.func_180632_j(field_176227_L.func_177621_b()
				.func_206870_a(field_196366_M, AttachFace.WALL)
				.func_206870_a(FACING, Direction.NORTH)
				.func_206870_a(POWERED, false)
				.func_206870_a(REVERSED, false));
	}

	@OnlyIn(Dist.CLIENT)
	public static void registerRenderLayer() {
		RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.PANEL_LINKAGE_INDICATOR.get(), RenderType.func_228643_e_());
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(FACING, field_196366_M, POWERED, REVERSED);
	}

	/**
	 * True when exactly one of POWERED and REVERSED is set: powered and not reversed drives, as
	 * does unpowered and reversed, while both or neither do not. PanelLinks.isPowered and the
	 * activation sound use this value, not POWERED alone.
	 */
	public static boolean isDriving(BlockState state) {
		return state.func_177229_b(POWERED) != state.func_177229_b(REVERSED);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// The SHAPE key comes from getHorsedOn, so the plate sits against the side that method
		// picks for the state.
		return SHAPE.get(getHorsedOn(state));
	}

	@Override
	public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
		return true;
	}

	@Override
	public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public PushReaction func_149656_h(BlockState state) {
		return PushReaction.DESTROY;
	}

	public Direction getHorsedOn(BlockState state) {
		return func_196365_i(state).func_176734_d();
	}

	/**
	 * For example, when getHorsedOn yields a Y-axis direction, antlines along X and Z connect and
	 * ones along Y do not.
	 */
	@Override
	public boolean antlineConnectsInDirection(Direction redstoneDir, BlockState state) {
		// Connect only along the axes the indicator is not mounted on.
		return redstoneDir.func_176740_k() != getHorsedOn(state).func_176740_k();
	}

	@Override
	public void onAntlineActivation(boolean redstoneActive, BlockState thisBlockState, World world, BlockPos thisBlockPos) {
		// The state is read again from the world instead of trusting thisBlockState, and nothing
		// happens if the block there is no longer an indicator.
		BlockState state = world.func_180495_p(thisBlockPos);
		if (!(state.func_177230_c() instanceof PanelLinkageIndicatorBlock))
			return;

		// Either an active antline or a positive world.func_175687_A value at the position powers
		// the indicator.
		boolean driving = redstoneActive || world.func_175687_A(thisBlockPos) > 0;
		// Returning when POWERED already matches avoids re-setting the state, replaying the sound
		// and re-notifying panels on every repeated update.
		if (state.func_177229_b(POWERED) == driving)
			return;

		state = state.func_206870_a(POWERED, driving);
		world.func_180501_a(thisBlockPos, state, 3);

		TileEntity blockEntity = world.func_175625_s(thisBlockPos);
		// The sound follows isDriving of the new state, so a reversed indicator plays the
		// deactivate sound when it becomes powered; a missing tile entity counts as not silent.
		if (!(blockEntity instanceof PanelLinkageIndicatorTileEntity) || !((PanelLinkageIndicatorTileEntity) blockEntity).isSilent())
			world.func_184133_a(null, thisBlockPos,
					(isDriving(state)
							? SoundInit.ANTLINE_INDICATOR_ACTIVATE
							: SoundInit.ANTLINE_INDICATOR_DEACTIVATE).get(),
					SoundCategory.BLOCKS, 3f, ModUtil.randomSlightSoundPitch());
		// Panels are notified only after the new state is set in the world, so any lookup of this
		// block's state they make sees the new POWERED value.
		notifyLinkedPanels(world, thisBlockPos);
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean renderUpdate) {
		super.func_220069_a(state, world, pos, neighborBlock, neighborPos, renderUpdate);
		// Work happens only when world.field_72995_K is false.
		if (!world.field_72995_K)
			updateAntlineActivation(state, world, pos);
	}

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
		if (world.field_72995_K)
			return;
		// Make adjacent antlines re-evaluate now that the indicator is here.
		world.func_195593_d(pos, this);
		updateAntlineActivation(state, world, pos);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	/**
	 * Each indicator gets its own tile entity holding the linked panel positions and the silent
	 * flag.
	 */
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new PanelLinkageIndicatorTileEntity();
	}

	public static void notifyLinkedPanels(World world, BlockPos indicatorPos) {
		if (world.field_72995_K)
			return;

		TileEntity blockEntity = world.func_175625_s(indicatorPos);
		// Without a PanelLinkageIndicatorTileEntity at the position there is no panel list, so no
		// panel is reached.
		if (!(blockEntity instanceof PanelLinkageIndicatorTileEntity))
			return;

		for (BlockPos panelPos : ((PanelLinkageIndicatorTileEntity) blockEntity).getPanels()) {
			// Panel positions that fail world.func_175667_e, or no longer hold an
			// AnimatedPanelBlock, are skipped but stay in the list.
			if (!world.func_175667_e(panelPos))
				continue;

			BlockState panelState = world.func_180495_p(panelPos);
			if (!(panelState.func_177230_c() instanceof AnimatedPanelBlock))
				continue;

			// powerChanged is called on the panel's origin rather than on the stored position. The
			// stored state is reused when the two match, saving a second lookup, and the origin is
			// checked again because it may hold another block.
			BlockPos originPos = ((AnimatedPanelBlock) panelState.func_177230_c()).getPanelOrigin(panelState, panelPos);
			BlockState originState = originPos.equals(panelPos) ? panelState : world.func_180495_p(originPos);
			if (originState.func_177230_c() instanceof AnimatedPanelBlock)
				AnimatedPanelBlock.powerChanged(world, originPos, originState);
		}
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Comparing blocks means a change to another state of this same block, such as a POWERED
		// flip, keeps the links; they are dropped only when the indicator is replaced.
		if (!world.field_72995_K && state.func_177230_c() != newState.func_177230_c()) {
			TileEntity blockEntity = world.func_175625_s(pos);
			if (blockEntity instanceof PanelLinkageIndicatorTileEntity) {
				// Unlinking comes first so that, when the panels recompute, this indicator is no
				// longer in their PanelLinks entry. It runs before super, while the tile entity is
				// still readable.
				PanelLinks.unlink(world, pos, ((PanelLinkageIndicatorTileEntity) blockEntity).getPanels());
				// Since PanelLinks.isPowered ORs isDriving over a panel's indicators, removing a
				// non-driving one leaves that result unchanged, so only a driving one triggers
				// notification.
				if (isDriving(state))
					notifyLinkedPanels(world, pos);
			}
		}
		super.func_196243_a(state, world, pos, newState, isMoving);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void func_190948_a(ItemStack stack, IBlockReader world, List<ITextComponent> tooltip, ITooltipFlag flag) {
		super.func_190948_a(stack, world, tooltip, flag);
		// Appends the tooltip text under the portalmod_mod.panel_linkage_indicator key after the
		// inherited lines.
		ModUtil.addTooltip("portalmod_mod.panel_linkage_indicator", tooltip);
	}
}
