// Stand-in for Minecraft 1.16.5's Entity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.command.CommandSource;
import net.minecraft.command.ICommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Imitates the game's base entity for the mod: an id and UUID, a feet position with a bounding box
 * built from the size, motion, rotation, riding, flags and NBT. The constructor and func_213323_x_
 * post Forge's size event and keep its result. func_213315_a moves through block collision shapes
 * only: collide works out the allowed offset with collideWith and collideAxis, trying a step-up
 * when a grounded entity is blocked sideways. After the move it sets the ground flag and fall
 * distance, zeroes motion on blocked axes and tells each block inside the box.
 */
public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	/** Below this height an entity is in the void and takes OUT_OF_WORLD damage. */
	private static final double VOID_Y = -64.0D;
	private static final double COLLISION_EPSILON = 1.0E-7D;
	/** Host: whether a block lets a moving entity through; never in the game itself, a mod may change that (the extended mod does). */
	public static CollisionSkip collisionSkip = (world, pos, context) -> false;

	private final EntityType<?> type;
	private int entityId = NEXT_ID.incrementAndGet();
	protected UUID entityUniqueID = UUID.randomUUID();
	public World field_70170_p;

	private Vector3d positionVec = Vector3d.field_186680_a;
	private Vector3d motion = Vector3d.field_186680_a;
	private AxisAlignedBB boundingBox;
	private EntitySize size;
	private float eyeHeight;
	private Pose pose = Pose.STANDING;

	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70126_B;
	public float field_70127_C;

	public boolean field_70122_E;
	public boolean field_70133_I;
	public float field_70143_R;
	public float field_70138_W;
	public boolean field_70145_X;
	public int field_70173_aa;
	public boolean field_70128_L;

	private boolean noGravity;
	private boolean invulnerable;
	private boolean sneaking;
	private boolean silent;
	@Nullable
	private ITextComponent customName;
	@Nullable
	private Entity ridingEntity;
	private final List<Entity> passengers = new ArrayList<>();
	@Nullable
	private CompoundNBT persistentData;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
		this.size = type.func_220334_j();
		this.eyeHeight = this.func_213316_a(Pose.STANDING, this.size);
		// Forge lets listeners change the starting size too.
		EntityEvent.Size event = new EntityEvent.Size(this, this.size, this.eyeHeight);
		MinecraftForge.EVENT_BUS.post(event);
		this.size = event.getNewSize();
		this.eyeHeight = event.getNewEyeHeight();
		this.func_70107_b(0.0D, 0.0D, 0.0D);
	}

	// ---- identity ----

	public int func_145782_y() {
		return this.entityId;
	}

	/** setEntityId: the host gives a client copy the id of its server entity. */
	public void func_145769_d(int id) {
		this.entityId = id;
	}

	public UUID func_110124_au() {
		return this.entityUniqueID;
	}

	public EntityType<?> func_200600_R() {
		return this.type;
	}

	public World func_130014_f_() {
		return this.field_70170_p;
	}

	public CompoundNBT getPersistentData() {
		if (this.persistentData == null)
			this.persistentData = new CompoundNBT();
		return this.persistentData;
	}

	// ---- names ----

	/** getName: the custom name, else the type's name. */
	public ITextComponent func_200200_C_() {
		return this.customName != null ? this.customName : this.type.func_212546_e();
	}

	/**
	 * Gives the bare name, where the game adds the team's formatting and a hover event to the
	 * display name.
	 */
	public ITextComponent func_145748_c_() {
		return this.func_200200_C_();
	}

	public void func_200203_b(@Nullable ITextComponent name) {
		this.customName = name;
	}

	// ---- position, rotation, motion ----

	public double func_226277_ct_() {
		return this.positionVec.field_72450_a;
	}

	public double func_226278_cu_() {
		return this.positionVec.field_72448_b;
	}

	public double func_226281_cx_() {
		return this.positionVec.field_72449_c;
	}

	public Vector3d func_213303_ch() {
		return this.positionVec;
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(MathHelper.func_76128_c(this.func_226277_ct_()), MathHelper.func_76128_c(this.func_226278_cu_()),
				MathHelper.func_76128_c(this.func_226281_cx_()));
	}

	/** setRawPosition: moves the position without touching the box. */
	public void func_226286_f_(double x, double y, double z) {
		this.positionVec = new Vector3d(x, y, z);
	}

	public void func_70107_b(double x, double y, double z) {
		this.func_226286_f_(x, y, z);
		this.boundingBox = this.size.func_242285_a(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.func_70107_b(x, y, z);
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70142_S = x;
		this.field_70137_T = y;
		this.field_70136_U = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.field_70126_B = yaw;
		this.field_70127_C = pitch;
	}

	public Vector3d func_213322_ci() {
		return this.motion;
	}

	public void func_213317_d(Vector3d motion) {
		this.motion = motion;
	}

	public void func_213293_j(double x, double y, double z) {
		this.motion = new Vector3d(x, y, z);
	}

	public void func_70024_g(double x, double y, double z) {
		this.motion = this.motion.func_72441_c(x, y, z);
		this.field_70133_I = true;
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = this.func_226277_ct_() - x;
		double dy = this.func_226278_cu_() - y;
		double dz = this.func_226281_cx_() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public Direction func_174811_aO() {
		int index = MathHelper.func_76128_c(this.field_70177_z / 90.0F + 0.5D) & 3;
		switch (index) {
			case 0:
				return Direction.SOUTH;
			case 1:
				return Direction.WEST;
			case 2:
				return Direction.NORTH;
			default:
				return Direction.EAST;
		}
	}

	/** getLook: the unit vector the entity faces, between last tick's and this tick's rotation. */
	public Vector3d func_70676_i(float partialTicks) {
		float pitch = partialTicks == 1.0F ? this.field_70125_A : this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
		float yaw = partialTicks == 1.0F ? this.field_70177_z : this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
		return lookFromPitchYaw(pitch, yaw);
	}

	public Vector3d func_70040_Z() {
		return this.func_70676_i(1.0F);
	}

	static Vector3d lookFromPitchYaw(float pitch, float yaw) {
		double p = Math.toRadians(pitch);
		double y = Math.toRadians(yaw);
		double horizontal = Math.cos(p);
		return new Vector3d(-Math.sin(y) * horizontal, -Math.sin(p), Math.cos(y) * horizontal);
	}

	/** getPitchYaw */
	public Vector2f func_241836_bl_() {
		return new Vector2f(this.field_70125_A, this.field_70177_z);
	}

	public Vector3d func_174824_e(float partialTicks) {
		if (partialTicks == 1.0F)
			return new Vector3d(this.func_226277_ct_(), this.func_226278_cu_() + this.eyeHeight, this.func_226281_cx_());
		double x = this.field_70169_q + (this.func_226277_ct_() - this.field_70169_q) * partialTicks;
		double y = this.field_70167_r + (this.func_226278_cu_() - this.field_70167_r) * partialTicks + this.eyeHeight;
		double z = this.field_70166_s + (this.func_226281_cx_() - this.field_70166_s) * partialTicks;
		return new Vector3d(x, y, z);
	}

	public void func_181013_g(float offset) {
	}

	public void func_70034_d(float yawHead) {
	}

	// ---- size ----

	public AxisAlignedBB func_174813_aQ() {
		return this.boundingBox;
	}

	public void func_174826_a(AxisAlignedBB box) {
		this.boundingBox = box;
	}

	public float func_213311_cf() {
		return this.size.field_220315_a;
	}

	public float func_213302_cg() {
		return this.size.field_220316_b;
	}

	/** getEyeHeight */
	public float func_70047_e() {
		return this.eyeHeight;
	}

	/** setPose: a new pose recalculates the size. */
	public void func_213301_b(Pose pose) {
		if (this.pose != pose) {
			this.pose = pose;
			this.func_213323_x_();
		}
	}

	/** getSize(Pose): the type's size; players override it. */
	public EntitySize func_213305_a(Pose pose) {
		return this.type.func_220334_j();
	}

	/** getStandingEyeHeight(Pose, EntitySize) */
	protected float func_213316_a(Pose pose, EntitySize size) {
		return size.field_220316_b * 0.85F;
	}

	public void func_213323_x_() {
		EntitySize wanted = this.func_213305_a(this.pose);
		EntityEvent.Size event = new EntityEvent.Size(this, wanted, this.func_213316_a(this.pose, wanted));
		MinecraftForge.EVENT_BUS.post(event);
		// The box is always recentred on the feet. When the size grows, the game instead keeps the
		// box's low corner and moves the entity to make room.
		this.size = event.getNewSize();
		this.eyeHeight = event.getNewEyeHeight();
		// The box is rebuilt around the feet position with the new size.
		this.boundingBox = this.size.func_242285_a(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
	}

	// ---- flags ----

	public boolean func_225608_bj_() {
		return this.sneaking;
	}

	public void func_226284_e_(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public boolean func_189652_ae() {
		return this.noGravity;
	}

	public void func_189654_d(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void func_184224_h(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean func_174814_R() {
		return this.silent;
	}

	public boolean func_175149_v() {
		return false;
	}

	public boolean func_70104_M() {
		return false;
	}

	/** applyEntityCollision: two overlapping entities are pushed apart a little. */
	public void func_70108_f(Entity other) {
		// Skips only pairs where one rides the other, where the game skips any two entities with
		// the same lowest vehicle.
		if (other == this || this.field_70145_X || other.field_70145_X || other.func_184187_bx() == this || this.func_184187_bx() == other)
			return;
		double dx = other.func_226277_ct_() - this.func_226277_ct_();
		double dz = other.func_226281_cx_() - this.func_226281_cx_();
		double distance = Math.sqrt(dx * dx + dz * dz);
		if (distance < 0.01D)
			return;
		// The push is 0.05·min(1, 1/d) along the straight-line direction, where the game divides
		// by the square root of the larger of |dx| and |dz|. For dx = 3, dz = 4 this gives 0.01 in
		// all, split 0.006 and 0.008.
		double push = 0.05D * Math.min(1.0D, 1.0D / distance);
		dx = dx / distance * push;
		dz = dz / distance * push;
		// Only an entity whose func_70104_M is true is pushed, and that is false here, whereas the
		// game pushes any entity that is not being ridden.
		if (this.passengers.isEmpty() && this.func_70104_M())
			this.func_70024_g(-dx, 0.0D, -dz);
		if (other.passengers.isEmpty() && other.func_70104_M())
			other.func_70024_g(dx, 0.0D, dz);
	}

	public boolean func_96092_aw() {
		return true;
	}

	public PushReaction func_184192_z() {
		return PushReaction.NORMAL;
	}

	public boolean func_145770_h(double x, double y, double z) {
		double dx = this.func_226277_ct_() - x;
		double dy = this.func_226278_cu_() - y;
		double dz = this.func_226281_cx_() - z;
		AxisAlignedBB box = this.func_174813_aQ();
		double edge = ((box.field_72336_d - box.field_72340_a) + (box.field_72337_e - box.field_72338_b) + (box.field_72334_f - box.field_72339_c)) / 3.0D;
		if (Double.isNaN(edge))
			edge = 1.0D;
		edge *= 64.0D;
		return dx * dx + dy * dy + dz * dz < edge * edge;
	}

	// ---- life ----

	public boolean func_70089_S() {
		return !this.field_70128_L;
	}

	public void func_70106_y() {
		this.field_70128_L = true;
	}

	/** isInvulnerableTo: an invulnerable entity only takes void damage and a creative player's hits. */
	public boolean func_180431_b(DamageSource source) {
		if (!this.invulnerable || source == DamageSource.field_76380_i)
			return false;
		Entity attacker = source.func_76346_g();
		return !(attacker instanceof PlayerEntity && ((PlayerEntity) attacker).func_184812_l_());
	}

	/** attackEntityFrom: a plain entity takes no damage. */
	public boolean func_70097_a(DamageSource source, float amount) {
		// Returns false without marking the velocity as changed, which the game's base entity does
		// for damage it is not invulnerable to.
		return false;
	}

	/** The kill command's blow (host): it removes the entity. */
	public void onKillCommand() {
		this.func_70106_y();
	}

	/** outOfWorld: fell into the void. */
	protected void func_70076_C() {
		this.func_70106_y();
	}

	// ---- riding ----

	public boolean func_184218_aH() {
		return this.ridingEntity != null;
	}

	@Nullable
	public Entity func_184187_bx() {
		return this.ridingEntity;
	}

	/** stopRiding */
	public void func_184210_p() {
		if (this.ridingEntity != null) {
			this.ridingEntity.passengers.remove(this);
			this.ridingEntity = null;
		}
	}

	// ---- ticking ----

	public void func_70071_h_() {
		this.func_70030_z();
	}

	/**
	 * baseTick: last tick's position and rotation are kept (prevPos, prevRotation), the rider
	 * follows its vehicle, the void kills. As in the game, the world that ticks the entity sets
	 * lastTickPos and counts ticksExisted before calling tick().
	 */
	public void func_70030_z() {
		this.field_70169_q = this.func_226277_ct_();
		this.field_70167_r = this.func_226278_cu_();
		this.field_70166_s = this.func_226281_cx_();
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		if (this.ridingEntity != null && !this.ridingEntity.func_70089_S())
			this.func_184210_p();
		if (this.ridingEntity != null) {
			Entity vehicle = this.ridingEntity;
			// The rider stands on the vehicle's full height, where the game uses the vehicle's
			// mounted offset, three quarters of its height by default.
			this.func_70107_b(vehicle.func_226277_ct_(), vehicle.func_226278_cu_() + vehicle.func_213302_cg(), vehicle.func_226281_cx_());
			this.motion = Vector3d.field_186680_a;
			this.field_70143_R = 0.0F;
		}
		if (this.func_226278_cu_() < VOID_Y)
			this.func_70076_C();
	}

	// ---- movement with block collision ----

	/**
	 * move: moves by the offset as far as the world's block collision shapes allow, one axis at a
	 * time (Y first), stepping up ledges no higher than the step height, and sets the ground and
	 * collision flags, the fall distance and the blocks' collision callbacks.
	 */
	public void func_213315_a(MoverType type, Vector3d offset) {
		if (this.field_70145_X) {
			this.func_70107_b(this.func_226277_ct_() + offset.field_72450_a, this.func_226278_cu_() + offset.field_72448_b,
					this.func_226281_cx_() + offset.field_72449_c);
			return;
		}
		Vector3d allowed = this.collide(offset);
		AxisAlignedBB moved = this.boundingBox.func_72317_d(allowed.field_72450_a, allowed.field_72448_b, allowed.field_72449_c);
		this.boundingBox = moved;
		this.func_226286_f_((moved.field_72340_a + moved.field_72336_d) / 2.0D, moved.field_72338_b, (moved.field_72339_c + moved.field_72334_f) / 2.0D);

		boolean blockedX = !same(offset.field_72450_a, allowed.field_72450_a);
		boolean blockedY = offset.field_72448_b != allowed.field_72448_b;
		boolean blockedZ = !same(offset.field_72449_c, allowed.field_72449_c);
		this.field_70122_E = blockedY && offset.field_72448_b < 0.0D;
		this.func_184231_a(allowed.field_72448_b, this.field_70122_E);

		Vector3d m = this.motion;
		this.motion = new Vector3d(blockedX ? 0.0D : m.field_72450_a, blockedY ? 0.0D : m.field_72448_b, blockedZ ? 0.0D : m.field_72449_c);
		this.func_145775_I();
	}

	private static boolean same(double a, double b) {
		return Math.abs(a - b) < 1.0E-5D;
	}

	/** updateFallState: falling adds up; landing hands the distance to onLivingFall. */
	protected void func_184231_a(double movedY, boolean onGround) {
		if (onGround) {
			if (this.field_70143_R > 0.0F)
				this.func_225503_b_(this.field_70143_R, 1.0F);
			this.field_70143_R = 0.0F;
		} else if (movedY < 0.0D) {
			this.field_70143_R = (float) (this.field_70143_R - movedY);
		}
	}

	/** onLivingFall: plain entities take no fall damage. */
	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	/** doBlockCollisions: every block the box is inside hears onEntityCollision. */
	protected void func_145775_I() {
		AxisAlignedBB box = this.boundingBox;
		int x0 = MathHelper.func_76128_c(box.field_72340_a + 0.001D);
		int y0 = MathHelper.func_76128_c(box.field_72338_b + 0.001D);
		int z0 = MathHelper.func_76128_c(box.field_72339_c + 0.001D);
		int x1 = MathHelper.func_76128_c(box.field_72336_d - 0.001D);
		int y1 = MathHelper.func_76128_c(box.field_72337_e - 0.001D);
		int z1 = MathHelper.func_76128_c(box.field_72334_f - 0.001D);
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++) {
					if (!this.func_70089_S())
						return;
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = this.field_70170_p.func_180495_p(pos);
					if (!state.func_196958_f())
						state.func_177230_c().func_196262_a(state, this.field_70170_p, pos, this);
				}
	}

	/**
	 * Only block shapes block the move, where the game also collides with the world border and
	 * with solid entities such as boats and shulkers.
	 */
	private Vector3d collide(Vector3d offset) {
		AxisAlignedBB box = this.boundingBox;
		List<AxisAlignedBB> boxes = this.collisionBoxes(box.func_72321_a(offset.field_72450_a, offset.field_72448_b, offset.field_72449_c));
		Vector3d allowed = collideWith(offset, box, boxes);
		boolean blockedHorizontally = !same(offset.field_72450_a, allowed.field_72450_a) || !same(offset.field_72449_c, allowed.field_72449_c);
		boolean grounded = this.field_70122_E || (offset.field_72448_b != allowed.field_72448_b && offset.field_72448_b < 0.0D);
		if (this.field_70138_W > 0.0F && grounded && blockedHorizontally) {
			double step = this.field_70138_W;
			List<AxisAlignedBB> stepBoxes = this.collisionBoxes(box.func_72321_a(offset.field_72450_a, step, offset.field_72449_c));
			double up = collideAxis(Direction.Axis.Y, step, box, stepBoxes);
			AxisAlignedBB raised = box.func_72317_d(0.0D, up, 0.0D);
			double sx = collideAxis(Direction.Axis.X, offset.field_72450_a, raised, stepBoxes);
			raised = raised.func_72317_d(sx, 0.0D, 0.0D);
			double sz = collideAxis(Direction.Axis.Z, offset.field_72449_c, raised, stepBoxes);
			raised = raised.func_72317_d(0.0D, 0.0D, sz);
			double down = collideAxis(Direction.Axis.Y, -up, raised, stepBoxes);
			if (sx * sx + sz * sz > allowed.field_72450_a * allowed.field_72450_a + allowed.field_72449_c * allowed.field_72449_c + 1.0E-7D)
				return new Vector3d(sx, up + down, sz);
		}
		return allowed;
	}

	private static Vector3d collideWith(Vector3d offset, AxisAlignedBB box, List<AxisAlignedBB> boxes) {
		double y = collideAxis(Direction.Axis.Y, offset.field_72448_b, box, boxes);
		box = box.func_72317_d(0.0D, y, 0.0D);
		double x;
		double z;
		if (Math.abs(offset.field_72450_a) < Math.abs(offset.field_72449_c)) {
			z = collideAxis(Direction.Axis.Z, offset.field_72449_c, box, boxes);
			box = box.func_72317_d(0.0D, 0.0D, z);
			x = collideAxis(Direction.Axis.X, offset.field_72450_a, box, boxes);
		} else {
			x = collideAxis(Direction.Axis.X, offset.field_72450_a, box, boxes);
			box = box.func_72317_d(x, 0.0D, 0.0D);
			z = collideAxis(Direction.Axis.Z, offset.field_72449_c, box, boxes);
		}
		return new Vector3d(x, y, z);
	}

	/** How far the box can go along one axis before touching one of the boxes. */
	private static double collideAxis(Direction.Axis axis, double offset, AxisAlignedBB box, List<AxisAlignedBB> boxes) {
		if (offset == 0.0D)
			return 0.0D;
		for (AxisAlignedBB other : boxes) {
			if (!overlapsExcept(axis, box, other))
				continue;
			double boxMin = min(axis, box);
			double boxMax = max(axis, box);
			if (offset > 0.0D && min(axis, other) >= boxMax - COLLISION_EPSILON)
				offset = Math.min(offset, min(axis, other) - boxMax);
			else if (offset < 0.0D && max(axis, other) <= boxMin + COLLISION_EPSILON)
				offset = Math.max(offset, max(axis, other) - boxMin);
		}
		return Math.abs(offset) < COLLISION_EPSILON ? 0.0D : offset;
	}

	private static boolean overlapsExcept(Direction.Axis axis, AxisAlignedBB a, AxisAlignedBB b) {
		for (Direction.Axis other : Direction.Axis.values()) {
			if (other == axis)
				continue;
			if (max(other, a) - COLLISION_EPSILON <= min(other, b) || min(other, a) + COLLISION_EPSILON >= max(other, b))
				return false;
		}
		return true;
	}

	private static double min(Direction.Axis axis, AxisAlignedBB box) {
		return axis == Direction.Axis.X ? box.field_72340_a : axis == Direction.Axis.Y ? box.field_72338_b : box.field_72339_c;
	}

	private static double max(Direction.Axis axis, AxisAlignedBB box) {
		return axis == Direction.Axis.X ? box.field_72336_d : axis == Direction.Axis.Y ? box.field_72337_e : box.field_72334_f;
	}

	/** The world's block collision boxes (as this entity sees them) that touch the area. */
	private List<AxisAlignedBB> collisionBoxes(AxisAlignedBB area) {
		List<AxisAlignedBB> found = new ArrayList<>();
		ISelectionContext context = ISelectionContext.func_216374_a(this);
		// One block of margin: some shapes (fences, walls) reach out of their own cell.
		int x0 = MathHelper.func_76128_c(area.field_72340_a - COLLISION_EPSILON) - 1;
		int y0 = MathHelper.func_76128_c(area.field_72338_b - COLLISION_EPSILON) - 1;
		int z0 = MathHelper.func_76128_c(area.field_72339_c - COLLISION_EPSILON) - 1;
		int x1 = MathHelper.func_76128_c(area.field_72336_d + COLLISION_EPSILON) + 1;
		int y1 = MathHelper.func_76128_c(area.field_72337_e + COLLISION_EPSILON) + 1;
		int z1 = MathHelper.func_76128_c(area.field_72334_f + COLLISION_EPSILON) + 1;
		for (int x = x0; x <= x1; x++)
			for (int y = y0; y <= y1; y++)
				for (int z = z0; z <= z1; z++) {
					BlockPos pos = new BlockPos(x, y, z);
					BlockState state = this.field_70170_p.func_180495_p(pos);
					if (state.func_196958_f())
						continue;
					VoxelShape shape = state.func_177230_c().func_220071_b(state, this.field_70170_p, pos, context);
					if (shape.func_197766_b() || collisionSkip.skips(this.field_70170_p, pos, context))
						continue;
					for (AxisAlignedBB part : shape.func_197756_d()) {
						AxisAlignedBB placed = part.func_72317_d(x, y, z);
						if (placed.func_72326_a(area))
							found.add(placed);
					}
				}
		return found;
	}

	/** Host: the test of {@link #collisionSkip}. */
	public interface CollisionSkip {
		boolean skips(IBlockReader world, BlockPos pos, ISelectionContext context);
	}

	// ---- sound, commands ----

	public SoundCategory func_184176_by() {
		return SoundCategory.NEUTRAL;
	}

	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		if (!this.silent)
			this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), sound, this.func_184176_by(), volume,
					pitch);
	}

	/** getPermissionLevel */
	protected int func_184840_I() {
		return 0;
	}

	public CommandSource func_195051_bN() {
		World world = this.field_70170_p;
		// Passes the dummy source, so feedback is kept by no one, where the game passes the entity
		// itself.
		return new CommandSource(ICommandSource.field_213139_a_, this.func_213303_ch(), this.func_241836_bl_(),
				world instanceof ServerWorld ? (ServerWorld) world : null, this.func_184840_I(), this.func_200200_C_().getString(),
				this.func_145748_c_(), world.func_73046_m(), this);
	}

	/** createSpawnPacket: the stand-in host copies entities to the client itself, so there is no packet by default. */
	public IPacket<?> func_213297_N() {
		return null;
	}

	// ---- NBT ----

	/** read: every key that is present is applied; missing keys leave the entity as it is. */
	public void func_70020_e(CompoundNBT nbt) {
		// Reads flat PosX, PosY, PosZ and MotionX, MotionY, MotionZ doubles and Yaw and Pitch
		// floats, where the game stores "Pos", "Motion" and "Rotation" lists, so data written by
		// the game keeps the entity's position, motion and rotation as they were.
		if (nbt.func_74764_b("PosX") && nbt.func_74764_b("PosY") && nbt.func_74764_b("PosZ")) {
			this.func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), this.field_70177_z, this.field_70125_A);
		}
		if (nbt.func_74764_b("MotionX") && nbt.func_74764_b("MotionY") && nbt.func_74764_b("MotionZ"))
			this.func_213293_j(nbt.func_74769_h("MotionX"), nbt.func_74769_h("MotionY"), nbt.func_74769_h("MotionZ"));
		if (nbt.func_74764_b("Yaw")) {
			this.field_70177_z = nbt.func_74760_g("Yaw");
			this.field_70126_B = this.field_70177_z;
		}
		if (nbt.func_74764_b("Pitch")) {
			this.field_70125_A = nbt.func_74760_g("Pitch");
			this.field_70127_C = this.field_70125_A;
		}
		if (nbt.func_74764_b("FallDistance"))
			this.field_70143_R = nbt.func_74760_g("FallDistance");
		if (nbt.func_74764_b("OnGround"))
			this.field_70122_E = nbt.func_74767_n("OnGround");
		if (nbt.func_74764_b("Invulnerable"))
			this.invulnerable = nbt.func_74767_n("Invulnerable");
		if (nbt.func_74764_b("NoGravity"))
			this.noGravity = nbt.func_74767_n("NoGravity");
		if (nbt.func_74764_b("Silent"))
			this.silent = nbt.func_74767_n("Silent");
		if (nbt.func_74764_b("UUID")) {
			int[] ints = nbt.func_74759_k("UUID");
			if (ints.length == 4)
				this.entityUniqueID = new UUID((long) ints[0] << 32 | (ints[1] & 0xFFFFFFFFL), (long) ints[2] << 32 | (ints[3] & 0xFFFFFFFFL));
		}
		// Takes the stored string as plain text, where the game stores and parses the name as JSON
		// text.
		if (nbt.func_74764_b("CustomName"))
			this.customName = new StringTextComponent(nbt.func_74779_i("CustomName"));
		if (nbt.func_74764_b("ForgeData"))
			this.persistentData = nbt.func_74775_l("ForgeData");
		this.func_70037_a(nbt);
	}

	/** writeWithoutTypeId: what read reads back (the world's save keeps it with the type's id). */
	public CompoundNBT func_189511_e(CompoundNBT nbt) {
		nbt.func_74780_a("PosX", this.func_226277_ct_());
		nbt.func_74780_a("PosY", this.func_226278_cu_());
		nbt.func_74780_a("PosZ", this.func_226281_cx_());
		nbt.func_74780_a("MotionX", this.motion.field_72450_a);
		nbt.func_74780_a("MotionY", this.motion.field_72448_b);
		nbt.func_74780_a("MotionZ", this.motion.field_72449_c);
		nbt.func_74776_a("Yaw", this.field_70177_z);
		nbt.func_74776_a("Pitch", this.field_70125_A);
		nbt.func_74776_a("FallDistance", this.field_70143_R);
		nbt.func_74757_a("OnGround", this.field_70122_E);
		nbt.func_74757_a("Invulnerable", this.invulnerable);
		nbt.func_74757_a("NoGravity", this.noGravity);
		nbt.func_74757_a("Silent", this.silent);
		long most = this.entityUniqueID.getMostSignificantBits(), least = this.entityUniqueID.getLeastSignificantBits();
		nbt.func_74783_a("UUID", new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
		if (this.customName != null)
			nbt.func_74778_a("CustomName", this.customName.getString());
		if (this.persistentData != null)
			nbt.func_218657_a("ForgeData", this.persistentData.func_74737_b());
		this.func_213281_b(nbt);
		return nbt;
	}

	/** writeAdditional: the subclass's own data. */
	protected void func_213281_b(CompoundNBT nbt) {
	}

	/** readAdditional: the subclass's own data. */
	protected void func_70037_a(CompoundNBT nbt) {
	}

	/**
	 * The data the game keeps in step on the client's copy (its synced data), taken from the server's
	 * entity each time the host copies it (host). An entity with synced data of its own copies it here.
	 */
	public void copySyncedData(Entity from) {
	}

	@Override
	public String toString() {
		ResourceLocation id = this.type.getRegistryName();
		return this.getClass().getSimpleName() + "[" + (id == null ? "?" : id) + " id=" + this.entityId + " x=" + this.func_226277_ct_() + " y="
				+ this.func_226278_cu_() + " z=" + this.func_226281_cx_() + (this.field_70128_L ? " removed" : "") + "]";
	}
}
