// Stand-in for the extended mod (portalmod)'s AABBUtil (host, not rebuilt): only what this mod calls.
package net.portalmod.core.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

public class AABBUtil {
	/** The box around the eight transformed corners of the box. */
	public static AxisAlignedBB transform(AxisAlignedBB box, Mat4 matrix) {
		double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY, minZ = Double.POSITIVE_INFINITY;
		double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY, maxZ = Double.NEGATIVE_INFINITY;
		for (int corner = 0; corner < 8; corner++) {
			Vec3 p = matrix.transform(new Vec3(
					(corner & 1) == 0 ? box.field_72340_a : box.field_72336_d,
					(corner & 2) == 0 ? box.field_72338_b : box.field_72337_e,
					(corner & 4) == 0 ? box.field_72339_c : box.field_72334_f));
			minX = Math.min(minX, p.x);
			minY = Math.min(minY, p.y);
			minZ = Math.min(minZ, p.z);
			maxX = Math.max(maxX, p.x);
			maxY = Math.max(maxY, p.y);
			maxZ = Math.max(maxZ, p.z);
		}
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** Every block position the box overlaps (a block the box only touches on its side is left out). */
	public static List<BlockPos> getBlocksWithin(AxisAlignedBB box) {
		int minX = MathHelper.func_76128_c(box.field_72340_a);
		int minY = MathHelper.func_76128_c(box.field_72338_b);
		int minZ = MathHelper.func_76128_c(box.field_72339_c);
		int maxX = Math.max(minX, MathHelper.func_76143_f(box.field_72336_d) - 1);
		int maxY = Math.max(minY, MathHelper.func_76143_f(box.field_72337_e) - 1);
		int maxZ = Math.max(minZ, MathHelper.func_76143_f(box.field_72334_f) - 1);
		List<BlockPos> blocks = new ArrayList<>();
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				for (int z = minZ; z <= maxZ; z++) {
					blocks.add(new BlockPos(x, y, z));
				}
			}
		}
		return blocks;
	}
}
