package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEnd;
import net.portalmod.common.sorted.portal.PortalEntity;

/**
 * The group of abutting <b>slanted plates</b> around an anchor plate that a portal
 * can be placed on.
 *
 * <p>Each slanted plate carries its own {@link SlantedPlate} frame: a centre, the
 * right/up direction of its face, and how far it extends from the centre. Two
 * plates join into one holding surface exactly when their frames line up — same
 * face direction, same half-extent, in the same plane, and offset from the anchor
 * by whole plate steps. Any misaligned neighbour stops the run.
 *
 * <p>{@link #resolvePortalPosition} turns the hit point into face-relative
 * coordinates, snaps them to a ¹⁄₁₆ grid, and picks the nearest spot inside the
 * run that is clear of other portals.
 */
public final class SlantedRun {
   /** Largest number of plates walked from the anchor in each direction. */
   private static final int MAX_SPAN = 32;
   /** Portal size in blocks. */
   private static final double WIDTH = 1.0D;
   private static final double HEIGHT = 2.0D;
   /** Slack for the portal-fit comparisons. */
   private static final double EPS = 1.0E-3D;
   /** How far a neighbour's frame may stray off the lattice before it is rejected. */
   private static final double LATTICE_EPS = 1.0E-6D;
   private final World world;
   /** The plate the run is measured from. */
   private final SlantedPlate anchor;
   /** Face-relative extent of the portal-centre envelope, in blocks. */
   private final double acrossMin;
   private final double acrossMax;
   private final double alongMin;
   private final double alongMax;

   /**
    * Assembles a run from two already-resolved envelope extents, each given as
    * {@code [min, max]}.
    */
   private SlantedRun(World world, SlantedPlate anchor, double[] across, double[] along) {
      this.world = world;
      this.anchor = anchor;
      this.acrossMin = across[0];
      this.acrossMax = across[1];
      this.alongMin = along[0];
      this.alongMax = along[1];
   }

   /**
    * Walks the lattice around {@code anchor}: first along the up axis in both
    * directions, then across, column by column, as long as every plate of the
    * column joins.
    */
   public static SlantedRun of(World world, SlantedPlate anchor) {
      // A null step means that axis can reach no neighbour, so the run stays one plate wide or
      // tall on it.
      BlockPos across = latticeStep(anchor.getRight(), 2.0D * anchor.getHalfRight());
      BlockPos up = latticeStep(anchor.getUp(), 2.0D * anchor.getHalfUp());
      // The up walk covers only the anchor's column. Every later column must join over exactly
      // minY..maxY, so the run is always a rectangle of at most 65 plates per axis.
      int maxY = 0;
      while (maxY < MAX_SPAN && joins(world, anchor, across, up, 0, maxY + 1)) {
         maxY++;
      }
      int minY = 0;
      while (minY > -MAX_SPAN && joins(world, anchor, across, up, 0, minY - 1)) {
         minY--;
      }
      int maxX = 0;
      // The first column with any non-joining plate ends the walk on that side, even if columns
      // beyond it would join.
      while (maxX < MAX_SPAN && column(world, anchor, across, up, maxX + 1, minY, maxY)) {
         maxX++;
      }
      int minX = 0;
      while (minX > -MAX_SPAN && column(world, anchor, across, up, minX - 1, minY, maxY)) {
         minX--;
      }
      // The portal centre may range over the run's extent inset by half a portal on each side.
      return new SlantedRun(world, anchor,
         centreRange(minX, maxX, anchor.getHalfRight(), 0.5D), centreRange(minY, maxY, anchor.getHalfUp(), 1.0D));
   }

   /** A run made of the given plate alone. */
   public static SlantedRun lone(World world, SlantedPlate face) {
      // With one plate, a portal fits only when halfRight is at least 0.5 and halfUp at least 1,
      // i.e. the plate is at least 1 across and 2 up.
      return new SlantedRun(world, face, centreRange(0, 0, face.getHalfRight(), 0.5D),
         centreRange(0, 0, face.getHalfUp(), 1.0D));
   }

   /** The {@code [min, max]} range of portal centres for plates {@code min..max} on one axis. */
   private static double[] centreRange(int min, int max, double halfExtent, double portalHalf) {
      // Example: plates -1..1 with halfExtent 0.5 and portalHalf 0.5 give [-1.0, 1.0]. One plate
      // with halfUp 0.5 and portalHalf 1.0 gives [0.5, -0.5], so min exceeds max and canHoldPortal
      // fails.
      return new double[] { (2 * min - 1) * halfExtent + portalHalf, (2 * max + 1) * halfExtent - portalHalf };
   }

