package net.mcreator.portalmodmod.block;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockRenderType;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

/**
 * Invisible, unbreakable block that gives a panel's plate collision in a cell
 * near the panel.
 *
 * Each state carries the offset of its cell from the panel origin, so its
 * collision shape can be clipped to exactly the part of the plate inside that
 * cell. It never renders and drops nothing.
 */
public class PanelPlateSupportBlock extends Block {

	/** Support extent on each axis, in cells either side of the panel origin. */
	public static final int MAX_OFFSET = 3;

	/** Number of distinct cell offsets in the 7x7x7 support box. */
	private static final int OFFSETS = 343;

	/** Offset of this cell from the panel origin, shifted to 0..6. 3 is the origin. */
	public static final IntegerProperty PANEL_X = IntegerProperty.func_177719_a( "panel_x", 0, MAX_OFFSET * 2 );
	public static final IntegerProperty PANEL_Y = IntegerProperty.func_177719_a( "panel_y", 0, MAX_OFFSET * 2 );
	public static final IntegerProperty PANEL_Z = IntegerProperty.func_177719_a( "panel_z", 0, MAX_OFFSET * 2 );

	/**
	 * Cached deployed support shape per cell, keyed by the panel's deployed
	 * shape key and that cell's offset.
	 */
	private static final Map<Integer, VoxelShape> CLIPPED_SHAPES = new ConcurrentHashMap<>();

	public PanelPlateSupportBlock() {
		super( AbstractBlock.Properties.func_200945_a( new Material.Builder( MaterialColor.field_151660_b ).func_200506_i() ).func_200947_a( SoundType.field_235594_P_ ).func_200948_a( -1, 3600000 ).func_222380_e().func_226896_b_()
				/* Never treated as an opaque block. */
				.func_235828_a_( ( blockState, blockAccess, pos ) -> false ) );
		// The default state is offset zero and points at its own cell; forPanel sets the real
		// offset.
		this.func_180632_j( this.field_176227_L.func_177621_b().func_206870_a( PANEL_X, MAX_OFFSET ).func_206870_a( PANEL_Y, MAX_OFFSET ).func_206870_a( PANEL_Z, MAX_OFFSET ) );
	}

	/** Support block state for a given offset from the panel origin, or null if out of range. */
	public static BlockState forPanel( BlockPos offset ) {
		// The offset is the panel origin minus this cell. It is checked before the +3 shift so
		// every property stays in 0..6; a support at x 10 for a panel at x 11 gets PANEL_X 4.
		if ( Math.abs( offset.func_177958_n() ) > MAX_OFFSET || Math.abs( offset.func_177956_o() ) > MAX_OFFSET || Math.abs( offset.func_177952_p() ) > MAX_OFFSET )
			return null;
		return PortalmodModModBlocks.PANEL_PLATE_SUPPORT.get().func_176223_P().func_206870_a( PANEL_X, offset.func_177958_n() + MAX_OFFSET ).func_206870_a( PANEL_Y, offset.func_177956_o() + MAX_OFFSET )
				.func_206870_a( PANEL_Z, offset.func_177952_p() + MAX_OFFSET );
	}

	/** Whether the given support block state is one of this type delegating to the given panel. */
	public static boolean belongsTo( BlockState state, BlockPos pos, BlockPos panelPos ) {
		// The type check comes first because panelOrigin reads PANEL_X, which other blocks' states
		// lack.
		return state.func_177230_c() instanceof PanelPlateSupportBlock && panelOrigin( state, pos ).equals( panelPos );
	}

	@Override
	protected void func_206840_a( StateContainer.Builder<Block, BlockState> builder ) {
		super.func_206840_a( builder );
		builder.func_206894_a( PANEL_X, PANEL_Y, PANEL_Z );
	}

	@Override
	public BlockRenderType func_149645_b( BlockState state ) {
		return BlockRenderType.INVISIBLE;
	}

	/** No outline or selection shape. */
	@Override
	public VoxelShape func_220053_a( BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context ) {
		return VoxelShapes.func_197880_a();
	}

	public VoxelShape func_199600_g( BlockState state, IBlockReader worldIn, BlockPos pos ) {
		return VoxelShapes.func_197880_a();
	}

