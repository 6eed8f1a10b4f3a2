// Stand-in for the extended mod (portalmod)'s PortalEntity (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;
import net.portalmod.core.math.AABBUtil;
import net.portalmod.core.math.Mat4;
import net.portalmod.core.math.Vec3;

/**
 * A portal: a 1 x 2 opening lying on a surface. Its position is the centre of the opening on the
 * surface, func_174811_aO() the direction it faces (out of the surface), getUpDirection() its top.
 * Two portals shot by the same gun (one of each end) are linked. A portal closes when a block it
 * rests on changes.
 */
public class PortalEntity extends Entity implements IEntityAdditionalSpawnData {
	/** How far the portal's box stands out of the surface. */
	public static final double DEPTH = 1.0 / 16.0;
	/** The box that covers every portal in a world, for looking portals up by gun. */
	static final AxisAlignedBB EVERYWHERE = new AxisAlignedBB(-3.0E7, -4096, -3.0E7, 3.0E7, 4096, 3.0E7);

	private PortalEnd end = PortalEnd.PRIMARY;
	private String hue = "";
	private UUID gunUUID = new UUID(0L, 0L);
	private Direction facing = Direction.NORTH;
	private Direction up = Direction.UP;
	/** A portal lying in a slanted plane: its normal and up; null for a portal on a block face. */
	private Vec3 slantNormal, slantUp;
	/** The blocks behind as they were on the first tick; a change closes the portal. */
	private Map<BlockPos, BlockState> restingOn;

	public PortalEntity(EntityType<? extends PortalEntity> type, World world) {
		super(type, world);
		this.field_70145_X = true;
	}

	/** Sets who shot the portal, where it lies and which way it faces. */
	public void setup(PortalEnd end, String hue, UUID gunUUID, Vec3 position, Direction facing, Direction up) {
		this.end = end;
		this.hue = hue;
		this.gunUUID = gunUUID;
		this.facing = facing;
		this.up = up;
		this.restingOn = null;
		this.func_70107_b(position.x, position.y, position.z);
	}

	/** Sets up a portal lying in the plane of normal and up (unit vectors); it faces the side nearest its normal. */
	public void setupSlanted(PortalEnd end, String hue, UUID gunUUID, Vec3 position, Vec3 normal, Vec3 up) {
		this.slantNormal = normal.clone();
		this.slantUp = up.clone();
		setup(end, hue, gunUUID, position, Direction.func_210769_a(normal.x, normal.y, normal.z), Direction.func_210769_a(up.x, up.y, up.z));
	}

	public static List<PortalEntity> getPortals(World world, AxisAlignedBB box, Predicate<PortalEntity> filter) {
		return world.func_225316_b(PortalEntity.class, box, filter);
	}

	/** The portals in box that have a partner to send things to. */
	public static List<PortalEntity> getOpenPortals(World world, AxisAlignedBB box, Predicate<PortalEntity> filter) {
		return world.func_225316_b(PortalEntity.class, box, portal -> portal.isOpen() && filter.test(portal));
	}

	public boolean isOpen() {
		return getOtherPortal().isPresent();
	}

	/** The other end shot by the same gun, if it is in this world. */
	public Optional<PortalEntity> getOtherPortal() {
		if (this.field_70170_p == null)
			return Optional.empty();
		PortalEnd other = end.other();
		List<PortalEntity> found = this.field_70170_p.func_225316_b(PortalEntity.class, EVERYWHERE,
				portal -> portal != this && portal.func_70089_S() && portal.end == other && portal.gunUUID.equals(gunUUID));
		return found.isEmpty() ? Optional.empty() : Optional.of(found.get(0));
	}

	public UUID getGunUUID() {
		return gunUUID;
	}

	public PortalEnd getEnd() {
		return end;
	}

	@Override
	public Direction func_174811_aO() {
		return facing;
	}

	public Direction getUpDirection() {
		return up;
	}

	/** Portal space (x right, y up, z out of the surface) to world offsets. */
	public Mat4 getPortalToWorld() {
		Vec3 upVec = slantUp != null ? slantUp.clone() : new Vec3(up);
		Vec3 right = upVec.clone().cross(slantNormal != null ? slantNormal : new Vec3(facing));
		return new OrthonormalBasis(right, upVec).getChangeOfBasisFromCanonicalMatrix();
	}

	/**
	 * A direction entering this portal as it leaves the other one: the parts along this portal's
	 * right and normal turn around, the part along its up stays, all carried onto the other portal's
	 * axes. Without a partner the vector comes back unchanged.
	 */
	public Vec3 teleportVector(Vec3 vector) {
		Optional<PortalEntity> other = getOtherPortal();
		if (!other.isPresent())
			return vector.clone();
		Vec3 upIn = new Vec3(up);
		Vec3 normalIn = new Vec3(facing);
		Vec3 rightIn = upIn.clone().cross(normalIn);
		double r = dot(vector, rightIn);
		double u = dot(vector, upIn);
		double n = dot(vector, normalIn);
		PortalEntity exit = other.get();
		Vec3 upOut = new Vec3(exit.up);
		Vec3 normalOut = new Vec3(exit.facing);
		Vec3 rightOut = upOut.clone().cross(normalOut);
		return rightOut.mul(-r).add(upOut.mul(u)).add(normalOut.mul(-n));
	}

