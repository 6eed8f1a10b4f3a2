/*
 * Hooks PortalPlacer so portals can land on this mod's slanted plates, leaning boards, panels and
 * coverings. At the head of placePortal the shot position is classified. A slanted plate or board
 * places its own portal through SlantedPortals and makes placePortal return it. Panel, covering
 * and HitPortalableBlock hits instead set up PortalPlacementContext and refit the position with
 * LunecastPortalFitter, then let the original method run. Inside placePortal the block state
 * stored in local slot 16 is swapped for the context's exact state. Inside getCollision the
 * support area is recorded at the head, block reads and portalability checks go through the
 * context, and the area is cleared at return.
 */
package net.mcreator.portalmodmod.mixin;

import java.util.List;
import java.util.UUID;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.api.LunecastPortalFitter;
import net.mcreator.portalmodmod.api.PortalPlacementContext;
import net.mcreator.portalmodmod.block.AbsorbableLeanings;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.SlantedPlate;
import net.mcreator.portalmodmod.block.SlantedRun;
import net.mcreator.portalmodmod.compat.SlantedPortals;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portal.PortalEnd;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portal.PortalPlacer;
import net.portalmod.core.math.AABBUtil;
import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = PortalPlacer.class, remap = false, priority = 900)
public abstract class PortalPlacerMixin {
	@Inject(
		method = "placePortal(Lnet/minecraft/world/World;Lnet/portalmod/common/sorted/portal/PortalEnd;Ljava/lang/String;Ljava/util/UUID;Lnet/portalmod/core/math/Vec3;Lnet/minecraft/util/Direction;Lnet/minecraft/util/Direction;ZZ[Lnet/minecraft/util/Direction;Lnet/minecraft/entity/player/ServerPlayerEntity;)Lnet/portalmod/common/sorted/portal/PortalEntity;",
		at = @At("HEAD"), cancellable = true, remap = false
	)
	private static void portalmodmod$captureExactHit(World world, PortalEnd end, String hue, UUID gunUUID, Vec3 position, Direction face, Direction upDirection, boolean override, boolean overwriteForeignPortals, Direction[] lookingDirections, ServerPlayerEntity player, CallbackInfoReturnable<PortalEntity> cir) {
		// Holds the portal created on a plate or board, or null when none could be placed there.
		net.portalmod.common.sorted.portal.PortalEntity slanted;

		// slanted plates are placed on directly; other special surfaces prepare the placement context
		SlantedPlate ramp = AnimatedPanelBlock.findSlantedPlateAt(world, position.to3d());
		// Once a slanted plate is found the hook returns whatever happens; if no portal was set as
		// the return value, the original placePortal continues with the same position.
		if (ramp != null) {
			if (AnimatedPanelBlock.isSlantedPlatePortalable(world, ramp)) {
				// resolvePortalPosition may give null when no spot on the run fits, and then
				// nothing is placed here.
				Vector3d spot = SlantedRun.of(world, ramp).resolvePortalPosition(position.to3d(), gunUUID, end);
				slanted = spot == null ? null : SlantedPortals.place(world, end, hue, gunUUID, ramp, spot);
				if (slanted != null) cir.setReturnValue(slanted);
			}
			return;
		}

		SlantedPlate board = AbsorbableLeanings.findPlateAt(world, position.to3d());
		if (board != null) {
			// A board only takes the shot when it faces the shooter through the hit face and is
			// portalable; otherwise the original method handles the hit unchanged.
			if (AbsorbableLeanings.facesShooter(board, face) && AbsorbableLeanings.isPortalable(world, board)) {
				Vector3d spot = SlantedRun.lone(world, board).resolvePortalPosition(position.to3d(), gunUUID, end);
				slanted = spot == null ? null : SlantedPortals.place(world, end, hue, gunUUID, board, spot);
				if (slanted != null) cir.setReturnValue(slanted);
			}
			return;
		}

		// Panel and covering checks come before the generic block check, and the first one that
		// matches ends the hook, so a surface is never prepared twice.
		if (PortalPlacementContext.beginPanelSurfaceHit(world, position.to3d(), face)) {
			LunecastPortalFitter.fit(world, position, face, upDirection);
			return;
		}
		if (PortalPlacementContext.beginCoveringSurfaceHit(world, position.to3d(), face)) {
			// For a covering, the position is shifted by the covering's offset for this face
			// before fitting.
			position.add(PortalPlacementContext.coveringSurfaceOffset(face));
			LunecastPortalFitter.fit(world, position, face, upDirection);
			return;
		}

		// Stepping 0.001 against the hit face moves the point from the surface into the block that
		// was struck. Example: x=5.0 on an EAST face becomes 4.999, so toBlockPos gives block x=4,
		// not the air cell at x=5.
		BlockPos hitPos = position.clone().add(new Vec3(face.func_176734_d()).mul(1e-3)).toBlockPos();
		BlockState state = world.func_180495_p(hitPos);
		if (state.func_177230_c() instanceof HitPortalableBlock
				&& HitPortalableBlock.isPortalable(state, new BlockRayTraceResult(position.to3d(), face, hitPos, false), world)) {
			LunecastPortalFitter.fit(world, position, face, upDirection);
			// Recomputed after fit because fitting may move the position, and the exact hit must
			// name the block under the fitted point.
			BlockPos fittedPos = position.clone().add(new Vec3(face.func_176734_d()).mul(1e-3)).toBlockPos();
			PortalPlacementContext.beginExactHit(world, new BlockRayTraceResult(position.to3d(), face, fittedPos, false));
		}
	}

