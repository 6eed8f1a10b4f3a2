package net.mcreator.portalmodmod.block;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * One slanted plate modeled as a rectangle in space: a {@code center}
 * point, a {@code normal} the face points away from, and a {@code right}/
 * {@code up} basis spanning the plate.
 *
 * <p>All geometry is in world space. {@link #of} returns {@code null} when the
 * state has no slanted plate in its pose or the panel is moving.
 */
public final class SlantedPlate {
	// Maximal distance from the plate plane (along the normal) for contains().
	private static final double PANEL_PLANE_TOLERANCE = 0.4;
	// Half extents (blocks) of the panel across its girth and along its slope.
	private static final double HALF_ACROSS = 0.5;
	private static final double HALF_ALONG = 1.0;
	// Slack at the rectangle's rim against float error.
	private static final double EDGE_TOLERANCE = 0.1;

	private final BlockPos ownerPos;
	private final Vector3d center, normal, up, right;
	private final double halfRight, halfUp, planeTolerance;

	// Offset (blocks) along the normal at which portals sit off the plate surface.
	private static final double PORTAL_LIFT = 0.0635;

	private SlantedPlate(BlockPos ownerPos, Vector3d center, Vector3d normal, Vector3d up, double halfRight, double halfUp,
			double planeTolerance) {
		this.ownerPos = ownerPos;
		this.center = center;
		this.normal = normal;
		this.up = up;
		// right is always derived from up and normal, so callers cannot pass an inconsistent axis.
		// It is perpendicular to both only when up already lies in the plate.
		this.right = up.func_72431_c(normal).func_72432_b();
		this.halfRight = halfRight;
		this.halfUp = halfUp;
		this.planeTolerance = planeTolerance;
	}

	public static SlantedPlate rectangle(BlockPos ownerPos, Vector3d center, Vector3d normal, Vector3d up,
			double halfRight, double halfUp, double planeTolerance) {
		// Normalizes the caller's normal and up. ofPanel passes vectors already normalized by
		// normalOf and upOf.
		return new SlantedPlate(ownerPos, center, normal.func_72432_b(), up.func_72432_b(), halfRight, halfUp,
				planeTolerance);
	}

	private static SlantedPlate ofPanel(BlockPos panelPos, Vector3d center, Vector3d normal, Vector3d up, Vector3d face,
			Vector3d slope) {
		// Project the panel's girth and slope extents onto the plate's right/up axes.
		Vector3d right = up.func_72431_c(normal).func_72432_b();
		double tolerance = PANEL_PLANE_TOLERANCE;
		// Each axis gets half the panel's girth plus its half-length, as projected onto that axis.
		// For facing north with world up: face (1,0,0), slope (0,0.707,0.707), right (-1,0,0), up
		// (0,0.707,0.707), giving halfRight 0.5 and halfUp 1.0, a 1×2 rectangle.
		double halfRight = HALF_ACROSS * Math.abs(face.func_72430_b(right))
				+ HALF_ALONG * Math.abs(slope.func_72430_b(right));
		double halfUp = HALF_ACROSS * Math.abs(face.func_72430_b(up))
				+ HALF_ALONG * Math.abs(slope.func_72430_b(up));
		return new SlantedPlate(panelPos, center, normal, up, halfRight, halfUp, tolerance);
	}

	public BlockPos getOwnerPos() {
		return ownerPos;
	}

	public Vector3d getNormal() {
		return normal;
	}

	public Vector3d getUp() {
		return up;
	}

	public Vector3d getRight() {
		return right;
	}

	public Vector3d getCenter() {
		return center;
	}

	public double getHalfRight() {
		return halfRight;
	}

	public double getHalfUp() {
		return halfUp;
	}

	/**
	 * The slanted plate at {@code panelPos} for the panel's current state, or
	 * {@code null} when it has none or isn't settled.
	 */
	public static SlantedPlate of(World world, BlockPos panelPos) {
		return of(world, panelPos, world.func_180495_p(panelPos));
	}

	/**
	 * As {@link #of(World, BlockPos)}, but evaluates the panel as {@code state}
	 * instead.
	 */
	public static SlantedPlate of(World world, BlockPos panelPos, BlockState state) {
		// Non-panel states have no plate.
		if (!(state.func_177230_c() instanceof AnimatedPanelBlock))
			return null;
		AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
		// The plate is built at the panel origin, so every block of one panel yields the same
		// plate, owned by originPos.
		BlockPos originPos = block.getPanelOrigin(state, panelPos);
		// The panel entity is always read from the world, even when state differs from the stored
		// one.
		AnimatedPanelTileEntity panel = AnimatedPanelBlock.getPanel(world, originPos);
		// No plate while the panel is missing or moving.
		if (panel == null || panel.isPortalPlacementMoving())
			return null;
		PanelAnimationMode mode = panel.getAnimationMode();
		PanelAnimationMode.Pose pose = mode.getPose(state.func_177229_b(AnimatedPanelBlock.EXTENDED));
		if (!pose.hasSlantedPlate())
			return null;
		Direction facing = state.func_177229_b(AnimatedPanelBlock.FACING);
		Direction up = TallPanelBlock.upward(state);
		Vector3d center = new Vector3d(originPos.func_177958_n(), originPos.func_177956_o(), originPos.func_177952_p())
				.func_178787_e(AnimatedPanelBlock.facePoint(pose.getSlantedPlateCenter(), state));
		// Facing north with world up gives a normal of (0, 0.707, -0.707).
		Vector3d normal = normalOf(facing, up);
		return ofPanel(originPos, center, normal, upOf(normal), vector(facing).func_72431_c(vector(up)),
				vector(up).func_178788_d(vector(facing)).func_72432_b());
	}

	private static Vector3d vector(Direction direction) {
		return new Vector3d(direction.func_82601_c(), direction.func_96559_d(), direction.func_82599_e());
	}

	private static Vector3d normalOf(Direction facing, Direction up) {
		// Normal is the normalized sum of facing and up.
		return new Vector3d(facing.func_82601_c() + up.func_82601_c(), facing.func_96559_d() + up.func_96559_d(),
				facing.func_82599_e() + up.func_82599_e()).func_72432_b();
	}

	private static Vector3d upOf(Vector3d normal) {
		Vector3d up = new Vector3d(0, 1, 0);
		// Removes the normal's share from world up, so the normal must not be straight up or down.
		// With normal (0,0.707,-0.707): (0,1,0) − (0,0.5,−0.5) = (0,0.5,0.5), normalized to
		// (0,0.707,0.707).
		return up.func_178788_d(normal.func_186678_a(normal.field_72448_b)).func_72432_b();
	}

	/**
	 * The point where the segment {@code from}→{@code to} crosses this plate,
	 * or {@code null} if it misses, runs parallel to the face, or lands outside
	 * the rectangle.
	 */
	public Vector3d intersect(Vector3d from, Vector3d to) {
		Vector3d delta = to.func_178788_d(from);
		double denom = delta.func_72430_b(normal);
		// Below 1e-6 the segment runs along the face and t would blow up.
		if (Math.abs(denom) < 1.0E-6)
			return null;
		double t = center.func_178788_d(from).func_72430_b(normal) / denom;
		// A t outside 0–1 means the crossing lies beyond an end of the segment. A segment from 2
		// above the plane to 2 below gives t = 0.5.
		if (t < 0 || t > 1)
			return null;
		Vector3d hit = from.func_178787_e(delta.func_186678_a(t));
		return contains(hit) ? hit : null;
	}

	public boolean contains(Vector3d point) {
		Vector3d rel = point.func_178788_d(center);
		// The plane test is inclusive, and both in-plane axes get EDGE_TOLERANCE of extra rim.
		return Math.abs(rel.func_72430_b(normal)) <= planeTolerance
				&& Math.abs(rel.func_72430_b(right)) <= halfRight + EDGE_TOLERANCE
				&& Math.abs(rel.func_72430_b(up)) <= halfUp + EDGE_TOLERANCE;
	}

	/**
	 * A point {@code across}/{@code along} blocks from the plate's center along
	 * its right/up axes, lifted off the surface by {@link #PORTAL_LIFT}.
	 */
	public Vector3d portalPositionAt(double across, double along) {
		return center.func_178787_e(right.func_186678_a(across)).func_178787_e(up.func_186678_a(along))
				.func_178787_e(normal.func_186678_a(PORTAL_LIFT));
	}

	// Portal half extents (blocks).
	static final double PORTAL_HALF_WIDTH = 0.5;
	static final double PORTAL_HALF_HEIGHT = 1.0;
	// Maximal distance of a portal center from the plate plane (along its normal).
	static final double COPLANAR_GAP = 0.25;

	/**
	 * Does this plate hold a portal centered at {@code portalCenter}? The center
	 * must lie within {@link #COPLANAR_GAP} of the plate plane and within the
	 * plate's extents padded by the portal's half size.
	 */
	public boolean holdsPortalAt(Vector3d portalCenter) {
		Vector3d rel = portalCenter.func_178788_d(center);
		// The extent tests use strict < and are padded by the portal's half size, so a centre up
		// to just under halfRight + 0.5 to the side still counts. COPLANAR_GAP 0.25 exceeds
		// PORTAL_LIFT, so points from portalPositionAt pass the plane test.
		return Math.abs(rel.func_72430_b(normal)) <= COPLANAR_GAP
				&& Math.abs(rel.func_72430_b(right)) < halfRight + PORTAL_HALF_WIDTH
				&& Math.abs(rel.func_72430_b(up)) < halfUp + PORTAL_HALF_HEIGHT;
	}
}
