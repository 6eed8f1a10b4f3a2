package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * A panel's plate as a flat rectangle in world space.
 *
 * Movement segments [from, to] are intersected with the plane and checked
 * against the rectangle's extent.
 */
public final class PanelPlateSurface {
	/** Half a block: the standard half extent, and the standing distance off the face. */
	private static final double STAND_OFF = 0.5D;
	private final BlockPos panelPos;
	private final int square;
	private final Vector3d center;
	private final Vector3d normal;
	private final double halfRight;
	private final double halfUp;
	/** Square centres of the plate, in square order. */
	private final Vector3d[] squareCenters;
	/** The plate's own up direction; null to derive it from the normal. */
	private final Vector3d plateUp;

	private PanelPlateSurface( BlockPos panelPos, int square, Vector3d center, Vector3d normal ) {
		this( panelPos, square, center, normal, STAND_OFF, STAND_OFF, NO_SQUARES, null );
	}

	private PanelPlateSurface( BlockPos panelPos, int square, Vector3d center, Vector3d normal, double halfRight, double halfUp, Vector3d[] squareCenters, Vector3d plateUp ) {
		this.panelPos = panelPos;
		this.square = square;
		this.center = center;
		this.normal = normal;
		this.halfRight = halfRight;
		this.halfUp = halfUp;
		this.squareCenters = squareCenters;
		this.plateUp = plateUp;
	}

	private static final Vector3d[] NO_SQUARES = new Vector3d[0];

	/** Square index of a surface covering the whole plate rather than one square. */
	public static final int WHOLE_PLATE = -1;

	/** Most plates the join search collects. */
	private static final int MAX_RUN = 8;

	/** Slack on plane distance, in blocks. */
	private static final double PLANE_TOLERANCE = 1.0D / 20.0D;

	/** Slack on joining two plates' edges, in blocks. */
	static final double EDGE_TOLERANCE = 1.0D / 20.0D;

	public BlockPos getPanelPos() {
		return this.panelPos;
	}

	public int getSquare() {
		return this.square;
	}

	public Vector3d getCenter() {
		return this.center;
	}

	/** Outward-facing unit normal. */
	public Vector3d getNormal() {
		return this.normal;
	}

	/** The plate's upward unit direction: its own, or world up projected onto the face. */
	public Vector3d getUp() {
		if ( this.plateUp != null )
			return this.plateUp;
		// Subtracting the normal scaled by its own y leaves world up projected onto the face;
		// normal (1,0,0) gives up (0,1,0).
		Vector3d up = new Vector3d( 0, 1, 0 ).func_178788_d( this.normal.func_186678_a( this.normal.field_72448_b ) );
		if ( up.func_189985_c() < 1.0E-6D ) // Face points straight up or down: project north onto it instead.
			up = new Vector3d( 0, 0, -1 ).func_178788_d( this.normal.func_186678_a( -this.normal.field_72449_c ) );
		return up.func_72432_b();
	}

	/** The plate's rightward unit direction: up crossed with the normal. */
	public Vector3d getRight() {
		// With normal (0,0,1) and up (0,1,0), this gives (1,0,0).
		return this.getUp().func_72431_c( this.normal ).func_72432_b();
	}

	/** Half the plate's extent along its up direction, in blocks. */
	public double getHalfUp() {
		return this.halfUp;
	}

	/** Half the plate's extent along its right, in blocks. */
	public double getHalfRight() {
		return this.halfRight;
	}

	/** Where an entity comes to rest on the plate: half a block out from the centre along the normal. */
	public Vector3d getStandingPoint() {
		return this.center.func_178787_e( this.normal.func_186678_a( STAND_OFF ) );
	}

	/** The whole-plate surface of a panel, built from its first two squares. */
	public static PanelPlateSurface face( World world, BlockPos panelPos ) {
		// Squares 0 and 1 span the plate; a single-square panel yields a half-block surface.
		return face( of( world, panelPos, 0 ), of( world, panelPos, 1 ) );
	}

