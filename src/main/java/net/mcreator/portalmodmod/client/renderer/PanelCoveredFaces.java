package net.mcreator.portalmodmod.client.renderer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.CoveringFamily;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import software.bernie.geckolib3.geo.render.built.GeoQuad;
import software.bernie.geckolib3.geo.render.built.GeoVertex;

/**
 * Tells, per quad of one drawn piece, how the world covers the block face the quad lies on.
 * Answers are cached per side and block; {@link #near} only creates a checker when cover
 * pieces are in or around the render box.
 */
final class PanelCoveredFaces {
	/** How far a vertex may lie off the nearest whole-block plane and still count as on it. */
	private static final double ON_PLANE = 0.001;

	/** How closely the normal must run along one axis for the quad to count as a block face. */
	private static final double ALONG_AXIS = 0.99;

	private final World world;
	private final PanelWorldLight worldLight;
	/** Cover answers per facing index, keyed by the block the face looks into. */
	private final Map<BlockPos, CoveringFaceCulling.Cover>[] answers = new Map[6];

	private PanelCoveredFaces(World world, PanelWorldLight worldLight) {
		this.world = world;
		this.worldLight = worldLight;
	}

	/** The check for this frame, or null when there is no world, the world light is inactive, or
	 *  no cover piece lies in or one block around the render box. */
	@Nullable
	static PanelCoveredFaces near(@Nullable World world, AxisAlignedBB renderBox, PanelWorldLight worldLight) {
		if (world == null || !worldLight.isActive()) return null;
		// Rounding the minimum down minus one and the maximum up widens the scan. For example, x
		// from 0.2 to 1.5 scans blocks -1 through 2.
		int ox = MathHelper.func_76128_c(renderBox.field_72340_a) - 1,
			oy = MathHelper.func_76128_c(renderBox.field_72338_b) - 1,
			oz = MathHelper.func_76128_c(renderBox.field_72339_c) - 1;
		int sx = MathHelper.func_76143_f(renderBox.field_72336_d),
			sy = MathHelper.func_76143_f(renderBox.field_72337_e),
			sz = MathHelper.func_76143_f(renderBox.field_72334_f);
		BlockPos.Mutable cursor = new BlockPos.Mutable();
		// The scan stops at the first cover piece found; without one it visits every block in the
		// widened box.
		for (int x = ox; x <= sx; x++) for (int y = oy; y <= sy; y++) for (int z = oz; z <= sz; z++) {
			if (CoveringFamily.pieceOf(world.func_180495_p(cursor.func_181079_c(x, y, z)).func_177230_c()) != null)
				return new PanelCoveredFaces(world, worldLight);
		}
		return null;
	}

	/** How the world covers this quad; NONE unless it lies on a whole-block face. */
	CoveringFaceCulling.Cover classify(GeoQuad quad, Matrix4f pose, Vector3f viewNormal) {
		// The normal is turned into the world light's local frame before its direction is read.
		Vector3f normal = viewNormal.func_229195_e_(); // a copy, so the caller's normal stays untouched
		Matrix3f toLocalNormal = worldLight.getToLocalNormal();
		normal.func_229188_a_(toLocalNormal);
		double length = MathHelper.func_76129_c(normal.func_195899_a() * normal.func_195899_a()
				+ normal.func_195900_b() * normal.func_195900_b() + normal.func_195902_c() * normal.func_195902_c());
		// A near-zero normal has no usable direction and would make the axis ratio below
		// meaningless.
		if (length < 1.0E-4) return CoveringFaceCulling.Cover.NONE;
		Direction dir = Direction.func_176737_a(normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
		Direction.Axis axis = dir.func_176740_k();
		// Only quads facing straight along an axis can be block faces.
		if (Math.abs(axis.func_196051_a(normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c())) / length < ALONG_AXIS) return CoveringFaceCulling.Cover.NONE;
		// All vertices must lie on one whole-block plane along that axis; their mean is the centre.
		double plane = Double.NaN, cx = 0, cy = 0, cz = 0;
		for (GeoVertex vert : quad.vertices) {
			Vector3d local = worldLight.localPoint(pose, vert);
			double c = axis.func_196051_a(local.field_72450_a, local.field_72448_b, local.field_72449_c);
			double snapped = Math.rint(c);
			// For example, a coordinate of 1.0004 snaps to plane 1 and lies 0.0004 off it, inside
			// the allowed 0.001.
			if (Math.abs(c - snapped) > ON_PLANE || (!Double.isNaN(plane) && snapped != plane)) return CoveringFaceCulling.Cover.NONE;
			plane = snapped;
			// The quarter weights assume exactly four vertices per quad.
			cx += local.field_72450_a * 0.25;
			cy += local.field_72448_b * 0.25;
			cz += local.field_72449_c * 0.25;
		}
		// The block the face looks into: its centre moved half a block along the face's normal.
		BlockPos local = worldLight.getOrigin();
		// For example, a face on plane x = 1 centred at (1, 0.5, 0.5) and facing EAST gives
		// floor(1.5), floor(0.5), floor(0.5), so the block at origin plus (1, 0, 0).
		int bx = local.func_177958_n() + MathHelper.func_76128_c(cx + dir.func_82601_c() * 0.5),
			by = local.func_177956_o() + MathHelper.func_76128_c(cy + dir.func_96559_d() * 0.5),
			bz = local.func_177952_p() + MathHelper.func_76128_c(cz + dir.func_82599_e() * 0.5);
		// Answers are cached per side and block.
		Map<BlockPos, CoveringFaceCulling.Cover> answer = answers[dir.func_176745_a()];
		if (answer == null) answer = answers[dir.func_176745_a()] = new HashMap<>();
		// Each block and side is checked against the world once for the life of this checker,
		// which near builds afresh on each call.
		return answer.computeIfAbsent(new BlockPos(bx, by, bz), backFace -> CoveringFaceCulling.coveringOver(world, backFace, dir));
	}
}
