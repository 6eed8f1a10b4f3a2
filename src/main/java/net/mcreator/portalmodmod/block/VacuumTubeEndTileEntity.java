package net.mcreator.portalmodmod.block;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/*
 * The tile entity shared by tube ends. It holds the tubes leaving this end
 * (up to {@link #maxTubes}), each as a side plus the partner's position, and
 * caches the splines drawn to them.
 *
 * One physical segment is stored by both endpoints. It is drawn by the
 * endpoint with the smaller block position.
 */
public abstract class VacuumTubeEndTileEntity extends TileEntity implements TubeEnd {
	private static final String TUBES_TAG = "Tubes";
	private static final String SIDE_TAG = "Side";
	private static final String PARTNER_TAG = "Partner";
	private static final String HANDLE_TAG = "Handle";
	private static final String HANDLE_FRONT_TAG = "HandleFront";
	private static final String HANDLE_BACK_TAG = "HandleBack";

	/**
	 * The tubes leaving this end, by side. {@link #partners} mirrors its values.
	 */
	private final Map<Direction, BlockPos> tubes = new EnumMap<>(Direction.class);
	private final Set<BlockPos> partners = new LinkedHashSet<>();
	/**
	 * Handed out by getPartners as a read-only live view, so callers see later additions and
	 * removals without a copy.
	 */
	private final Set<BlockPos> partnerView = Collections.unmodifiableSet(partners);
	/**
	 * The handle of the facing side and the one shared by every other side;
	 * -1 when unset
	 */
	private float frontHandle = -1.0F;
	private float backHandle = -1.0F;
	private AxisAlignedBB renderBounds;
	/** The last facing read from the block state, kept for when the state is no longer a tube end */
	private Direction facing;
	/**
	 * Per-partner cache. It is emptied with splineSignatures by changed() and on load, and an
	 * entry is reused only while its signature matches.
	 */
	private final Map<BlockPos, TubeSpline> splines = new HashMap<>();
	private final Map<BlockPos, Long> splineSignatures = new HashMap<>();
	/**
	 * World game time before which getRenderBoundingBox does not retry incomplete bounds.
	 */
	private long boundsRetryAt;
	static final double ART_MARGIN = 0.5;

	protected VacuumTubeEndTileEntity(TileEntityType<?> type) {
		super(type);
	}

	@Override
	public BlockPos getTubePos() {
		return field_174879_c;
	}

	@Override
	public World getTubeWorld() {
		return field_145850_b;
	}

	@Override
	public Direction getTubeFacing() {
		BlockState state = func_195044_w();
		if (state.func_177230_c() instanceof VacuumTubeEndBlock) {
			facing = state.func_177229_b(VacuumTubeEndBlock.FACING);
		}
		// NORTH is returned only until a tube-end state has been read once.
		return facing == null ? Direction.NORTH : facing;
	}

	@Override
	public Map<Direction, BlockPos> getTubes() {
		return Collections.unmodifiableMap(tubes);
	}

	@Override
	public Set<BlockPos> getPartners() {
		return this.partnerView;
	}

	@Override
	public Direction sideOf(BlockPos partner) {
		for (Map.Entry<Direction, BlockPos> tube : tubes.entrySet()) {
			if (tube.getValue().equals(partner)) return tube.getKey();
		}
		return null;
	}

	@Override
	public boolean addTube(Direction side, BlockPos partner) {
		// Refuses, with no change, a non-tube side, a side already in use, a full end, or a
		// partner already linked on another side.
		if (!isTubeSide(side) || tubes.containsKey(side) || tubes.size() >= maxTubes()
				|| tubes.containsValue(partner)) return false;
		// Kept as an immutable position because it becomes a map value and a set key.
		partner = partner.func_185334_h();
		tubes.put(side, partner);
		partners.add(partner);
		changed();
		return true;
	}

	@Override
	public boolean removeTube(BlockPos partner) {
		Direction side = sideOf(partner);
		if (side == null) return false;
		tubes.remove(side);
		partners.remove(partner);
		changed();
		return true;
	}

	@Override
	public float getHandle(Direction side) {
		// Every side other than the facing shares backHandle. -1 means unset.
		return side == getTubeFacing() ? frontHandle : backHandle;
	}

	@Override
	public void setHandle(Direction side, float handle) {
		if (side == getTubeFacing()) frontHandle = handle;
		else backHandle = handle;
		changed();
	}