	/**
	 * The panel's current plate shape clipped to this support's cell; empty
	 * while the panel is missing or its portal is open.
	 */
	@Override
	public VoxelShape func_220071_b( BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context ) {
		BlockPos panelPos = panelOrigin( state, pos );
		BlockState panelState = worldIn.func_180495_p( panelPos );
		// A support whose panel is gone or replaced collides with nothing instead of blocking its
		// cell.
		if ( !( panelState.func_177230_c() instanceof AnimatedPanelBlock ) )
			return VoxelShapes.func_197880_a();
		/* An open portal has no face - the support must not keep standing in it. */
		if ( PanelPortalOpening.isOpen( panelPos, panelState, context ) )
			return VoxelShapes.func_197880_a();
		AnimatedPanelBlock panelBlock = (AnimatedPanelBlock) panelState.func_177230_c();
		AnimatedPanelTileEntity tile = AnimatedPanelBlock.getPanel( worldIn, panelPos );
		PanelAnimationMode mode = tile == null ? panelBlock.defaultAnimationMode() : tile.getAnimationMode();
		// Carrying modes move with deploy progress, so their shape is rebuilt on every call rather
		// than cached.
		if ( mode.carriesEntities() ) {
			// Without a tile entity the plate counts as fully out when EXTENDED is set and fully
			// in otherwise.
			double travel = tile == null ? ( ( (Boolean) panelState.func_177229_b( AnimatedPanelBlock.EXTENDED ) ).booleanValue() ? 1.0 : 0.0 ) : PanelExtendPusher.travel( mode, tile.getDeployProgress() );
			PanelDeployDirection direction = tile == null ? PanelDeployDirection.getDefault() : tile.getDeployDirection();
			return clipToCell( AnimatedPanelBlock.travellingShape( panelState, mode, direction, travel ), panelPos, pos );
		}
		// Each offset index lies in 0..342, so multiplying the shape key by 343 gives every (shape
		// key, offset) pair its own slot. For example, key 2 at offset (3,3,3) is 2*343 + 171 =
		// 857. The cache assumes the clipped shape depends on nothing else, so any other input to
		// deployedShape must be folded into the key.
		int key = AnimatedPanelBlock.deployedShapeKey( panelState, tile ) * OFFSETS + offsetIndex( state );
		VoxelShape cached = CLIPPED_SHAPES.get( key );
		if ( cached != null )
			return cached;
		VoxelShape clipped = clipToCell( panelBlock.deployedShape( panelState, panelPos, tile ), panelPos, pos );
		// Two threads may clip the same key at once. The first stored shape is kept, and each
		// caller returns its own equal result.
		CLIPPED_SHAPES.putIfAbsent( key, clipped );
		return clipped;
	}

	/** The panel's shape clipped to this support block's own unit cell. */
	private static VoxelShape clipToCell( VoxelShape panel, BlockPos panelPos, BlockPos pos ) {
		// Shifts the panel's shape by panel origin minus this cell, putting it in this cell's
		// coordinates. A panel one block east shifts it by +1 on x.
		VoxelShape here = AnimatedPanelBlock.offsetShape( panel, panelPos.func_177958_n() - pos.func_177958_n(), panelPos.func_177956_o() - pos.func_177956_o(), panelPos.func_177952_p() - pos.func_177952_p() );
		// Keeps only the part inside this block's unit cube, so neighbouring supports never
		// overlap.
		return VoxelShapes.func_197878_a( here, VoxelShapes.func_197868_b(), IBooleanFunction.field_223238_i_ );
	}

	/** Replaceable by placement wherever it currently has no collision. */
	@Override
	public boolean func_196253_a( BlockState state, BlockItemUseContext context ) {
		// Only empty collision counts, so a support still holding up part of a plate cannot be
		// placed over.
		return func_220071_b( state, context.func_195991_k(), context.func_195995_a(), ISelectionContext.func_216377_a() ).func_197766_b();
	}

	private static BlockPos panelOrigin( BlockState state, BlockPos pos ) {
		return pos.func_177982_a( state.func_177229_b( PANEL_X ) - MAX_OFFSET, state.func_177229_b( PANEL_Y ) - MAX_OFFSET, state.func_177229_b( PANEL_Z ) - MAX_OFFSET );
	}

	private static int offsetIndex( BlockState state ) {
		int size = MAX_OFFSET * 2 + 1;
		// Reads x, y, z as base-7 digits, giving 0..342 with one value per offset, matching
		// OFFSETS.
		return ( ( state.func_177229_b( PANEL_X ) * size + state.func_177229_b( PANEL_Y ) ) * size ) + state.func_177229_b( PANEL_Z );
	}

	@Override
	public boolean func_200123_i( BlockState state, IBlockReader reader, BlockPos pos ) {
		return true;
	}

	/** Lets all light through. */
	@Override
	public int func_200011_d( BlockState state, IBlockReader worldIn, BlockPos pos ) {
		return 0;
	}

}
