// Stand-in for the extended mod (portalmod)'s PortalPlacer (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

import java.util.List;
import java.util.UUID;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.PacketDistributor;
import net.portalmod.common.blocks.PortalableBlock;
import net.portalmod.core.init.EntityTypeInit;
import net.portalmod.core.init.PacketInit;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.math.AABBUtil;
import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;
import net.portalmod.core.util.ModUtil;

/**
 * Places portals. In portal space a portal spans x -0.5..0.5 (right), y -1..1 (up) and z 0..1/16
 * (out of the surface); portalToWorld turns portal space into world offsets from the portal's centre.
 */
public class PortalPlacer {
	private static final double DEPTH = 1.0 / 16.0;
	private static final double GRID = 1.0 / 16.0;
	/** How far (in grid steps, each way along right and up) a portal is moved to fit. */
	private static final int NUDGE_STEPS = 16;

	/**
	 * What keeps a portal at position from lying there: behind the surface, every part of the portal's
	 * footprint a portalable block does not fill (the whole cell where the block is not portalable);
	 * in front of it, the shapes of blocks standing in the portal's way. With includeNudgeArea the
	 * footprint is widened by 2 blocks each way along right and up, for fitting.
	 */
	public static VoxelShape getCollision(World world, Direction face, Vec3 position, Mat4 portalToWorld, boolean includeNudgeArea) {
		AxisAlignedBB portalBox = new AxisAlignedBB(-0.5, -1.0, 0.0, 0.5, 1.0, DEPTH).func_186664_h(0.002);
		if (includeNudgeArea)
			portalBox = portalBox.func_72321_a(-2.0, -2.0, 0.0).func_72321_a(2.0, 2.0, 0.0);
		Vector3d centre = position.to3d();
		AxisAlignedBB supportBox = AABBUtil.transform(portalBox.func_72317_d(0.0, 0.0, -DEPTH), portalToWorld).func_191194_a(centre);
		AxisAlignedBB frontBox = AABBUtil.transform(portalBox, portalToWorld).func_191194_a(centre);

		VoxelShape collision = VoxelShapes.func_197880_a();
		List<BlockPos> supportBlocks = AABBUtil.getBlocksWithin(supportBox);
		for (BlockPos pos : supportBlocks) {
			AxisAlignedBB part = clipToCell(supportBox, pos);
			if (part == null)
				continue;
			VoxelShape footprint = VoxelShapes.func_197881_a(part);
			BlockState state = world.func_180495_p(pos);
			VoxelShape missing;
			if (PortalableBlock.isPortalable(state, face, world)) {
				missing = VoxelShapes.func_197878_a(footprint, state.func_196954_c(world, pos), IBooleanFunction.field_223234_e_);
			} else {
				missing = footprint;
			}
			if (!missing.func_197766_b())
				collision = VoxelShapes.func_197872_a(collision, missing.func_197751_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		}
		for (BlockPos pos : AABBUtil.getBlocksWithin(frontBox)) {
			if (supportBlocks.contains(pos))
				continue;
			AxisAlignedBB part = clipToCell(frontBox, pos);
			if (part == null)
				continue;
			BlockState state = world.func_180495_p(pos);
			VoxelShape blocking = VoxelShapes.func_197878_a(state.func_196954_c(world, pos), VoxelShapes.func_197881_a(part), IBooleanFunction.field_223238_i_);
			if (!blocking.func_197766_b())
				collision = VoxelShapes.func_197872_a(collision, blocking.func_197751_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		}
		return collision;
	}

	/** The part of box inside the cell at pos, relative to the cell; null when they only touch. */
	private static AxisAlignedBB clipToCell(AxisAlignedBB box, BlockPos pos) {
		double minX = Math.max(box.field_72340_a - pos.func_177958_n(), 0.0);
		double minY = Math.max(box.field_72338_b - pos.func_177956_o(), 0.0);
		double minZ = Math.max(box.field_72339_c - pos.func_177952_p(), 0.0);
		double maxX = Math.min(box.field_72336_d - pos.func_177958_n(), 1.0);
		double maxY = Math.min(box.field_72337_e - pos.func_177956_o(), 1.0);
		double maxZ = Math.min(box.field_72334_f - pos.func_177952_p(), 1.0);
		if (minX >= maxX || minY >= maxY || minZ >= maxZ)
			return null;
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/**
	 * Shoots the gun's end portal at position on face: the block hit must be portalable there; the
	 * portal is snapped to a 1/16 grid and moved (at most a block along right and up) to the nearest
	 * spot getCollision leaves free; it may not overlap the gun's other portal, nor another gun's
	 * unless overwriteForeignPortals. The gun's old portal of this end closes. With override the hit
	 * block and the fit are not checked. Returns the new portal, or null when it cannot be placed.
	 */
	public static PortalEntity placePortal(World world, PortalEnd end, String hue, UUID gunUUID, Vec3 position, Direction face,
			Direction upDirection, boolean override, boolean overwriteForeignPortals, Direction[] lookingDirections,
			ServerPlayerEntity player) {
		Direction up = chooseUp(face, upDirection, lookingDirections);
		Vec3 right = new Vec3(up).cross(new Vec3(face));
		Mat4 portalToWorld = new OrthonormalBasis(right, new Vec3(up)).getChangeOfBasisFromCanonicalMatrix();
		Vec3 inside = position.clone().add(new Vec3(face.func_176734_d()).mul(1.0E-3));
		BlockPos hitPos = inside.toBlockPos();
		BlockState hitState = world.func_180495_p(hitPos);
		if (world.field_72995_K || !(world instanceof ServerWorld))
			return null;
		if (!override && !PortalableBlock.isPortalable(hitState, face, world))
			return null;
		Vec3 placed = override ? position.clone() : fit(world, face, position, portalToWorld, right, new Vec3(up));
		if (placed == null)
			return null;

		AxisAlignedBB box = AABBUtil.transform(new AxisAlignedBB(-0.5, -1.0, 0.0, 0.5, 1.0, DEPTH).func_186664_h(0.01), portalToWorld)
				.func_191194_a(placed.to3d());
		for (PortalEntity other : PortalEntity.getPortals(world, box.func_186662_g(2.0), p -> true)) {
			boolean sameGun = other.getGunUUID().equals(gunUUID);
			if (sameGun && other.getEnd() == end)
				continue; // closed below
			if (!other.func_174813_aQ().func_72326_a(box))
				continue;
			if (sameGun || !overwriteForeignPortals)
				return null;
			PortalManager.getInstance().scheduleRemoval(other);
		}
		PortalManager.getInstance().closeGunPortal(world, gunUUID, end);

		PortalEntity portal = EntityTypeInit.PORTAL.get().func_200721_a(world);
		if (portal == null)
			return null;
		portal.setup(end, hue, gunUUID, placed, face, up);
		if (!((ServerWorld) world).func_217376_c(portal))
			return null;
		world.func_184133_a(null, new BlockPos(placed.to3d()), SoundInit.PORTAL_OPEN.get(), SoundCategory.NEUTRAL, 1.0F,
				ModUtil.randomSlightSoundPitch());
		PacketInit.INSTANCE.send(PacketDistributor.ALL.noArg(), new SPortalShotPacket(portal.func_145782_y()));
		return portal;
	}

	/** The portal's top: up for wall portals; on floors and ceilings the given or looked-at horizontal direction. */
	private static Direction chooseUp(Direction face, Direction upDirection, Direction[] lookingDirections) {
		if (face.func_176740_k().func_176722_c())
			return Direction.UP;
		if (upDirection != null && upDirection.func_176740_k().func_176722_c())
			return upDirection;
		if (lookingDirections != null) {
			for (Direction direction : lookingDirections) {
				if (direction != null && direction.func_176740_k().func_176722_c())
					return direction;
			}
		}
		return Direction.NORTH;
	}

	/**
	 * The position snapped to the grid, or the nearest grid offset from it (at most NUDGE_STEPS each
	 * way along right and up) where the portal clears every collision box; null when none does.
	 */
	private static Vec3 fit(World world, Direction face, Vec3 position, Mat4 portalToWorld, Vec3 right, Vec3 up) {
		Vec3 snapped = position.clone().mul(16.0).round().div(16.0);
		List<AxisAlignedBB> obstacles = getCollision(world, face, snapped, portalToWorld, true).func_197756_d();
		AxisAlignedBB portal = AABBUtil.transform(new AxisAlignedBB(-0.5, -1.0, 0.0, 0.5, 1.0, DEPTH), portalToWorld)
				.func_191194_a(snapped.to3d()).func_186664_h(0.001);
		Direction.Axis across = face.func_176740_k();
		Vec3 best = null;
		int bestDistance = Integer.MAX_VALUE;
		for (int i = -NUDGE_STEPS; i <= NUDGE_STEPS; i++) {
			for (int j = -NUDGE_STEPS; j <= NUDGE_STEPS; j++) {
				int distance = i * i + j * j;
				if (distance >= bestDistance)
					continue;
				Vec3 offset = up.clone().mul(i * GRID).add(right.clone().mul(j * GRID));
				if (clear(portal.func_191194_a(offset.to3d()), obstacles, across)) {
					best = offset;
					bestDistance = distance;
				}
			}
		}
		return best == null ? null : snapped.add(best);
	}

	/** Whether box overlaps none of the obstacles, judged across the surface only (the axis across it is ignored). */
	private static boolean clear(AxisAlignedBB box, List<AxisAlignedBB> obstacles, Direction.Axis across) {
		for (AxisAlignedBB obstacle : obstacles) {
			boolean x = across == Direction.Axis.X || (box.field_72336_d > obstacle.field_72340_a && box.field_72340_a < obstacle.field_72336_d);
			boolean y = across == Direction.Axis.Y || (box.field_72337_e > obstacle.field_72338_b && box.field_72338_b < obstacle.field_72337_e);
			boolean z = across == Direction.Axis.Z || (box.field_72334_f > obstacle.field_72339_c && box.field_72339_c < obstacle.field_72334_f);
			if (x && y && z)
				return false;
		}
		return true;
	}
}