	protected void changed() {
		// Any change to tubes or handles invalidates bounds and splines. On the server, the block
		// update then lets clients receive the new tile data.
		renderBounds = null;
		this.splines.clear();
		this.splineSignatures.clear();
		func_70296_d();
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			BlockState state = func_195044_w();
			field_145850_b.func_184138_a(field_174879_c, state, state, 3);
		}
	}

	@Override
	public void onLoad() {
		super.onLoad();
		// Links are registered again on the server each time the end loads, so they exist again
		// after a reload.
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			for (BlockPos partner : tubes.values()) {
				TubeLinks.link(field_145850_b, field_174879_c, partner);
			}
		}
	}

	@Override
	public void func_145843_s() {
		// Leaves TubeLinks before the tile goes, on the server only, mirroring onLoad.
		if (field_145850_b != null && !field_145850_b.field_72995_K) TubeLinks.unload(field_145850_b, field_174879_c);
		super.func_145843_s();
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		renderBounds = null;
		this.splines.clear();
		this.splineSignatures.clear();
		// Cleared first so a reload or sync packet replaces the tube list instead of merging into
		// it.
		tubes.clear();
		partners.clear();
		ListNBT list = nbt.func_150295_c(TUBES_TAG, 10);
		for (int i = 0; i < list.size(); i++) {
			CompoundNBT tag = list.func_150305_b(i);
			Direction side = Direction.func_82600_a(tag.func_74771_c(SIDE_TAG));
			BlockPos partner = BlockPos.func_218283_e(tag.func_74763_f(PARTNER_TAG));
			tubes.put(side, partner);
			partners.add(partner);
		}
		// An older single Handle tag fills both handles when the split tags are missing. With none
		// of these tags, both handles stay -1.
		float legacy = nbt.func_74764_b(HANDLE_TAG) ? nbt.func_74760_g(HANDLE_TAG) : -1.0F;
		frontHandle = nbt.func_74764_b(HANDLE_FRONT_TAG) ? nbt.func_74760_g(HANDLE_FRONT_TAG) : legacy;
		backHandle = nbt.func_74764_b(HANDLE_BACK_TAG) ? nbt.func_74760_g(HANDLE_BACK_TAG) : legacy;
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		// Nothing is written when there are no tubes. Reading a missing list gives an empty one.
		if (!tubes.isEmpty()) {
			ListNBT list = new ListNBT();
			for (Map.Entry<Direction, BlockPos> tube : tubes.entrySet()) {
				CompoundNBT tag = new CompoundNBT();
				tag.func_74774_a(SIDE_TAG, (byte) tube.getKey().func_176745_a());
				tag.func_74772_a(PARTNER_TAG, tube.getValue().func_218275_a());
				list.add(tag);
			}
			nbt.func_218657_a(TUBES_TAG, list);
		}
		// An unset handle of -1 is not written, and it reads back as -1.
		if (frontHandle != -1.0F) nbt.func_74776_a(HANDLE_FRONT_TAG, frontHandle);
		if (backHandle != -1.0F) nbt.func_74776_a(HANDLE_BACK_TAG, backHandle);
		return nbt;
	}

	/** The tube's reach plus the art margin, used to pad the spline bounds */
	static final double TUBE_RADIUS = TubeProfile.reach() + ART_MARGIN;

	/**
	 * Ticks to wait before retrying bounds that could not be completed
	 */
	private static final int BOUNDS_RETRY_TICKS = 20;

	/**
	 * Covers the spline of every segment this end draws. Cached once every
	 * spline resolves; otherwise the block box is returned until
	 * {@link #BOUNDS_RETRY_TICKS} have passed
	 */
	public AxisAlignedBB getRenderBoundingBox() {
		if (renderBounds != null) return renderBounds;
		// While a retry is pending, only the block box is returned. For example, a miss at game
		// time 100 holds until 120.
		if (field_145850_b != null && field_145850_b.func_82737_E() < boundsRetryAt) {
			return new AxisAlignedBB(field_174879_c);
		}
		AxisAlignedBB bounds = new AxisAlignedBB(field_174879_c);
		boolean whole = true;
		for (BlockPos partner : tubes.values()) {
			// Segments drawn by the partner add nothing here.
			if (!ownsSegmentTo(partner)) continue;
			TubeSpline spline = splineTo(partner);
			if (spline == null) {
				whole = false;
				continue;
			}
			bounds = bounds.func_111270_a(spline.bounds(TUBE_RADIUS));
		}
		// Partial bounds are returned but not cached, so a later call can take in the missing
		// splines.
		if (whole) renderBounds = bounds;
		else if (field_145850_b != null) boundsRetryAt = field_145850_b.func_82737_E() + BOUNDS_RETRY_TICKS;
		return bounds;
	}

	/**
	 * A segment stored by two endpoints draws once, from the smaller endpoint
	 * position; a partner that does not draw leaves it to this end
	 */
	public static boolean ownsSegment(BlockPos self, BlockPos partner, boolean partnerDraws) {
		// Both ends compare the same two positions, so when both are tube-end tiles exactly one of
		// them draws. If partnerDraws is false, this end draws whatever the order.
		return !partnerDraws || self.compareTo(partner) < 0;
	}

	public boolean ownsSegmentTo(BlockPos partner) {
		return field_145850_b != null && ownsSegment(field_174879_c, partner,
				TubeEnds.at(field_145850_b, partner) instanceof VacuumTubeEndTileEntity);
	}

	/**
	 * The squared view distance, measured to the furthest point of the render bounds
	 * rather than to the block
	 */
	public double func_145833_n() {
		double view = viewDistanceFor(field_174879_c, getRenderBoundingBox());
		return view * view;
	}

	/** Base view distance added to the bounds' reach */
	static final double VIEW_SLACK = 64;

	/**
	 * The furthest the bounds strays from the anchor's block centre, added to
	 * {@link #VIEW_SLACK}
	 */
	static double viewDistanceFor(BlockPos anchor, AxisAlignedBB bounds) {
		// On each axis, the larger distance from the anchor's block centre to either face.
		// Example: anchor (0,0,0) and bounds (-2,0,0)-(1,1,1) give dx 2.5, dy 0.5, dz 0.5, so the
		// result is 64 + √6.75 ≈ 66.6.
		double dx = Math.max(anchor.func_177958_n() + 0.5 - bounds.field_72340_a, bounds.field_72336_d - (anchor.func_177958_n() + 0.5));
		double dy = Math.max(anchor.func_177956_o() + 0.5 - bounds.field_72338_b, bounds.field_72337_e - (anchor.func_177956_o() + 0.5));
		double dz = Math.max(anchor.func_177952_p() + 0.5 - bounds.field_72339_c, bounds.field_72334_f - (anchor.func_177952_p() + 0.5));
		return VIEW_SLACK + Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	/**
	 * The spline towards one partner, or null while that partner is not a tube
	 * end. It is cached against a signature of both ends' sides and handles
	 * and rebuilt when that changes. Nulls are not cached
	 */
	@Nullable
	public TubeSpline splineTo(BlockPos partner) {
		if (field_145850_b == null || !tubes.containsValue(partner)) return null;
		TubeEnd other = TubeEnds.at(field_145850_b, partner);
		if (other == null) return null;
		Direction hereSide = sideOf(partner);
		Direction thereSide = other.sideOf(field_174879_c);
		// Null when either end has dropped the link.
		if (hereSide == null || thereSide == null) return null;
		long signature = signature(hereSide, getHandle(hereSide), thereSide,
				other.getHandle(thereSide));
		Long had = this.splineSignatures.get(partner);
		TubeSpline cached = this.splines.get(partner);
		if (cached != null && had != null && had == signature) return cached;
		TubeSpline spline = TubeSpline.between(field_145850_b, field_174879_c, partner);
		if (spline == null) return null;
		// A new spline can change the drawn extent, so the cached bounds are dropped.
		renderBounds = null;
		this.splines.put(partner.func_185334_h(), spline);
		this.splineSignatures.put(partner.func_185334_h(), signature);
		return spline;
	}

	/**
	 * Both ends' sides and handles shape the spline, so all of them belong to
	 * the signature
	 */
	private static long signature(Direction here, float handleHere, Direction there,
			float handleThere) {
		// handleHere fills the high 32 bits and handleThere the low 32. The mask stops a negative
		// handle, for example -1.0F as 0xBF800000, from sign-extending over the high half. Side
		// ordinals are folded in at bits 16 and 0.
		return ((long) Float.floatToIntBits(handleHere)) << 32
				^ (Float.floatToIntBits(handleThere) & 0xFFFFFFFFL)
				^ ((long) here.ordinal() << 16) ^ there.ordinal();
	}

	public CompoundNBT func_189517_E_() {
		return func_189515_b(new CompoundNBT());
	}

	public void handleUpdateTag(BlockState state, CompoundNBT tag) {
		func_230337_a_(state, tag);
	}

	public SUpdateTileEntityPacket func_189518_D_() {
		return new SUpdateTileEntityPacket(field_174879_c, 1, func_189517_E_());
	}

	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket packet) {
		// Read against the current client block state. Reading replaces all tubes and clears the
		// caches.
		func_230337_a_(func_195044_w(), packet.func_148857_g());
	}
}
