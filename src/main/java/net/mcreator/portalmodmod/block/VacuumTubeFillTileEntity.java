package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/*
 * Records every tube segment that passes through this cell, each keyed by its
 * two end positions in either order, together with the union of their masks.
 * Claiming a segment again replaces its entry and leaves the others alone.
 */
public class VacuumTubeFillTileEntity extends TileEntity {
	private static final String SEGMENTS_TAG = "Segments";
	private static final String FROM_TAG = "From";
	private static final String TO_TAG = "To";
	private static final String MASK_TAG = "Mask";

	/** A segment claimed in addition to the first one */
	private static final class Claim {
		private final long from;
		private final long to;
		private final long mask;

		private Claim(long from, long to, long mask) {
			this.from = from;
			this.to = to;
			this.mask = mask;
		}

		private boolean is(long from, long to) {
			// Direction does not matter: (a, b) and (b, a) are the same segment.
			return this.from == from && this.to == to
					|| this.from == to && this.to == from;
		}
	}

	/** The first claim is held inline; further ones go to extraClaims, which is
	 * null when there are none */
	private boolean claimed;
	private long from;
	private long to;
	private long mask;
	private List<Claim> extraClaims;
	private long union;

	public VacuumTubeFillTileEntity() {
		super(PortalmodModModBlockEntities.VACUUM_TUBE_FILL.get());
	}

	/** The union of every claim's mask */
	public long getMask() {
		return union;
	}

	public boolean isEmpty() {
		return !claimed;
	}

	/**
	 * Every segment this cell belongs to, each as {from, to}.
	 */
	public List<BlockPos[]> claimedSegments() {
		// A new list on each call. It is empty when unclaimed; otherwise it holds the inline claim
		// followed by the extras.
		if (!claimed) return new ArrayList<>();
		int extra = extraClaims == null ? 0 : extraClaims.size();
		List<BlockPos[]> segments = new ArrayList<>(1 + extra);
		segments.add(new BlockPos[] {
				BlockPos.func_218283_e(from), BlockPos.func_218283_e(to) });
		if (extraClaims != null) {
			for (Claim claim : extraClaims) {
				segments.add(new BlockPos[] {
						BlockPos.func_218283_e(claim.from), BlockPos.func_218283_e(claim.to) });
			}
		}
		return segments;
	}

	/**
	 * Drop the segment's old claim (in either direction) and add the new one;
	 * a zero mask only releases it.
	 */
	public void claim(BlockPos start, BlockPos end, long mask) {
		// Releasing first means a repeated claim replaces its entry instead of adding a duplicate.
		release(start, end);
		if (mask != 0) {
			add(start.func_218275_a(), end.func_218275_a(), mask);
		}
		recombine();
	}

	/**
	 * Remove one segment's claim. Returns whether the cell is left unclaimed.
	 */
	public boolean release(BlockPos start, BlockPos end) {
		long a = start.func_218275_a();
		long b = end.func_218275_a();
		// When the inline claim goes, the last extra is promoted, so the inline slot is filled
		// whenever any claim exists.
		if (claimed && sameSegment(from, to, a, b)) {
			if (extraClaims != null && !extraClaims.isEmpty()) {
				Claim promoted = extraClaims.remove(extraClaims.size() - 1);
				from = promoted.from;
				to = promoted.to;
				mask = promoted.mask;
				if (extraClaims.isEmpty()) extraClaims = null;
			} else {
				claimed = false;
				from = 0;
				to = 0;
				mask = 0;
			}
		} else if (extraClaims != null) {
			extraClaims.removeIf(claim -> claim.is(a, b));
			if (extraClaims.isEmpty()) extraClaims = null;
		}
		recombine();
		// Also true when nothing matched and the cell was already empty.
		return !claimed;
	}

	private void add(long from, long to, long mask) {
		if (!claimed) {
			claimed = true;
			this.from = from;
			this.to = to;
			this.mask = mask;
		} else {
			// Created only on the second claim, and set back to null once emptied.
			if (extraClaims == null) extraClaims = new ArrayList<>(1);
			extraClaims.add(new Claim(from, to, mask));
		}
	}

	private static boolean sameSegment(long fromA, long toA,
			long fromB, long toB) {
		return fromA == fromB && toA == toB || fromA == toB && toA == fromB;
	}

	private void recombine() {
		// Marks dirty and, on the server, sends the cell to clients so their collision shape
		// follows.
		long result = claimed ? mask : 0;
		if (extraClaims != null) {
			for (Claim claim : extraClaims) result |= claim.mask;
		}
		union = result;
		func_70296_d();
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			BlockState state = func_195044_w();
			field_145850_b.func_184138_a(field_174879_c, state, state, 3);
		}
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT tag) {
		super.func_230337_a_(state, tag);
		claimed = false;
		from = 0;
		to = 0;
		mask = 0;
		extraClaims = null;
		// A single claim is stored as flat tags and several as a list. The flat form wins when
		// present, and having neither leaves the cell unclaimed.
		if (tag.func_74764_b(FROM_TAG) && tag.func_74764_b(TO_TAG)
				&& tag.func_74764_b(MASK_TAG)) {
			add(tag.func_74763_f(FROM_TAG), tag.func_74763_f(TO_TAG), tag.func_74763_f(MASK_TAG));
		} else {
			// Several claims are stored as a list
			ListNBT segments = tag.func_150295_c(SEGMENTS_TAG, 10);
			for (int i = 0; i < segments.size(); i++) {
				CompoundNBT saved = segments.func_150305_b(i);
				add(saved.func_74763_f(FROM_TAG), saved.func_74763_f(TO_TAG), saved.func_74763_f(MASK_TAG));
			}
		}
		// Loading only recomputes the union. It neither marks dirty nor sends an update.
		recombineWithoutUpdate();
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT tag) {
		super.func_189515_b(tag);
		// An unclaimed cell writes no claim tags.
		if (!claimed) return tag;
		if (extraClaims == null) {
			tag.func_74772_a(FROM_TAG, from);
			tag.func_74772_a(TO_TAG, to);
			tag.func_74772_a(MASK_TAG, mask);
			return tag;
		}
		ListNBT segments = new ListNBT();
		writeClaim(segments, from, to, mask);
		for (Claim claim : extraClaims) {
			writeClaim(segments, claim.from, claim.to, claim.mask);
		}
		tag.func_218657_a(SEGMENTS_TAG, segments);
		return tag;
	}

	private static void writeClaim(ListNBT segments, long from, long to, long mask) {
		CompoundNBT span = new CompoundNBT();
		span.func_74772_a(FROM_TAG, from);
		span.func_74772_a(TO_TAG, to);
		span.func_74772_a(MASK_TAG, mask);
		segments.add(span);
	}

	/** Like {@link #recombine}, without marking dirty or sending a block update; used while loading */
	private void recombineWithoutUpdate() {
		long result = claimed ? mask : 0;
		if (extraClaims != null) {
			for (Claim claim : extraClaims) result |= claim.mask;
		}
		union = result;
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
		func_230337_a_(func_195044_w(), packet.func_148857_g());
	}
}
