/*
 * Extends PortalGun.customClip so portal-gun rays respect this mod's platforms and deployed
 * plates. When the original clip returns a block hit on a PlatformBlock, the ray is tested again
 * against that block's shot-stopper shape, built from its MOUNT, fill, FLUSH and BEAM state. If
 * the ray misses that shape, it restarts just past the block cell by calling customClip again,
 * which re-enters this same injection and can pass through further platforms. The final hit is
 * then offered to AnimatedPanelBlock.clipDeployedPlates, whose non-null result replaces it.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PlatformBlock;
import net.mcreator.portalmodmod.block.PlatformShapes;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portalgun.PortalGun;
import net.portalmod.core.util.RayTraceContextWrapper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PortalGun.class, remap = false)
public abstract class PortalGunMixin {
	/**
	 * Distance in blocks the restart point is pushed past the exit face; it is divided by the ray
	 * length to turn it into the ray parameter t.
	 */
	private static final double PLATE_EPS = 0.0001;

	@Inject(method = "customClip", at = @At("RETURN"), cancellable = true, remap = false)
	private static void portalmodmod$clipDeployedPlates(World level, RayTraceContext context, CallbackInfoReturnable<BlockRayTraceResult> cir) {
		BlockRayTraceResult hit = portalmodmod$throughMesh(level, context, cir.getReturnValue());

		BlockRayTraceResult plate = AnimatedPanelBlock.clipDeployedPlates(level, context, hit);
		cir.setReturnValue(plate != null ? plate : hit);
	}

	// on a platform block, clips against its shot stopper shape; if that misses, continues the ray from past the block
	private static BlockRayTraceResult portalmodmod$throughMesh(World level, RayTraceContext context, BlockRayTraceResult hit) {
		// Misses and entity hits pass through untouched; only a block hit can be a platform.
		if (hit == null || hit.func_216346_c() != RayTraceResult.Type.BLOCK) return hit;
		BlockPos pos = hit.func_216350_a();
		BlockState state = level.func_180495_p(pos);
		if (!(state.func_177230_c() instanceof PlatformBlock)) return hit;

		Vector3d from = context.func_222253_b();
		Vector3d to = context.func_222250_a();
		BlockRayTraceResult solid = PlatformShapes.shotStopper(
			(Direction) state.func_177229_b((Property) PlatformBlock.MOUNT), PlatformBlock.fills(state),
			(Boolean) state.func_177229_b((Property) PlatformBlock.FLUSH), (Boolean) state.func_177229_b((Property) PlatformBlock.BEAM))
			.func_212433_a(from, to, pos);
		// A hit on the shot-stopper shape is final; only a miss lets the ray continue beyond the
		// cell.
		if (solid != null) return solid;
		Vector3d exit = portalmodmod$exitCell(from, to, pos);
		// With no exit point the ray ends inside the platform cell, so the original hit is kept.
		if (exit == null) return hit;
		RayTraceContextWrapper onward = new RayTraceContextWrapper(context);
		onward.setFrom(exit);
		onward.setTo(to);
		// The restarted ray keeps the original end point and the other context settings; only its
		// start moves forward along the same segment.
		return PortalGun.customClip(level, onward);
	}

	// point just past where the ray leaves the block cell, or null if the ray ends inside it
	private static Vector3d portalmodmod$exitCell(Vector3d from, Vector3d to, BlockPos pos) {
		// Worked example: from (0.5,0.5,0.5) to (3.5,0.5,0.5) in cell (0,0,0) gives d=(3,0,0);
		// only x moves, bound 1, tExit=0.5/3≈0.1667, and t adds 0.0001/3, giving x≈1.0001, just
		// inside the next cell.
		Vector3d d = to.func_178788_d(from);
		double tExit = 1.0;
		double[] o = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
		double[] v = {d.field_72450_a, d.field_72448_b, d.field_72449_c};
		int[] lo = {pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()};
		for (int axis = 0; axis < 3; axis++) {
			if (v[axis] == 0.0) continue;
			// The far face on each axis is chosen by the direction's sign, and the smallest t over
			// the axes is where the ray first leaves the cell; axes with no movement never reach a
			// face and are skipped.
			double bound = v[axis] > 0.0 ? lo[axis] + 1 : lo[axis];
			tExit = Math.min(tExit, (bound - o[axis]) / v[axis]);
		}
		double length = d.func_72433_c();
		// tExit of 1 or more means the end point lies inside the cell, so there is nothing to
		// re-cast; a zero-length ray is rejected here, before length is used as a divisor.
		if (length == 0.0 || tExit >= 1.0) return null;
		// nudge past the face so the re-cast starts outside this cell
		double t = Math.min(1.0, tExit + PLATE_EPS / length);
		return from.func_178787_e(d.func_186678_a(t));
	}
}