	@ModifyVariable(
		method = "placePortal(Lnet/minecraft/world/World;Lnet/portalmod/common/sorted/portal/PortalEnd;Ljava/lang/String;Ljava/util/UUID;Lnet/portalmod/core/math/Vec3;Lnet/minecraft/util/Direction;Lnet/minecraft/util/Direction;ZZ[Lnet/minecraft/util/Direction;Lnet/minecraft/entity/player/ServerPlayerEntity;)Lnet/portalmod/common/sorted/portal/PortalEntity;",
		at = @At("STORE"), index = 16, remap = false
	)
	private static BlockState portalmodmod$substituteExactPanelShotState(BlockState state) {
		return PortalPlacementContext.getExactCoveringShotState(PortalPlacementContext.getExactPanelShotState(state));
	}

	@Inject(method = "getCollision", at = @At("HEAD"), remap = false)
	private static void portalmodmod$captureSupportArea(World world, Direction face, Vec3 position, Mat4 portalToWorld, boolean includeNudgeArea, CallbackInfoReturnable<?> cir) {
		// Portal box in portal-local space is 1 wide, 2 tall and 1/16 deep, grown 0.002 on every
		// side. With includeNudgeArea it grows a further 2 each way in x and y, to 5.004 by 6.004.
		AxisAlignedBB portalBox = new AxisAlignedBB(-0.5, -1.0, 0.0, 0.5, 1.0, 0.0625).func_186664_h(0.002);
		if (includeNudgeArea)
			portalBox = portalBox.func_72321_a(-2.0, -2.0, 0.0).func_72321_a(2.0, 2.0, 0.0);
		// The support box is that box moved 1/16 back along local z onto the blocks the portal
		// rests against; the unshifted box gives the blocks the portal itself occupies.
		AxisAlignedBB supportBox = portalBox.func_72317_d(0.0, 0.0, -0.0625);

		// Each box is rotated into world orientation by portalToWorld and then moved to the portal
		// position, matching the frame getCollision works in.
		supportBox = AABBUtil.transform(supportBox, portalToWorld).func_191194_a(position.to3d());
		List<BlockPos> supportBlocks = AABBUtil.getBlocksWithin(supportBox);

		AxisAlignedBB frontBox = AABBUtil.transform(portalBox, portalToWorld).func_191194_a(position.to3d());
		List<BlockPos> frontBlocks = AABBUtil.getBlocksWithin(frontBox);

		// Both block lists are recorded so the redirected state reads and portalability checks
		// below can tell support cells from front cells.
		PortalPlacementContext.beginSupportArea(world, face, supportBlocks, frontBlocks);
	}

	@Inject(method = "getCollision", at = @At("RETURN"), remap = false)
	private static void portalmodmod$clearSupportArea(World world, Direction face, Vec3 position, Mat4 portalToWorld, boolean includeNudgeArea, CallbackInfoReturnable<?> cir) {
		// Paired with the head hook so support-area state never outlives a single getCollision
		// call.
		PortalPlacementContext.clearSupportArea();
	}

	@Redirect(
		method = "getCollision",
		at = @At(
			value = "INVOKE",
			target = "Lnet/portalmod/common/blocks/PortalableBlock;isPortalable(Lnet/minecraft/block/BlockState;Lnet/minecraft/util/Direction;Lnet/minecraft/world/World;)Z"
		), remap = false
	)
	private static boolean portalmodmod$checkPartialSupport(BlockState state, Direction face, World world) {
		// A non-null support answer from the context decides; otherwise the context's isPortalable
		// is used instead of PortalableBlock.isPortalable.
		Boolean supportResult = PortalPlacementContext.getSupportPortalability(state, face, world);
		return supportResult != null ? supportResult : PortalPlacementContext.isPortalable(state, face, world);
	}

	/** Panel and absorbable support cells of the shot's area are read as the lunecast state getPortalSupportState gives them. */
	@Redirect(method = "getCollision", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;func_180495_p(Lnet/minecraft/util/math/BlockPos;)Lnet/minecraft/block/BlockState;"), remap = false)
	private static BlockState portalmodmod$readSupportState(World world, BlockPos pos) {
		// Every block read inside getCollision passes through here; the real state is read first
		// so the context can return it or a substitute.
		return PortalPlacementContext.getPortalSupportState(world, pos, world.func_180495_p(pos));
	}

	@Inject(
		method = "placePortal(Lnet/minecraft/world/World;Lnet/portalmod/common/sorted/portal/PortalEnd;Ljava/lang/String;Ljava/util/UUID;Lnet/portalmod/core/math/Vec3;Lnet/minecraft/util/Direction;Lnet/minecraft/util/Direction;ZZ[Lnet/minecraft/util/Direction;Lnet/minecraft/entity/player/ServerPlayerEntity;)Lnet/portalmod/common/sorted/portal/PortalEntity;",
		at = @At("RETURN"), remap = false
	)
	private static void portalmodmod$clearPlacementContext(World world, PortalEnd end, String hue, UUID gunUUID, Vec3 position, Direction face, Direction upDirection, boolean override, boolean overwriteForeignPortals, Direction[] lookingDirections, ServerPlayerEntity player, CallbackInfoReturnable<PortalEntity> cir) {
		// only log rejections of shots that hit a panel surface
		if (cir.getReturnValue() == null && PortalPlacementContext.hasExactPanelSurface())
			PortalmodModMod.LOGGER.info("Panel portal shot rejected: {}.", PortalPlacementContext.describeExactPanelSurface());
		// Clearing here drops the exact-hit and panel state begun at the head hook, so the next
		// placePortal call does not inherit it.
		PortalPlacementContext.clear();
	}
}