	private static double dot(Vec3 a, Vec3 b) {
		return a.x * b.x + a.y * b.y + a.z * b.z;
	}

	/** The blocks the opening rests on: every block the 1 x 2 rectangle touches just behind the surface. */
	public List<BlockPos> getBlocksBehind() {
		AxisAlignedBB local = new AxisAlignedBB(-0.5 + 0.001, -1.0 + 0.001, -DEPTH, 0.5 - 0.001, 1.0 - 0.001, -0.001);
		AxisAlignedBB box = AABBUtil.transform(local, getPortalToWorld()).func_191194_a(this.func_213303_ch());
		return new ArrayList<>(AABBUtil.getBlocksWithin(box));
	}

	/**
	 * How far in front of the surface the portal is drawn, so it does not flicker against it: a
	 * thousandth of a block.
	 */
	public float getWallAttachmentDistance(ActiveRenderInfo camera) {
		return 0.001F;
	}

	/**
	 * Whether the block at pos should lose its collision for the entity of context: it does while an
	 * open portal rests on that block and the entity's box reaches into the opening.
	 */
	public static boolean shouldSkipCollision(IBlockReader blockReader, BlockPos pos, ISelectionContext context) {
		Entity entity = context.getEntity();
		if (entity == null)
			return false;
		World world = blockReader instanceof World ? (World) blockReader : entity.field_70170_p;
		if (world == null)
			return false;
		AxisAlignedBB body = entity.func_174813_aQ();
		for (PortalEntity portal : getOpenPortals(world, new AxisAlignedBB(pos).func_186662_g(2.0), p -> true)) {
			if (!portal.getBlocksBehind().contains(pos))
				continue;
			Direction face = portal.facing;
			// the opening reaches a block into the surface and a block out of it
			Vector3d out = new Vector3d(face.func_82601_c(), face.func_96559_d(), face.func_82599_e());
			AxisAlignedBB opening = portal.func_174813_aQ().func_216361_a(out).func_216361_a(out.func_186678_a(-1.0));
			if (opening.func_72326_a(body))
				return true;
		}
		return false;
	}

	/** Places the portal's box around the new position: 1 wide, 2 high, DEPTH deep out of the surface. */
	@Override
	public void func_70107_b(double x, double y, double z) {
		super.func_70107_b(x, y, z);
		if (facing == null || up == null)
			return;
		AxisAlignedBB local = new AxisAlignedBB(-0.5, -1.0, 0.0, 0.5, 1.0, DEPTH);
		this.func_174826_a(AABBUtil.transform(local, getPortalToWorld()).func_72317_d(x, y, z));
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70170_p == null || this.field_70170_p.field_72995_K || !this.func_70089_S())
			return;
		Map<BlockPos, BlockState> now = new HashMap<>();
		for (BlockPos pos : getBlocksBehind()) {
			now.put(pos, this.field_70170_p.func_180495_p(pos));
		}
		if (restingOn == null) {
			restingOn = now;
		} else if (!restingOn.equals(now)) {
			PortalManager.getInstance().scheduleRemoval(this);
		}
	}

	/** The client copy learns who shot the portal and which way it lies. */
	@Override
	public void writeSpawnData(PacketBuffer buffer) {
		CompoundNBT nbt = new CompoundNBT();
		this.func_213281_b(nbt);
		buffer.func_150786_a(nbt);
	}

	@Override
	public void readSpawnData(PacketBuffer additionalData) {
		this.func_70037_a(additionalData.func_150793_b());
	}

	@Override
	protected void func_213281_b(CompoundNBT nbt) {
		nbt.func_74778_a("End", end.name());
		nbt.func_74778_a("Hue", hue);
		nbt.func_74778_a("Gun", gunUUID.toString());
		nbt.func_74774_a("Facing", (byte) facing.func_176745_a());
		nbt.func_74774_a("Up", (byte) up.func_176745_a());
		if (slantNormal != null) {
			double[] slant = {slantNormal.x, slantNormal.y, slantNormal.z, slantUp.x, slantUp.y, slantUp.z};
			for (int i = 0; i < slant.length; i++)
				nbt.func_74780_a("Slant" + i, slant[i]);
		}
	}

	@Override
	protected void func_70037_a(CompoundNBT nbt) {
		if (nbt.func_74764_b("End"))
			end = PortalEnd.valueOf(nbt.func_74779_i("End"));
		if (nbt.func_74764_b("Hue"))
			hue = nbt.func_74779_i("Hue");
		if (nbt.func_74764_b("Gun"))
			gunUUID = UUID.fromString(nbt.func_74779_i("Gun"));
		if (nbt.func_74764_b("Facing"))
			facing = Direction.func_82600_a(nbt.func_74771_c("Facing"));
		if (nbt.func_74764_b("Up"))
			up = Direction.func_82600_a(nbt.func_74771_c("Up"));
		if (nbt.func_74764_b("Slant0")) {
			slantNormal = new Vec3(nbt.func_74769_h("Slant0"), nbt.func_74769_h("Slant1"), nbt.func_74769_h("Slant2"));
			slantUp = new Vec3(nbt.func_74769_h("Slant3"), nbt.func_74769_h("Slant4"), nbt.func_74769_h("Slant5"));
		}
		restingOn = null;
		this.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
	}
}