   /** The block offset to the next plate along {@code axis}, or {@code null} when
    * it does not land on whole blocks — so the axis stays at the anchor. */
   private static BlockPos latticeStep(Vector3d axis, double width) {
      // Example: an axis of (0, 0.7071, 0.7071) times 1.4142 gives step (0, 1, 1). A step of 0.5
      // rounds to 1, misses by 0.5 and yields null.
      Vector3d step = axis.func_186678_a(width);
      long x = Math.round(step.field_72450_a);
      long y = Math.round(step.field_72448_b);
      long z = Math.round(step.field_72449_c);
      boolean snaps = !(Math.abs(step.field_72450_a - x) > LATTICE_EPS) && !(Math.abs(step.field_72448_b - y) > LATTICE_EPS)
         && !(Math.abs(step.field_72449_c - z) > LATTICE_EPS);
      // A zero step is refused too, since every index would then land on the anchor itself.
      return snaps && (x != 0L || y != 0L || z != 0L) ? new BlockPos((int) x, (int) y, (int) z) : null;
   }

   private static boolean column(World world, SlantedPlate anchor, BlockPos across, BlockPos up,
                                 int x, int minY, int maxY) {
      for (int y = minY; y <= maxY; y++) {
         if (!joins(world, anchor, across, up, x, y)) {
            return false;
         }
      }
      return true;
   }

   private static boolean joins(World world, SlantedPlate anchor, BlockPos across, BlockPos up, int x, int y) {
      // Without a step on an axis, only the anchor's own index on that axis exists.
      if (x != 0 && across == null || y != 0 && up == null) {
         return false;
      }
      BlockPos at = anchor.getOwnerPos();
      if (x != 0) {
         at = at.func_177982_a(across.func_177958_n() * x, across.func_177956_o() * x, across.func_177952_p() * x);
      }
      if (y != 0) {
         at = at.func_177982_a(up.func_177958_n() * y, up.func_177956_o() * y, up.func_177952_p() * y);
      }
      SlantedPlate plate = SlantedPlate.of(world, at);
      // The normals must be practically parallel, so a plate facing the opposite way fails.
      if (plate == null || plate.getNormal().func_72430_b(anchor.getNormal()) < 0.999999D
         || Math.abs(plate.getHalfRight() - anchor.getHalfRight()) > LATTICE_EPS
         || Math.abs(plate.getHalfUp() - anchor.getHalfUp()) > LATTICE_EPS) {
         return false;
      }
      // The neighbour's measured centre must match the position the lattice expects.
      Vector3d offset = plate.getCenter().func_178788_d(anchor.getCenter());
      return Math.abs(offset.func_72430_b(anchor.getRight()) - x * 2 * anchor.getHalfRight()) < LATTICE_EPS
         && Math.abs(offset.func_72430_b(anchor.getUp()) - y * 2 * anchor.getHalfUp()) < LATTICE_EPS
         && Math.abs(offset.func_72430_b(anchor.getNormal())) < LATTICE_EPS
         && AnimatedPanelBlock.isSlantedPlatePortalable(world, plate);
   }

   /** Whether a portal of the nominal 1x2 fits this run. */
   public boolean canHoldPortal() {
      // EPS is only slack for the float comparison.
      return acrossMin <= acrossMax + EPS && alongMin <= alongMax + EPS;
   }

   /**
    * The portal centre for {@code hit}: resolved into face-relative space, snapped
    * to a ¹⁄₁₆ grid, and moved to the nearest spot inside the run that does not
    * overlap another portal. Returns {@code null} when the run cannot hold a portal
    * or no free spot exists.
    */
   public Vector3d resolvePortalPosition(Vector3d hit, UUID gunUUID, PortalEnd end) {
      if (!this.canHoldPortal()) {
         return null;
      }
      // The hit is measured from the anchor's centre, so across and up share the envelope bounds'
      // frame.
      Vector3d offset = hit.func_178788_d(this.anchor.getCenter());
      double across = snapTexel(offset.func_72430_b(this.anchor.getRight()));
      double up = snapTexel(offset.func_72430_b(this.anchor.getUp()));
      // The reach is the largest absolute envelope bound. For example, [-1, 1] and [-0.5, 2.5]
      // give 2.5.
      List<double[]> occupied = SlantedRun.portalsInTheWay(this.world, this.anchor, gunUUID, end,
         Math.max(Math.max(Math.abs(this.acrossMin), Math.abs(this.acrossMax)), Math.max(Math.abs(this.alongMin), Math.abs(this.alongMax))));
      // A clamped range end is kept as it is, so the result need not lie on the 1/16 grid.
      double[] spot = SlantedRun.nearestFreeSpot(across, up, this.acrossMin, this.acrossMax, this.alongMin, this.alongMax, occupied);
      return spot == null ? null : this.anchor.portalPositionAt(spot[0], spot[1]);
   }

   /** Rounds to the nearest multiple of ¹⁄₁₆. */
   private static double snapTexel(double value) {
      // Example: 0.53 becomes 8.48, rounds to 8 and gives 0.5. Math.round rounds halves up, so
      // -0.03125 snaps to 0.
      return Math.round(value * 16.0D) / 16.0D;
   }