	/** The face spanning the given square centres, or null when there are none. */
	public static PanelPlateSurface live( BlockPos panelPos, Vector3d normal, Vector3d[] squareCenters ) {
		if ( squareCenters.length == 0 )
			return null;
		if ( squareCenters.length == 1 )
			return new PanelPlateSurface( panelPos, WHOLE_PLATE, squareCenters[0], normal, STAND_OFF, STAND_OFF, squareCenters, null );
		// Only the first two centres shape the face. Further ones are kept for squareAt but do not
		// widen it. The centre is their midpoint, and up is the span between them with its normal
		// component removed.
		Vector3d span = squareCenters[1].func_178788_d( squareCenters[0] );
		Vector3d up = span.func_178788_d( normal.func_186678_a( span.func_72430_b( normal ) ) ).func_72432_b();
		return new PanelPlateSurface( panelPos, WHOLE_PLATE, squareCenters[0].func_178787_e( squareCenters[1] ).func_186678_a( 0.5 ), normal, STAND_OFF, 1.0D, squareCenters, up );
	}

	/** The whole-plate surface for a given panel state, animation mode and deploy direction. */
	static PanelPlateSurface face( BlockState panel, BlockPos panelPos, PanelAnimationMode mode, PanelDeployDirection direction ) {
		return face( at( panel, panelPos, mode, direction, 0 ), at( panel, panelPos, mode, direction, 1 ) );
	}

	/**
	 * Joins two distinct squares into one surface, or turns a single square
	 * into a whole-plate surface.
	 */
	private static PanelPlateSurface face( PanelPlateSurface session, PanelPlateSurface continuous ) {
		if ( session == null )
			return null;
		// Matching square indices mean the pose has only one screen, so the result is a half-block
		// square.
		if ( continuous == null || continuous.getSquare() == session.getSquare() )
			return new PanelPlateSurface( session.panelPos, WHOLE_PLATE, session.center, session.normal, STAND_OFF, STAND_OFF, new Vector3d[] { session.center }, null );
		Vector3d span = continuous.center.func_178788_d( session.center );
		Vector3d up = span.func_178788_d( session.normal.func_186678_a( span.func_72430_b( session.normal ) ) ).func_72432_b();
		// halfUp 1.0 assumes the two square centres lie one block apart along up; the right extent
		// stays half a block.
		return new PanelPlateSurface( session.panelPos, WHOLE_PLATE, session.center.func_178787_e( continuous.center ).func_186678_a( 0.5D ), session.normal, STAND_OFF, 1.0D, new Vector3d[] { session.center, continuous.center }, up );
	}

