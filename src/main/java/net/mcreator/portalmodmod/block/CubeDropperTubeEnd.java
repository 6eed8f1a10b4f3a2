package net.mcreator.portalmodmod.block;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.Constants;
import net.portalmod.common.entities.TestElementEntity;
import net.portalmod.common.sorted.antline.indicator.IndicatorInfo;
import net.portalmod.common.sorted.cubedropper.CubeDropperBlock;
import net.portalmod.common.sorted.cubedropper.CubeDropperTileEntity;

/**
 * A cube dropper as a {@link TubeEnd}: one partner, on its UP.
 *
 * <p>The dropper is active when it has no indicators or they are all lit. While active
 * it keeps one cube alive, spawning it at the tube's intake and sending it down the tube.
 * {@link DropperCycle} times opening and closing the block's mouth after a cube arrives.</p>
 *
 * <p>The partner and the cycle's counters are saved under one {@code PortalmodTube} key.</p>
 */
public final class CubeDropperTubeEnd implements TubeEnd {
	private static final String TAG = "PortalmodTube";
	private static final String PARTNER_KEY = "Partner";
	private static final String SETTLE_KEY = "Settle";
	private static final String OPEN_KEY = "Open";

	/**
	 * Shared by every instance; tubeSides hands out a copy so callers cannot change it.
	 */
	private static final Direction[] SIDES = { Direction.UP };

	/** After a failed spawn, the next try waits this long. */
	private static final int SPAWN_RETRY_TICKS = 20;

	private final CubeDropperTileEntity dropper;
	@Nullable
	private BlockPos partner;
	private final DropperCycle cycle = new DropperCycle();

	/** The first tick a spawn may be tried again. Not saved. */
	private long nextSpawnTry = Long.MIN_VALUE;

	public CubeDropperTubeEnd(final CubeDropperTileEntity dropper) {
		this.dropper = dropper;
	}

	/** @return the end on {@code hub}, or {@code null} when it has none */
	@Nullable
	public static CubeDropperTubeEnd at(final IBlockReader world, final BlockPos hub) {
		final TileEntity tileEntity = world.func_175625_s(hub);

		return tileEntity instanceof CubeDropperTubeHolder ? ((CubeDropperTubeHolder) tileEntity).portalmodmodTubeEnd() : null;
	}

	/** @return whether the dropper has a partner */
	public boolean isLinked() {
		return this.partner != null;
	}

	@Override
	public BlockPos getTubePos() {
		return this.dropper.func_174877_v();
	}

	@Override
	public World getTubeWorld() {
		return this.dropper.func_145831_w();
	}

	@Override
	public Direction getTubeFacing() {
		return Direction.UP;
	}

	@Override
	public int maxTubes() {
		return 1;
	}

	@Override
	public Direction[] tubeSides() {
		return SIDES.clone();
	}

	@Override
	public boolean isTubeSide(final Direction side) {
		return side == Direction.UP;
	}

	@Override
	public Map<Direction, BlockPos> getTubes() {
		return this.partner == null ? Collections.emptyMap() : Collections.singletonMap(Direction.UP, this.partner);
	}

	@Override
	@Nullable
	public Direction sideOf(final BlockPos other) {
		if(this.partner != null && this.partner.equals(other)) {
			return Direction.UP;
		}

		/* on the client, also accept a vacuum end that lists this dropper as its partner */
		final World world = this.dropper.func_145831_w();

		// Only on the client does a vacuum end's own partner list count. On the server the stored
		// partner is the only match.
		if(world != null && world.field_72995_K && this.claimedBy(world, other)) {
			return Direction.UP;
		}

		return null;
	}

	/** @return whether the vacuum tube end at {@code other} lists this dropper among its partners */
	private boolean claimedBy(final World world, final BlockPos other) {
		final TileEntity tileEntity = world.func_175625_s(other);

		return tileEntity instanceof VacuumTubeEndTileEntity
				&& ((VacuumTubeEndTileEntity) tileEntity).getPartners().contains(this.dropper.func_174877_v());
	}

	@Override
	public boolean addTube(final Direction side, final BlockPos other) {
		// One partner at most: a second link is refused until removeTube clears the first, and any
		// side but UP is refused.
		if(!this.isTubeSide(side) || this.partner != null) {
			return false;
		}

		this.partner = other.func_185334_h();
		// A fresh link starts with an idle cycle and no spawn wait.
		this.cycle.reset();
		this.nextSpawnTry = Long.MIN_VALUE;
		this.dropper.func_70296_d();

		return true;
	}

	@Override
	public boolean removeTube(final BlockPos other) {
		if(this.partner == null || !this.partner.equals(other)) {
			return false;
		}

		this.partner = null;
		this.cycle.reset();
		// Unlinking leaves the mouth shut and the cycle idle, even in the middle of a cycle.
		this.setOpen(false);

		final World world = this.dropper.func_145831_w();

		// Cubes are removed only on the server; the client keeps just the partner change.
		if(world != null && !world.field_72995_K) {
			this.dropper.removeAllEntities();
		}

		this.dropper.func_70296_d();

		return true;
	}