   /**
    * The in-range centre nearest {@code across}/{@code up} whose portal does not
    * overlap any {@code occupied} portal, or {@code null} when no such spot exists.
    * Candidates per axis are the aim, the range ends and the positions just clear
    * of each occupied portal, all clamped into range; ties favour the candidate
    * examined first.
    */
   private static double[] nearestFreeSpot(double across, double up, double acrossMin, double acrossMax,
                                           double alongMin, double alongMax, List<double[]> occupied) {
      List<Double> acrossSpots = new ArrayList<>();
      List<Double> upSpots = new ArrayList<>();
      // The aim is listed first on each axis, so its clamped value is examined before any other
      // candidate.
      SlantedRun.addSpot(acrossSpots, across, acrossMin, acrossMax);
      SlantedRun.addSpot(acrossSpots, acrossMin, acrossMin, acrossMax);
      SlantedRun.addSpot(acrossSpots, acrossMax, acrossMin, acrossMax);
      SlantedRun.addSpot(upSpots, up, alongMin, alongMax);
      SlantedRun.addSpot(upSpots, alongMin, alongMin, alongMax);
      SlantedRun.addSpot(upSpots, alongMax, alongMin, alongMax);
      // Candidates are every across/up pairing. With no occupied portals there are at most 3 x 3
      // of them.
      for (double[] held : occupied) {
         // Spots a full portal width or height away from the occupied centre.
         SlantedRun.addSpot(acrossSpots, held[0] - SlantedRun.WIDTH, acrossMin, acrossMax);
         SlantedRun.addSpot(acrossSpots, held[0] + SlantedRun.WIDTH, acrossMin, acrossMax);
         SlantedRun.addSpot(upSpots, held[1] - SlantedRun.HEIGHT, alongMin, alongMax);
         SlantedRun.addSpot(upSpots, held[1] + SlantedRun.HEIGHT, alongMin, alongMax);
      }
      double[] best = null;
      double bestDistance = Double.MAX_VALUE;
      for (double spotAcross : acrossSpots) {
         for (double spotUp : upSpots) {
            if (SlantedRun.blocked(spotAcross, spotUp, occupied)) {
               continue;
            }
            // Squared distance is enough for ordering, and strict < keeps the first of equal
            // candidates.
            double distance = (spotAcross - across) * (spotAcross - across) + (spotUp - up) * (spotUp - up);
            if (distance < bestDistance) {
               bestDistance = distance;
               best = new double[] { spotAcross, spotUp };
            }
         }
      }
      return best;
   }

   /** Clamps {@code spot} into the range and appends it unless it is already listed. */
   private static void addSpot(List<Double> spots, double spot, double min, double max) {
      // Clamping comes before the duplicate check, so an aim beyond the range merges with the
      // range end.
      double clamped = MathHelper.func_151237_a(spot, min, max);
      for (double seen : spots) {
         if (Math.abs(seen - clamped) < EPS) {
            return;
         }
      }
      spots.add(clamped);
   }

   /** Whether a portal at the spot would overlap an occupied portal — the bounds are
    * a hair under WIDTH and HEIGHT so exactly adjacent portals do not count. */
   private static boolean blocked(double across, double up, List<double[]> occupied) {
      for (double[] held : occupied) {
         // Example: with a portal held at (0, 0), a spot at across 1.0 passes, but across 0.99
         // with up 1.5 is blocked.
         if (Math.abs(across - held[0]) < 0.999D && Math.abs(up - held[1]) < 1.999D) {
            return true;
         }
      }
      return false;
   }

   /**
    * The face-relative centre, as {@code [across, up]}, of every portal near this
    * run and roughly in its plane, except the portal of {@code gunUUID} on
    * {@code end}.
    */
   private static List<double[]> portalsInTheWay(World world, SlantedPlate anchor, UUID gunUUID,
                                                 PortalEnd end, double reach) {
      // The cube reaches 3 blocks past the envelope's largest bound around the anchor centre.
      AxisAlignedBB around = new AxisAlignedBB(anchor.getCenter(), anchor.getCenter()).func_186662_g(reach + 2.0D + 1.0D);
      List<double[]> held = new ArrayList<>();
      for (PortalEntity neighbour : PortalEntity.getPortals(world, around,
         it -> !gunUUID.equals(it.getGunUUID()) || it.getEnd() != end)) {
         Vector3d offset = neighbour.func_174813_aQ().func_189972_c().func_178788_d(anchor.getCenter());
         // Only portals within a quarter block of the run's plane count.
         if (Math.abs(offset.func_72430_b(anchor.getNormal())) > 0.25D) {
            continue;
         }
         // The coordinates share the envelope's anchor frame, so blocked and nearestFreeSpot
         // compare them directly.
         held.add(new double[] { offset.func_72430_b(anchor.getRight()), offset.func_72430_b(anchor.getUp()) });
      }
      return held;
   }
}