	/** This plate and the plates joined edge to edge with it, up to MAX_RUN of them. */
	public List<PanelPlateSurface> joined( World world ) {
		List<PanelPlateSurface> run = new ArrayList<>();
		run.add( this );
		Set<BlockPos> seen = new HashSet<>();
		seen.add( this.panelPos );
		Set<BlockPos> plates = new HashSet<>();
		plates.add( this.panelPos );
		// run doubles as the breadth-first queue: index walks it while new plates are appended.
		// The size limit is checked only before each plate is expanded.
		for ( int index = 0; index < run.size() && run.size() < MAX_RUN; index++ ) {
			PanelPlateSurface offset = run.get( index );
			for ( int[] step : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } } ) { // right, left, up, down
				// Steps a full plate width or height from the centre, where a same-sized
				// neighbour's centre would sit.
				Vector3d probe = offset.center.func_178787_e( offset.getRight().func_186678_a( step[0] * offset.halfRight * 2.0 ) ).func_178787_e( offset.getUp().func_186678_a( step[1] * offset.halfUp * 2.0 ) );
				for ( BlockPos pos : candidates( new BlockPos( probe ) ) ) {
					// seen.add runs first, so each cell is looked up once whether or not it holds
					// a panel. The immutable copy keeps the set key from changing.
					if ( seen.add( pos.func_185334_h() ) && world.func_180495_p( pos ).func_177230_c() instanceof AnimatedPanelBlock ) {
						PanelPlateSurface other = face( world, pos );
						if ( other != null && offset.abuts( other ) && plates.add( other.panelPos.func_185334_h() ) )
							run.add( other );
					}
				}
			}
		}
		return run;
	}

	/** True when the two plates share a plane and touch edge to edge. */
	boolean abuts( PanelPlateSurface other ) {
		// A squared distance above 1.0E-4 between unit normals means they differ by more than
		// 0.01.
		if ( other.normal.func_72436_e( this.normal ) > 1.0E-4 ) // Same facing required.
			return false;
		Vector3d offset = other.center.func_178788_d( this.center );
		if ( Math.abs( offset.func_72430_b( this.normal ) ) > PLANE_TOLERANCE ) // Same plane required.
			return false;
		double across = offset.func_72430_b( this.getRight() );
		double along = offset.func_72430_b( this.getUp() );
		// Edges meet on one axis while centres line up on the other. Two half-block plates 1.0
		// apart to the right match near(1.0, 0.5 + 0.5) with along near zero.
		return ( near( Math.abs( across ), this.halfRight + other.halfRight ) && Math.abs( along ) < PLANE_TOLERANCE ) || ( near( Math.abs( along ), this.halfUp + other.halfUp ) && Math.abs( across ) < PLANE_TOLERANCE );
	}

	private static boolean near( double value, double wanted ) {
		return Math.abs( value - wanted ) < EDGE_TOLERANCE;
	}

	/**
	 * The extent this plate actually has: its own plus everything it is joined
	 * to, measured from its centre.
	 */
	public double[] reach( World world ) {
		double right = this.halfRight;
		double up = this.halfUp;
		for ( PanelPlateSurface other : this.joined( world ) ) {
			Vector3d offset = other.center.func_178788_d( this.center );
			// Each joined plate widens the reach to its far edge. A neighbour one block to the
			// right with half extent 0.5 gives 1.0 + 0.5 = 1.5.
			right = Math.max( right, Math.abs( offset.func_72430_b( this.getRight() ) ) + other.halfRight );
			up = Math.max( up, Math.abs( offset.func_72430_b( this.getUp() ) ) + other.halfUp );
		}
		return new double[] { right, up };
	}

	/** Snaps a point to the half-block lattice within the plate's own rectangle. Normal component is ignored. */
	public Vector3d snap( Vector3d point ) {
		return this.snap( point, this.halfRight, this.halfUp );
	}

	/** Snaps a point to the half-block lattice within the plate's joined rectangle. */
	public Vector3d snap( World world, Vector3d point ) {
		double[] reach = this.reach( world );
		return this.snap( point, reach[0], reach[1] );
	}

	private Vector3d snap( Vector3d point, double roomRight, double roomUp ) {
		Vector3d offset = point.func_178788_d( this.center );
		return this.pointAt( step( offset.func_72430_b( this.getRight() ), roomRight ), step( offset.func_72430_b( this.getUp() ), roomUp ) );
	}

	/** Where a point sits on the half-block lattice around the centre, right then up. */
	public int[] stepOf( Vector3d point ) {
		Vector3d offset = point.func_178788_d( this.center );
		// Unlike snap this is unclamped: it rounds to the nearest half block, so 0.74 blocks right
		// is step 1.
		return new int[] { (int) Math.round( offset.func_72430_b( this.getRight() ) * 2 ), (int) Math.round( offset.func_72430_b( this.getUp() ) * 2 ) };
	}

	/** The point a lattice step lands on - the normal component is dropped. */
	public Vector3d pointAt( int right, int up ) {
		return this.center.func_178787_e( this.getRight().func_186678_a( right / 2.0 ) ).func_178787_e( this.getUp().func_186678_a( up / 2.0 ) );
	}

	/** Rounds an offset to half-block steps, clamped to the room the given half extent leaves. */
	private static int step( double offset, double half ) {
		// room is how many half steps the point may move from the centre while staying half a
		// block inside the edge. Half 1.0 gives room 1, so offsets clamp to -1..1, at most half a
		// block. Half 0.5 gives room 0, so every point snaps to the centre.
		int room = (int) Math.round( ( half - STAND_OFF ) * 2 );
		return Math.max( -room, Math.min( room, (int) Math.round( offset * 2 ) ) );
	}

	/** The square whose centre the point lies on, or -1 when it matches none. */
	public int squareAt( Vector3d point ) {
		for ( int square = 0; square < this.squareCenters.length; square++ )
			if ( this.squareCenters[square].func_72436_e( point ) < 1.0E-6 )
				return square;
		return -1;
	}

	/** Where segment [from, to] crosses the plane, or null while it does not reach it. */
	public Vector3d intersect( Vector3d from, Vector3d to ) {
		Vector3d along = to.func_178788_d( from );
		double slope = along.func_72430_b( this.normal );
		if ( Math.abs( slope ) < 1.0E-6 ) // Parallel to the face: nothing to land on here.
			return null;
		// distance is the fraction of the segment covered when it meets the plane. With an upward
		// normal, going from one block above to one block below gives -1 / -2 = 0.5. Values
		// outside 0..1 mean the plane lies before from or past to; both ends count.
		double distance = this.center.func_178788_d( from ).func_72430_b( this.normal ) / slope;
		return distance < 0 || distance > 1 ? null : from.func_178787_e( along.func_186678_a( distance ) );
	}

	/**
	 * The plate the segment [from, to] crosses nearest to from, looked up
	 * around the cell the movement stopped in.
	 */
	public static PanelPlateSurface under( World world, Vector3d from, Vector3d to, BlockPos stoppedIn ) {
		if ( world == null || stoppedIn == null )
			return null;
		PanelPlateSurface best = null;
		double nearest = Double.MAX_VALUE;
		Set<BlockPos> asked = new HashSet<>();
		for ( BlockPos pos : candidates( stoppedIn ) ) {
			if ( !asked.add( pos.func_185334_h() ) || !( world.func_180495_p( pos ).func_177230_c() instanceof AnimatedPanelBlock ) )
				continue;
			PanelPlateSurface plate = face( world, pos );
			if ( plate == null )
				continue;
			Vector3d on = plate.intersect( from, to );
			if ( on == null || !plate.covers( on ) )
				continue;
			// This is the squared distance from from, so the plate the segment meets first wins.
			double away = on.func_72436_e( from );
			if ( away < nearest ) {
				nearest = away;
				best = plate;
			}
		}
		return best;
	}

	/**
	 * The plate covering the point whose plane lies closest to it, within
	 * tolerance; ties go to the first candidate found.
	 */
	public static PanelPlateSurface at( World world, Vector3d point ) {
		if ( world == null || point == null )
			return null;
		BlockPos cell = new BlockPos( point );
		PanelPlateSurface best = null;
		// Starting nearest at PLANE_TOLERANCE admits only planes within 1/20 block. The strict <
		// keeps the first of equally near candidates.
		double nearest = PLANE_TOLERANCE;
		Set<BlockPos> asked = new HashSet<>();
		for ( BlockPos pos : candidates( cell ) ) {
			if ( !asked.add( pos.func_185334_h() ) || !( world.func_180495_p( pos ).func_177230_c() instanceof AnimatedPanelBlock ) )
				continue;
			PanelPlateSurface surface = face( world, pos );
			if ( surface == null )
				continue;
			double off = surface.offPlane( point );
			if ( off < nearest && surface.covers( point ) ) {
				nearest = off;
				best = surface;
			}
		}
		return best;
	}

	/**
	 * Cells whose plate could cover a point in the given cell: the cell, its
	 * neighbours and their neighbours, plus panels that could reach any of the
	 * first seven.
	 */
	static Iterable<BlockPos> candidates( BlockPos cell ) {
		// The LinkedHashSet drops repeats and keeps insertion order, which decides ties in
		// at(World, Vector3d).
		Set<BlockPos> out = new LinkedHashSet<>();
		for ( BlockPos near : withFaces( cell ) ) { // This cell and its six neighbours.
			for ( BlockPos closer : withFaces( near ) )
				out.add( closer );
			for ( BlockPos far : AnimatedPanelBlock.panelsThatCouldReach( near ) )
				out.add( far );
		}
		return out;
	}

	private static List<BlockPos> withFaces( BlockPos cell ) {
		List<BlockPos> out = new ArrayList<>( 7 );
		out.add( cell );
		for ( Direction direction : Direction.values() )
			out.add( cell.func_177972_a( direction ) );
		return out;
	}

	/** Distance of the point off the plate's plane, in blocks. */
	private double offPlane( Vector3d point ) {
		return Math.abs( point.func_178788_d( this.center ).func_72430_b( this.normal ) );
	}

	/** True when the point lies within the plate's rectangle, give or take the tolerance. */
	public boolean covers( Vector3d point ) {
		Vector3d offset = point.func_178788_d( this.center );
		return Math.abs( offset.func_72430_b( this.getRight() ) ) <= this.halfRight + PLANE_TOLERANCE && Math.abs( offset.func_72430_b( this.getUp() ) ) <= this.halfUp + PLANE_TOLERANCE;
	}

	/** The surface for one square, or null when the panel is gone. */
	public static PanelPlateSurface of( World world, BlockPos panelPos, int square ) {
		if ( world == null || panelPos == null )
			return null;
		BlockState state = world.func_180495_p( panelPos );
		if ( !( state.func_177230_c() instanceof AnimatedPanelBlock ) )
			return null;
		AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
		BlockPos originPos = block.getPanelOrigin( state, panelPos );
		// Reuses the state already read when the position is its own origin.
		BlockState originState = originPos.equals( panelPos ) ? state : world.func_180495_p( originPos );
		if ( !( originState.func_177230_c() instanceof AnimatedPanelBlock ) )
			return null;
		AnimatedPanelTileEntity panel = AnimatedPanelBlock.getPanel( world, originPos );
		PanelAnimationMode mode = panel == null ? ( (AnimatedPanelBlock) originState.func_177230_c() ).defaultAnimationMode() : panel.getAnimationMode();
		// Without a tile entity, fall back to the block's default mode and direction.
		return at( originState, originPos, mode, panel == null ? PanelDeployDirection.getDefault() : panel.getDeployDirection(), square );
	}

	static PanelPlateSurface at( BlockState originState, BlockPos originPos, PanelAnimationMode mode, PanelDeployDirection direction, int square ) {
		PanelAnimationMode.Pose pose = mode.getPose( (Boolean) originState.func_177229_b( AnimatedPanelBlock.EXTENDED ) );
		// Clamped to the family's screen count, so in a one-screen family square 1 becomes square
		// 0 and face() collapses to a single square.
		square = Math.max( 0, Math.min( mode.getFamily().getScreenCount() - 1, square ) );
		double[][] sheet = pose.getSheet();
		if ( sheet.length == 0 )
			return housing( originPos, originState, square );
		double[] row = sheet[Math.max( 0, Math.min( sheet.length - 1, square ) )];
		// The deploy direction's quarter turns and the block's ROTATION add up.
		int turns = mode.getEffectiveDirection( direction ).getQuarterTurns() + originState.func_177229_b( AnimatedPanelBlock.ROTATION ).intValue();
		Direction facing = originState.func_177229_b( AnimatedPanelBlock.FACING );
		return new PanelPlateSurface( originPos, square, point( originPos, AnimatedPanelBlock.turnPoint( new double[] { row[0], row[1], row[2] }, turns, facing ) ), direction( row, turns, facing ) );
	}

	/** A face on the housing itself, used when the pose has no sheet. */
	private static PanelPlateSurface housing( BlockPos originPos, BlockState state, int square ) {
		Direction facing = state.func_177229_b( AnimatedPanelBlock.FACING );
		Direction up = TallPanelBlock.upward( state );
		Vector3d normal = new Vector3d( facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e() );
		Vector3d center = new Vector3d( originPos.func_177958_n() + 0.5, originPos.func_177956_o() + 0.5, originPos.func_177952_p() + 0.5 ).func_178787_e( normal.func_186678_a( STAND_OFF ) );
		if ( square > 0 ) // Square 0 is at the origin; every later square sits one block further along the housing's up axis.
			center = center.func_72441_c( up.func_82601_c(), up.func_96559_d(), up.func_82599_e() );
		return new PanelPlateSurface( originPos, square, center, normal );
	}

	/** Sheet coordinates (pixel units from the panel origin corner) to world space. */
	private static Vector3d point( BlockPos originPos, double[] turned ) {
		// Sheet coordinates are in sixteenths of a block, so (8, 16, 8) lands at origin + (0.5, 1,
		// 0.5).
		return new Vector3d( originPos.func_177958_n() + turned[0] / 16.0, originPos.func_177956_o() + turned[1] / 16.0, originPos.func_177952_p() + turned[2] / 16.0 );
	}

	/** The row's normal vector, turned into world terms. */
	private static Vector3d direction( double[] row, int turns, Direction facing ) {
		// Turning the origin too and subtracting cancels any shift turnPoint applies, leaving only
		// the rotation of the normal.
		double[] from = AnimatedPanelBlock.turnPoint( new double[] { 0, 0, 0 }, turns, facing );
		double[] to = AnimatedPanelBlock.turnPoint( new double[] { row[3], row[4], row[5] }, turns, facing );
		return new Vector3d( to[0] - from[0], to[1] - from[1], to[2] - from[2] ).func_72432_b();
	}

}