	@Override
	public Set<BlockPos> getPartners() {
		return this.partner == null ? Collections.emptySet() : Collections.singleton(this.partner);
	}

	@Override
	public float getHandle(final Direction side) {
		// Always -1 for any side; setHandle below stores nothing, so a handle is never kept.
		return -1.0F;
	}

	@Override
	public void setHandle(final Direction side, final float handle) {
	}

	/** Removes the dropper's cubes, clears its open time and closes it, on the server only. */
	public void clearForTube() {
		final World world = this.dropper.func_145831_w();

		if(world == null || world.field_72995_K) {
			return;
		}

		this.dropper.removeAllEntities();
		this.dropper.openTicks = 0;
		this.nextSpawnTry = Long.MIN_VALUE;
		this.setOpen(false);
		this.dropper.func_70296_d();
	}

	/** Removes the dropper's cubes and lets the next spawn be tried at once, on the server only. */
	public void reset() {
		final World world = this.dropper.func_145831_w();

		if(world == null || world.field_72995_K) {
			return;
		}

		this.dropper.removeAllEntities();
		this.nextSpawnTry = Long.MIN_VALUE;
		this.dropper.func_70296_d();
	}

	/** Starts the open cycle for a cube arriving at this end. */
	public void deliver() {
		this.cycle.arrive();
		this.dropper.func_70296_d();
	}

	public void tick() {
		final World world = this.dropper.func_145831_w();

		// Nothing runs on the client or before a world is set.
		if(!(world instanceof ServerWorld)) {
			return;
		}

		switch(this.cycle.tick()) {
			case OPEN: this.setOpen(true); this.dropper.func_70296_d(); break;

			case CLOSE: this.setOpen(false); this.dropper.func_70296_d(); break;

			case NONE:
				/* the block is open while the cycle is not: shut it */
				if(!this.cycle.isOpen() && this.isBlockOpen()) {
					this.setOpen(false);
				}
		}

		final boolean active = this.isActive(world);
		// Read before it is overwritten: decide needs the previous tick's value, and the next tick
		// needs this one's.
		final boolean wasActive = this.dropper.wasActive;

		this.dropper.wasActive = active;

		final ServerWorld server = (ServerWorld) world;
		final Entity cube = this.trackedCube(server);

		// With no entity NBT, or while inactive, the answer is NONE, so an idle dropper leaves a
		// live cube alone.
		switch(DropperRespawn.decide(this.dropper.hasEntityNBT(), active, wasActive, cube != null)) {
			case RESPAWN:
				// RESPAWN has no break on purpose. After the old cube is fizzled and forgotten and
				// the wait is cleared, it falls into SPAWN, so the new cube is tried this same
				// tick.
				fizzle(cube);
				this.dropper.entityUUIDs.clear();
				this.dropper.func_70296_d();
				this.nextSpawnTry = Long.MIN_VALUE;
			case SPAWN:

				/* a failed spawn waits before it is tried again */
				final long now = world.func_82737_E();

				if(TubeThrottle.isDue(now, this.nextSpawnTry)) {
					if(!this.spawnAtIntake(server)) {
						// For example, a failed try at tick 1000 holds further tries back for
						// SPAWN_RETRY_TICKS, so until about tick 1020.
						this.nextSpawnTry = TubeThrottle.nextAfter(now, SPAWN_RETRY_TICKS);
					}
				}
			// SPAWN falls through to here, which does nothing.
			default:
		}
	}

	/** Active with no indicators, or with all of them lit. */
	private boolean isActive(final World world) {
		final IndicatorInfo info = this.dropper.checkIndicators(this.dropper.func_195044_w(), world, this.dropper.func_174877_v());

		return !info.hasIndicators || info.allIndicatorsActivated;
	}

	/**
	 * Drops every tracked id whose entity is gone or dead.
	 *
	 * @return a tracked cube still alive in the world - {@code null} when there is not one
	 */
	@Nullable
	private Entity trackedCube(final ServerWorld world) {
		Entity found = null;
		final Iterator<UUID> each = this.dropper.entityUUIDs.iterator();

		// Every id is checked, so every dead or unloaded one is dropped. If several are alive, the
		// last one found is returned.
		while(each.hasNext()) {
			final Entity entity = world.func_217461_a(each.next());

			if(entity != null && entity.func_70089_S()) {
				found = entity;
			} else {
				each.remove();
			}
		}

		return found;
	}

	/** Starts a test element fizzling; any other live entity is removed outright. */
	private static void fizzle(@Nullable final Entity cube) {
		if(cube instanceof TestElementEntity) {
			// A cube that is already fizzling is left alone so its fizzle is not restarted. Null
			// does nothing.
			if(!((TestElementEntity) cube).isFizzling()) {
				((TestElementEntity) cube).startFizzling();
			}
		} else if(cube != null && cube.func_70089_S()) {
			cube.func_70106_y();
		}
	}

