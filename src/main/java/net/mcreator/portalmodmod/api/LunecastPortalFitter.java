package net.mcreator.portalmodmod.api;

import java.util.List;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.OrthonormalBasis;
import net.portalmod.common.sorted.portal.PortalPlacer;
import net.portalmod.core.math.AABBUtil;
import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;

/**
 * Fits a lunecast portal around the world collision it was fired into, by
 * translating it in the plane of its face until the portal footprint is clear.
 *
 * The collision data comes from {@link PortalPlacer#getCollision}.
 */
public final class LunecastPortalFitter {
   private LunecastPortalFitter() {
   }
	
   private static final int REACH = 16;
   private static final double TEXEL = 1.0 / 16.0;
   
   /**
    * Moves the given position to the fitted portal origin, in the plane of the
    * given face: the impact snapped to a 1/16 block grid when that fits,
    * otherwise the nearest in-plane grid offset, within 16 steps along each
    * axis, at which the footprint clears every collision box. When nothing
    * fits, the position is left untouched and the failure is logged.
    */
   public static void fit(World world, Vec3 position, Direction face, Direction up) {
	   Vec3 fvec = new Vec3(face);
	   Vec3 uvec = new Vec3(up);
	   // right = up × face. Together with up this gives the in-plane axes of the change of basis.
	   Vec3 r = uvec.clone().cross(fvec);
	   Mat4 mat = (new OrthonormalBasis(r, uvec)).getChangeOfBasisFromCanonicalMatrix();
	   
	   // Snap to a 1/16 block grid.
	   Vec3 rounded = position.clone().mul(16.0D).round().div(16.0D);
	   
	   // Check snapped-location against world collision boxes.
	   VoxelShape voxelshape = PortalPlacer.getCollision(world, face, rounded, mat, true);
	   List<AxisAlignedBB> cols = voxelshape.func_197756_d();
	   // No collision at the snapped point means the snapped point is used as is.
	   if (cols.isEmpty()) {
		   assign(position, rounded.to3d());
		   return;
	   }
	   
	   // Brute force search the in-plane grid around the snapped position for the
	   // nearest offset whose portal box does not collide with the collision boxes.
	   AxisAlignedBB tpl = AABBUtil.transform((new AxisAlignedBB(-0.5D, -1.0D, 0.0D, 0.5D, 1.0D, 1.0D / 16.0D)), mat)
			   .func_191194_a(rounded.to3d()).func_186664_h(0.001D);
	   Vector3d du = (new Vector3d(uvec.x, uvec.y, uvec.z)).func_186678_a(1.0D / 16.0D);
	   Vector3d dr = (new Vector3d(r.x, r.y, r.z)).func_186678_a(1.0D / 16.0D);
	   Vector3d best = null;
	   int bestDist = Integer.MAX_VALUE;
	   // Tries 33 × 33 = 1089 offsets, up to 1 block (16 × 1/16) each way along up and right.
	   // Equal squared distances keep the first match found.
	   for(int i = -16; i <= 16; ++i) {
		   for(int j = -16; j <= 16; ++j) {
			   int dist = i * i + j * j;
			   if (dist >= bestDist)
				   continue;
			   Vector3d offset = du.func_186678_a((double) i).func_178787_e(dr.func_186678_a((double) j));
		       AxisAlignedBB pAABB = tpl.func_191194_a(offset);
		       // The face-normal axis is left out of the comparison, so any obstacle whose
		       // in-plane extent overlaps the portal blocks it, at whatever depth.
		       if (fits(pAABB, cols, face.func_176740_k())) {
		    	   best = offset;
		           bestDist = dist;
		       }
		   }
	   }

	   if (best == null) {
		   StringBuilder sb = new StringBuilder();
		   // The log lists at most 12 boxes, with ", ..." marking the rest.
		   for(int i = 0; i < cols.size() && i < 12; i++) {
			   sb.append(i == 0 ? "" : ", ").append(cols.get(i));
		   }
		   PortalmodModMod.LOGGER.info("portal-fit: no fit at {} face {} up {}; portal box {}; {} obstacle boxes: [{}{}]",
				   rounded.to3d(), face, up, tpl, cols.size(), sb, cols.size() > 12 ? ", ..." : "");
		   // The position is left unchanged on failure.
		   return;
	   }
	   // Writes into the caller's Vec3 rather than returning a new value.
	   assign(position, rounded.to3d().func_178787_e(best));
   }

   private static void assign(Vec3 position, Vector3d to) {
      position.x = to.field_72450_a;
      position.y = to.field_72448_b;
      position.z = to.field_72449_c;
   }
   
   private static boolean fits(AxisAlignedBB bb, List<AxisAlignedBB> bbs, Direction.Axis ignore) {
      for (AxisAlignedBB obstacle : bbs) {
         if (overlapsAcross(bb, obstacle, ignore))
            return false;
      }
      return true;
   }

   private static boolean overlapsAcross(AxisAlignedBB bb, AxisAlignedBB obstacle, Direction.Axis ignore) {
      // Strict comparisons on every axis, so edges that only touch do not count as an overlap.
      if (ignore != Direction.Axis.X && (bb.field_72336_d <= obstacle.field_72340_a || bb.field_72340_a >= obstacle.field_72336_d)) return false;
      if (ignore != Direction.Axis.Y && (bb.field_72337_e <= obstacle.field_72338_b || bb.field_72338_b >= obstacle.field_72337_e)) return false;
      return ignore == Direction.Axis.Z || bb.field_72334_f > obstacle.field_72339_c && bb.field_72339_c < obstacle.field_72334_f;
   }
}
