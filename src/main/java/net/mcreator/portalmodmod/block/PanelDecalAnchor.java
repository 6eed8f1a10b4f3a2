package net.mcreator.portalmodmod.block;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * The {@code PanelTarget} identity of a decal sitting on a plate: the offset
 * from the plate to its animated panel plus the portal-grid step on the panel's
 * face the decal is aimed at, and the panel's extended state at capture time.
 */
public final class PanelDecalAnchor {

	/** The NBT tag the anchor is stored under. */
	public static final String TAG = "PanelTarget";

	/** How often, in ticks, the anchor is re-resolved. */
	public static final int REFRESH_TICKS = 10;

	/**
	 * Keys inside the PanelTarget tag; renaming any of them leaves saved anchors unreadable.
	 */
	private static final String PANEL_X = "x", PANEL_Y = "y", PANEL_Z = "z";

	private static final String ACROSS = "across", ALONG = "along", AIMED = "aimed";

	private final BlockPos panelStep;

	private final int across, along;

	/** The panel's extended state when captured - see {@link #isAccurate}. */
	private final boolean aimedExtended;

	private PanelDecalAnchor(BlockPos panelStep, int across, int along, boolean aimedExtended) {
		this.panelStep = panelStep;
		this.across = across;
		this.along = along;
		this.aimedExtended = aimedExtended;
	}

	/**
	 * Anchors {@code point} on the animated panel under it, relative to
	 * {@code platePos}. Null unless there is a plate surface at the point and its
	 * panel is an animated panel.
	 */
	public static PanelDecalAnchor of(World world, BlockPos platePos, Vector3d point) {
		// The plate is found from the point itself, not from platePos; platePos only fixes the
		// origin that panelStep is measured from.
		PanelPlateSurface plate = PanelPlateSurface.at(world, point);
		if (plate == null)
			return null;
		// step[0] is stored as across and step[1] as along.
		int[] step = plate.stepOf(point);
		BlockState state = world.func_180495_p(plate.getPanelPos());
		if (!(state.func_177230_c() instanceof AnimatedPanelBlock))
			return null;
		// Stored as an offset from the plate, e.g. plate (10, 64, 5) and panel (10, 63, 5) give
		// (0, -1, 0); adding platePos back recovers the panel.
		return new PanelDecalAnchor(plate.getPanelPos().func_177973_b(platePos), step[0], step[1],
				state.func_177229_b(AnimatedPanelBlock.EXTENDED));
	}

	/** The live plate {@code platePos}' anchor points at, or null if the panel is not loaded. */
	public PanelPlateSurface plate(World world, BlockPos platePos) {
		// The loaded check comes first so no block is read at an unloaded position; that case
		// returns null.
		BlockPos panelPos = platePos.func_177971_a(panelStep);
		if (!world.func_175667_e(panelPos))
			return null;
		return PanelPlateSurface.face(world, panelPos);
	}

	/** The world point of the stepped square on {@code plate}. */
	public Vector3d pointOn(PanelPlateSurface plate) {
		return plate.pointAt(across, along);
	}

	/** {@link #plate} and {@link #pointOn} in one step; null means no plate. */
	public Vector3d resolve(World world, BlockPos platePos) {
		PanelPlateSurface plate = plate(world, platePos);
		return plate == null ? null : pointOn(plate);
	}

	/**
	 * Whether the anchor is still trustworthy: false while the panel's extended
	 * state differs from the captured one or its portal placement is moving.
	 */
	public boolean isAccurate(World world, BlockPos platePos) {
		BlockPos panelPos = platePos.func_177971_a(panelStep);
		if (!world.func_175667_e(panelPos))
			return true; // not loaded: nothing to compare against
		BlockState state = world.func_180495_p(panelPos);
		if (!(state.func_177230_c() instanceof AnimatedPanelBlock))
			return true;
		if (state.func_177229_b(AnimatedPanelBlock.EXTENDED) != aimedExtended)
			return false; // moving right now
		AnimatedPanelTileEntity panel = AnimatedPanelBlock.getPanel(world, panelPos);
		// A panel block without its tile entity counts as accurate.
		return panel == null || !panel.isPortalPlacementMoving();
	}

	/** The position of the animated panel this anchor points at. */
	public BlockPos panelPos(BlockPos platePos) {
		return platePos.func_177971_a(panelStep);
	}

	/** The square index under the anchored point, or -1 if there is no plate. */
	public int squareAt(World world, BlockPos platePos) {
		PanelPlateSurface plate = plate(world, platePos);
		// -1 is also what callers get when the panel is not loaded.
		return plate == null ? -1 : plate.squareAt(pointOn(plate));
	}

	/**
	 * All four captured fields must agree; null never matches.
	 */
	public boolean matches(PanelDecalAnchor other) {
		return other != null && across == other.across && along == other.along
				&& aimedExtended == other.aimedExtended && panelStep.equals(other.panelStep);
	}

	public CompoundNBT write() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74768_a(PANEL_X, panelStep.func_177958_n());
		nbt.func_74768_a(PANEL_Y, panelStep.func_177956_o());
		nbt.func_74768_a(PANEL_Z, panelStep.func_177952_p());
		nbt.func_74768_a(ACROSS, across);
		nbt.func_74768_a(ALONG, along);
		nbt.func_74757_a(AIMED, aimedExtended);
		return nbt;
	}

	/**
	 * Only the across key gates reading. Other missing keys read as 0 or false, so a partial tag
	 * still yields an anchor.
	 */
	public static PanelDecalAnchor read(CompoundNBT nbt) {
		if (nbt == null || !nbt.func_74764_b(ACROSS))
			return null;
		return new PanelDecalAnchor(
				new BlockPos(nbt.func_74762_e(PANEL_X), nbt.func_74762_e(PANEL_Y), nbt.func_74762_e(PANEL_Z)),
				nbt.func_74762_e(ACROSS), nbt.func_74762_e(ALONG), nbt.func_74767_n(AIMED));
	}
}
