// Stand-in for Minecraft 1.16.5's BlockPos (host, not rebuilt): only what this mod calls.
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends net.minecraft.util.math.vector.Vector3i {
	/** ZERO */
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	// toLong packs x and z in 26 bits each and y in 12 bits: x in the top bits, then z, then y.
	private static final int XZ_BITS = 26;
	private static final int Y_BITS = 12;
	private static final long XZ_MASK = (1L << XZ_BITS) - 1L;
	private static final long Y_MASK = (1L << Y_BITS) - 1L;

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	/** The block containing the point (each coordinate floored). */
	public BlockPos(double x, double y, double z) {
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	/** The block containing the point (each coordinate floored). */
	public BlockPos(Vector3d vec) {
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/** add */
	public BlockPos func_177982_a(int x, int y, int z) {
		if (x == 0 && y == 0 && z == 0) return this;
		return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	/** add */
	public BlockPos func_177971_a(Vector3i vec) {
		return func_177982_a(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p());
	}

	/** subtract */
	public BlockPos func_177973_b(Vector3i vec) {
		return func_177982_a(-vec.func_177958_n(), -vec.func_177956_o(), -vec.func_177952_p());
	}

	/** up */
	public BlockPos func_177984_a() {
		return func_177972_a(Direction.UP);
	}

	/** up */
	public BlockPos func_177981_b(int n) {
		return func_177967_a(Direction.UP, n);
	}

	/** down */
	public BlockPos func_177979_c(int n) {
		return func_177967_a(Direction.DOWN, n);
	}

	/** offset: the neighbour on the given side. */
	public BlockPos func_177972_a(Direction facing) {
		return func_177967_a(facing, 1);
	}

	/** offset: n steps towards the given side. */
	public BlockPos func_177967_a(Direction facing, int n) {
		return func_177982_a(facing.func_82601_c() * n, facing.func_96559_d() * n, facing.func_82599_e() * n);
	}

	/** toImmutable */
	public BlockPos func_185334_h() {
		return this;
	}

	/** toLong: the position packed into one long; fromLong reverses it. */
	public long func_218275_a() {
		return ((func_177958_n() & XZ_MASK) << (XZ_BITS + Y_BITS)) | ((func_177952_p() & XZ_MASK) << Y_BITS) | (func_177956_o() & Y_MASK);
	}

	/** fromLong */
	public static BlockPos func_218283_e(long packed) {
		int x = (int) (packed << 0 >> (XZ_BITS + Y_BITS));
		int z = (int) (packed << XZ_BITS >> (XZ_BITS + Y_BITS));
		int y = (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
		return new BlockPos(x, y, z);
	}

	/** getAllInBoxMutable: every position in the box spanned by the two corners, both inclusive. */
	public static Iterable<BlockPos> func_218278_a(BlockPos first, BlockPos second) {
		int minX = Math.min(first.func_177958_n(), second.func_177958_n());
		int minY = Math.min(first.func_177956_o(), second.func_177956_o());
		int minZ = Math.min(first.func_177952_p(), second.func_177952_p());
		int maxX = Math.max(first.func_177958_n(), second.func_177958_n());
		int maxY = Math.max(first.func_177956_o(), second.func_177956_o());
		int maxZ = Math.max(first.func_177952_p(), second.func_177952_p());
		List<BlockPos> all = new ArrayList<>();
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					all.add(new BlockPos(x, y, z));
				}
			}
		}
		return all;
	}

	public static class Mutable extends net.minecraft.util.math.BlockPos {
		public Mutable() {
			super(0, 0, 0);
		}

		/** setPos */
		public BlockPos.Mutable func_181079_c(int x, int y, int z) {
			setX(x);
			setY(y);
			setZ(z);
			return this;
		}

		/** setPos: the block containing the point. */
		public BlockPos.Mutable func_189532_c(double x, double y, double z) {
			return func_181079_c(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
		}

		/** toImmutable */
		@Override
		public BlockPos func_185334_h() {
			return new BlockPos(func_177958_n(), func_177956_o(), func_177952_p());
		}

		@Override
		public BlockPos func_177982_a(int x, int y, int z) {
			return new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
		}
	}
}