	/**
	 * Spawns the dropper's cube at the tube's intake and sends it down the tube to the dropper.
	 *
	 * @return whether a cube was spawned and set travelling
	 */
	private boolean spawnAtIntake(final ServerWorld world) {
		final BlockPos hub = this.dropper.func_174877_v();
		final BlockPos intake = TubeRoute.intakeFor(world, hub);

		// Either gap counts as a failed spawn, so tick() waits before trying again.
		if(intake == null || this.dropper.entityNBT == null) {
			return false;
		}

		/* from the intake through loaded tubes, ending at the dropper */
		final List<BlockPos> route = TubeRoute.walk(intake, world::func_175667_e,
				pos -> TubeLinks.partnersOf(world, pos), hub::equals);

		// The route needs the intake and at least one step after it, since route.get(1) picks the
		// side to leave by.
		if(route == null || route.size() < 2) {
			return false;
		}

		/* the side of the intake the route leaves by */
		final TubeEnd end = TubeEnds.at(world, intake);
		final Direction side = end == null ? null : end.sideOf(route.get(1));

		if(side == null) {
			return false;
		}

		final Vector3d centre = TubeEnds.boreCentre(intake, end.getTubeFacing(), side);
		// Each new cube gets a random heading.
		final float yaw = world.field_73012_v.nextFloat() * 360.0F;

		final Entity cube = EntityType.func_220335_a(this.dropper.entityNBT, world, entity -> {
			// The position is lowered by half the entity's height so its middle, not its feet,
			// sits on the bore centre.
			entity.func_70012_b(centre.field_72450_a, centre.field_72448_b - entity.func_213302_cg() / 2.0D, centre.field_72449_c, yaw, 0.0F);
			return entity;
		});

		if(cube == null) {
			return false;
		}

		cube.func_70034_d(yaw);
		cube.func_181013_g(yaw);

		if(cube instanceof TestElementEntity) {
			((TestElementEntity) cube).setFromDropper(true);
		}

		// A cube the world did not take is not tracked, and the spawn counts as failed.
		if(!world.func_242106_g(cube)) {
			return false;
		}

		if(!TubeTravel.start(world, intake, cube, route)) {
			// Removed so that no untracked cube is left behind when it cannot start travelling.
			cube.func_70106_y();
			return false;
		}

		// From here on only the new cube is tracked.
		this.dropper.entityUUIDs.clear();
		this.dropper.entityUUIDs.add(cube.func_110124_au());
		this.dropper.func_70296_d();

		return true;
	}

	/** @return whether the block itself thinks it is open */
	private boolean isBlockOpen() {
		final BlockState state = this.dropper.func_195044_w();

		// False when another kind of block stands here.
		return state.func_177230_c() instanceof CubeDropperBlock && state.func_177229_b(CubeDropperBlock.OPEN);
	}

	/** Sets the block's open flag, on the server, when it differs. */
	private void setOpen(final boolean open) {
		final World world = this.dropper.func_145831_w();

		if(world == null || world.field_72995_K) {
			return;
		}

		final BlockState state = world.func_180495_p(this.dropper.func_174877_v());

		// Changed only when it differs, so repeated calls with the same value do nothing.
		if(state.func_177230_c() instanceof CubeDropperBlock && state.func_177229_b(CubeDropperBlock.OPEN) != open) {
			((CubeDropperBlock) state.func_177230_c()).setOpen(open, state, world, this.dropper.func_174877_v());
		}
	}

	public void write(final CompoundNBT nbt) {
		/* An end with no partner and an idle cycle writes nothing, so an unlinked dropper
		 * does not add a key to every save. */
		if(this.partner == null && this.cycle.isIdle()) {
			return;
		}

		final CompoundNBT tag = new CompoundNBT();

		// Only a set partner and non-zero counters are written; read restores an absent counter as
		// zero.
		if(this.partner != null) {
			tag.func_74772_a(PARTNER_KEY, this.partner.func_218275_a());
		}

		if(this.cycle.getSettle() != 0) {
			tag.func_74768_a(SETTLE_KEY, this.cycle.getSettle());
		}

		if(this.cycle.getOpen() != 0) {
			tag.func_74768_a(OPEN_KEY, this.cycle.getOpen());
		}

		nbt.func_218657_a(TAG, tag);
	}

	public void read(final CompoundNBT nbt) {
		final CompoundNBT tag = nbt.func_74775_l(TAG);

		// A missing or non-long partner entry reads as no partner. nextSpawnTry is not read, so
		// after a load a spawn may be tried at once.
		this.partner = tag.func_150297_b(PARTNER_KEY, Constants.NBT.TAG_LONG) ? BlockPos.func_218283_e(tag.func_74763_f(PARTNER_KEY)) : null;

		/* the counters are clamped on restore */
		this.cycle.restore(tag.func_74762_e(SETTLE_KEY), tag.func_74762_e(OPEN_KEY));
	}
}
