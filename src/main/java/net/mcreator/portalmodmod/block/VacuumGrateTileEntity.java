package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.client.particle.VentWindSpawner;
import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.mcreator.portalmodmod.network.TubeSuctionShoveMessage;
import net.mcreator.portalmodmod.particle.PortalmodModParticleTypes;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.PacketDistributor;

public class VacuumGrateTileEntity extends VacuumTubeEndTileEntity implements ITickableTileEntity {

	/** How far to either side of the air's centreline an entity is still reached. */
	private static final double HALF_WIDTH = 1;

	/** Swallow distance handed to the portal search. */
	private static final double SWALLOW_WITHIN = 1;

	/** How far out an intake looks for entities, even when its reach is shorter. */
	private static final double SWALLOW_SEARCH = 6.0;

	/** Distance from a mouth that counts as being in it; also how far behind the mouth entities are still
	 * found. */
	private static final double INSIDE_MOUTH = 1;

	/** Re-ask for a run every this many ticks, so a cached one cannot outlive its network for long. */
	private static final int ROUTE_EVERY = 20;

	/**
	 * Null while no run to an exhaust was found.
	 */
	private List<BlockPos> route;
	/**
	 * The lowest long, so no tick time can fall before it.
	 */
	private long nextRouteCheck = Long.MIN_VALUE;

	private static final String FILTER_TAG = "Filter";

	/**
	 * Owned by this grate; setFilter stores a copy, not the caller's object.
	 */
	private TubeFilter filter = new TubeFilter();

	private static final String SPEED_TAG = "SpeedPercent";

	private int speedPercent = 100;

	private static final String ACTIVATION_TAG = "Activation";
	private static final String SHOWN_LIVE_TAG = "ShownLive";

	private TubeActivation activation = TubeActivation.DEFAULT;

	/** Whether the run is on, worked out on the server and synced so the client can draw it. */
	private boolean shownLive;

	private static final String CAMERA_LOCK_TAG = "CameraLock";

	private boolean cameraLock;

	private static final String CUBE_ROLLING_TAG = "CubeRolling";
	private static final String ROLL_VIOLENCE_TAG = "RollViolence";

	private boolean cubeRolling = true;
	private int rollViolence = 100;

	private static final String TURRET_ROLLING_TAG = "TurretRolling";
	private static final String TURRET_ROLL_VIOLENCE_TAG = "TurretRollViolence";

	private boolean turretRolling = true;
	private int turretRollViolence = 100;

	private static final String FORCED_SUCTION_TAG = "ForcedSuction";
	private static final String SUCTION_THROUGH_WALLS_TAG = "SuctionThroughWalls";

	private boolean forcedSuction;
	private boolean suctionThroughWalls;

	private static final String INTAKE_PARTICLES_TAG = "IntakeParticles";
	private static final String EXHAUST_PARTICLES_TAG = "ExhaustParticles";
	private static final String SHOWN_PARTICLES_TAG = "ShownParticles";

	private TubeParticleStyle intakeParticles = TubeParticleStyle.DEFAULT;
	private TubeParticleStyle exhaustParticles = TubeParticleStyle.DEFAULT;

	/** The particle style on show at this end, as last worked out on the server. */
	private TubeParticleStyle shownParticles = TubeParticleStyle.CLOUDS;

	private static final String INTAKE_REACH_TAG = "IntakeReach";
	private static final String EXHAUST_REACH_TAG = "ExhaustReach";
	private static final String SHOWN_REACH_TAG = "ShownReach";

	private static final String INTAKE_PUFFS_TAG = "IntakePuffReach";
	private static final String EXHAUST_PUFFS_TAG = "ExhaustPuffReach";
	private static final String SHOWN_PUFFS_TAG = "ShownPuffReach";

	private static final String SHOWN_SPEED_TAG = "ShownSpeed";

	private int intakeReach = TubeReach.DEFAULT_INTAKE;
	private int exhaustReach = TubeReach.DEFAULT_EXHAUST;

	/** The air-reach on show, by half blocks. -1 while there is none. */
	private int shownReach = -1;

	private int intakePuffs = TubeReach.DEFAULT_PUFFS;
	private int exhaustPuffs = TubeReach.DEFAULT_PUFFS;

	/** The puff reach on show at this end, by half blocks. -1 while there is none. */
	private int shownPuffs = -1;

	/** The speed on show at this end, as a percentage. -1 while there is none. */
	private int shownSpeed = -1;

	private long nextParticleCheck = Long.MIN_VALUE;

	private static final String CONTENTS_TAG = "Contents";
	private static final String CONTENTS_SPACING_TAG = "ContentsSpacing";
	private static final String CONTENTS_ROUTE_TAG = "ContentsRoute";
	private static final String CONTENTS_WEIGHTS_TAG = "ContentsWeights";
	private static final String CONTENTS_RANDOM_TAG = "ContentsRandom";
	private static final String CONTENTS_RANDOM_SPACING_TAG = "ContentsRandomSpacing";
	private static final String CONTENTS_SPACING_MIN_TAG = "ContentsSpacingMin";
	private static final String CONTENTS_SPACING_MAX_TAG = "ContentsSpacingMax";

	private final List<ResourceLocation> contents = new ArrayList<>();
	private int contentsSpacing = 4;
	private final List<Integer> contentsWeights = new ArrayList<>();
	private boolean contentsRandom;

	private boolean contentsRandomSpacing;
	private int contentsSpacingMin = 3;
	private int contentsSpacingMax = 7;

	/**
	 * Synced to clients and saved as packed positions; empty whenever this end is not an intake
	 * with contents or gel.
	 */
	private List<BlockPos> contentsRoute = java.util.Collections.emptyList();
	private long nextContentsCheck = Long.MIN_VALUE;

	private static final String GEL_COLOUR_TAG = "GelColour";
	private static final String GEL_SHAPE_TAG = "GelShape";
	private static final String GEL_LOOK_TAG = "GelLook";
	private static final String GEL_AMOUNT_TAG = "GelAmount";
	private static final String GEL_CUSTOM_RGB_TAG = "GelCustomRgb";

	private TubeGel.Colour gelColour = TubeGel.Colour.NONE;
	private int gelCustomRgb = 10112511;
	private TubeGel.Shape gelShape = TubeGel.Shape.ROPE;
	private TubeGel.Look gelLook = TubeGel.Look.FACETED;
	private int gelAmount = 60;

	public VacuumGrateTileEntity() {
		super(PortalmodModModBlockEntities.VACUUM_GRATE.get());
	}

	@Override
	public int maxTubes() {
		// A grate takes a single tube.
		return 1;
	}

	public TubeFilter getFilter() {
		return this.filter;
	}

	/** Store a copy of the filter and send a block update. */
	public void setFilter(TubeFilter filter) {
		// A copy is stored so later changes to the caller's filter do not reach this grate.
		this.filter = filter.copy();
		func_70296_d();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
	}

	public int getSpeedPercent() {
		return this.speedPercent;
	}

	/** Set the speed as a percentage, sanitised, and refresh both ends. */
	public void setSpeedPercent(int percent) {
		this.speedPercent = TubeSpeed.sanitise(percent);
		refreshBothEnds();
	}

	public TubeActivation getActivation() {
		return this.activation;
	}

	/** Set when the run is on, and refresh both ends. */
	public void setActivation(TubeActivation activation) {
		this.activation = activation;
		refreshBothEnds();
	}

	public boolean isCameraLocked() {
		return this.cameraLock;
	}

	public void setCameraLock(boolean locked) {
		this.cameraLock = locked;
		func_70296_d();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
	}

	public boolean isCubeRolling() {
		return this.cubeRolling;
	}

	public int getRollViolence() {
		return this.rollViolence;
	}

	public boolean isTurretRolling() {
		return this.turretRolling;
	}

	public int getTurretRollViolence() {
		return this.turretRollViolence;
	}

	public void setTurretRolling(boolean rolls, int violence) {
		this.turretRolling = rolls;
		this.turretRollViolence = TubeTumble.sanitiseViolence(violence);
		func_70296_d();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
	}

	public void setCubeRolling(boolean rolls, int violence) {
		this.cubeRolling = rolls;
		this.rollViolence = TubeTumble.sanitiseViolence(violence);
		func_70296_d();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
	}

	public boolean isForcedSuction() {
		return this.forcedSuction;
	}

	public boolean isSuctionThroughWalls() {
		return this.suctionThroughWalls;
	}

	public void setSuction(boolean forced, boolean throughWalls) {
		this.forcedSuction = forced;
		this.suctionThroughWalls = throughWalls;
		func_70296_d();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K)
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
	}

	public TubeParticleStyle getParticles(boolean exhaustEnd) {
		return exhaustEnd ? this.exhaustParticles : this.intakeParticles;
	}

	public void setParticles(boolean exhaustEnd, TubeParticleStyle style) {
		if (exhaustEnd)
			this.exhaustParticles = style;
		else
			this.intakeParticles = style;
		refreshBothEnds();
	}

	public int getReach(boolean exhaustEnd) {
		return exhaustEnd ? this.exhaustReach : this.intakeReach;
	}

	public void setReach(boolean exhaustEnd, int halves) {
		if (exhaustEnd)
			this.exhaustReach = TubeReach.sanitise(halves);
		else
			this.intakeReach = TubeReach.sanitise(halves);
		refreshBothEnds();
	}

	public int getPuffReach(boolean exhaustEnd) {
		return exhaustEnd ? this.exhaustPuffs : this.intakePuffs;
	}

	public void setPuffReach(boolean exhaustEnd, int halves) {
		if (exhaustEnd)
			this.exhaustPuffs = TubeReach.sanitise(halves);
		else
			this.intakePuffs = TubeReach.sanitise(halves);
		refreshBothEnds();
	}

	public List<ResourceLocation> getContents() {
		// A read-only view: callers change the contents only through setContents, which sanitises
		// them.
		return java.util.Collections.unmodifiableList(this.contents);
	}

	public List<Integer> getContentsWeights() {
		return java.util.Collections.unmodifiableList(this.contentsWeights);
	}

	public boolean isContentsRandom() {
		return this.contentsRandom;
	}

	public boolean isContentsRandomSpacing() {
		return this.contentsRandomSpacing;
	}

	public int getContentsSpacingMin() {
		return this.contentsSpacingMin;
	}

	public int getContentsSpacingMax() {
		return this.contentsSpacingMax;
	}

	public int getContentsSpacing() {
		return this.contentsSpacing;
	}

	public List<BlockPos> getContentsRoute() {
		return this.contentsRoute;
	}

	/** Set the spawned types and the gap between consecutive spawns, sanitised. */
	public void setContents(List<ResourceLocation> types, List<Integer> weights, boolean random, int spacing,
			boolean randomSpacing, int spacingMin, int spacingMax) {
		this.contentsRandomSpacing = randomSpacing;
		// Same ordering as on load: the smaller value always becomes the minimum, whichever
		// argument carried it.
		this.contentsSpacingMin = TubeContents.sanitiseSpacing(Math.min(spacingMin, spacingMax));
		this.contentsSpacingMax = TubeContents.sanitiseSpacing(Math.max(spacingMin, spacingMax));
		this.contents.clear();
		// The weights list is filled by the sanitiser alongside the types it keeps.
		this.contents.addAll(TubeContents.sanitiseTypes(types, weights, this.contentsWeights));
		this.contentsRandom = random;
		this.contentsSpacing = TubeContents.sanitiseSpacing(spacing);
		func_70296_d();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
			// The route is only kept while this end is an intake with something to show.
			refreshContentsRoute();
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
		}
	}

	public TubeGel.Colour getGelColour() {
		return this.gelColour;
	}

	public TubeGel.Shape getGelShape() {
		return this.gelShape;
	}

	public TubeGel.Look getGelLook() {
		return this.gelLook;
	}

	public int getGelAmount() {
		return this.gelAmount;
	}

	public int getGelCustomRgb() {
		return this.gelCustomRgb;
	}

	public void setGel(TubeGel.Colour colour, int customRgb, TubeGel.Shape shape, TubeGel.Look look, int amount) {
		this.gelColour = colour;
		this.gelCustomRgb = TubeGel.sanitiseRgb(customRgb);
		this.gelShape = shape;
		this.gelLook = look;
		this.gelAmount = TubeGel.sanitiseAmount(amount);
		func_70296_d();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K) {
			// The route is only kept while this end is an intake with something to show.
			refreshContentsRoute();
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
		}
	}

	/** Whether this end has contents or gel set. */
	public boolean showsContents() {
		return !this.contents.isEmpty() || this.gelColour != TubeGel.Colour.NONE;
	}

	/** Recompute the route to the exhaust, kept only while there are contents or gel and this end is an
	 * intake, and sync it when it changes. */
	private void refreshContentsRoute() {
		this.nextContentsCheck = TubeThrottle.nextAfter(this.field_145850_b.func_82737_E(), ROUTE_EVERY);
		List<BlockPos> found = null;
		// Any other end keeps an empty route, so an exhaust or a grate with nothing to show syncs
		// no positions.
		if (showsContents() && getMode() == VacuumGrateMode.INTAKE)
			found = TubeRoute.toExhaust(this.field_145850_b, this.field_174879_c);
		// The found run is copied, and the sync below happens only when the copy differs, so an
		// unchanged route does not send a block update every check.
		List<BlockPos> now = found == null ? java.util.Collections.emptyList() : new ArrayList<>(found);
		if (now.equals(this.contentsRoute))
			return;
		this.contentsRoute = now;
		func_70296_d();
		this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
	}

	/** Save, send a block update, and refresh what both ends of the run show. */
	private void refreshBothEnds() {
		func_70296_d();
		// Only the server sends block updates and looks up the run.
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
			return;

		this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);

		// The exhaust end shows this end's settings too.
		refreshShownParticles();

		List<BlockPos> run = TubeRoute.toExhaust(this.field_145850_b, this.field_174879_c);
		// The last position of the run is taken as its exhaust end; no run means only this end is
		// refreshed.
		TileEntity other = run == null ? null : this.field_145850_b.func_175625_s(run.get(run.size() - 1));

		if (other instanceof VacuumGrateTileEntity)
			((VacuumGrateTileEntity) other).refreshShownParticles();
	}

	/** Called when the power changes: refresh this end, and both ends of the run from its intake. */
	void powerChanged() {
		if (this.field_145850_b == null || this.field_145850_b.field_72995_K)
			return;

		refreshShownParticles();

		BlockPos intake = TubeRoute.intakeFor(this.field_145850_b, this.field_174879_c);
		// When this grate is itself the intake, it refreshes its own both ends below; with no
		// intake at all only this end was refreshed above.
		TileEntity other = intake == null || intake.equals(this.field_174879_c) ? null
				: this.field_145850_b.func_175625_s(intake);

		if (other instanceof VacuumGrateTileEntity)
			((VacuumGrateTileEntity) other).refreshBothEnds();
		else if (intake != null)
			this.refreshBothEnds();
	}

	/** Copy the intake's particle style, reach, speed and activation to this end, and sync them when they
	 * change. */
	private void refreshShownParticles() {
		this.nextParticleCheck = TubeThrottle.nextAfter(this.field_145850_b.func_82737_E(), ROUTE_EVERY);

		BlockPos intake = TubeRoute.intakeFor(this.field_145850_b, this.field_174879_c);
		TileEntity other = intake == null ? null : this.field_145850_b.func_175625_s(intake);

		// Which of the intake's per-end settings apply depends on whether this grate is the
		// exhaust; the intake's speed and activation are shared by both ends.
		boolean exhaustEnd = getMode() == VacuumGrateMode.EXHAUST;

		TubeParticleStyle style = TubeParticleStyle.CLOUDS;
		// These stay at -1 and the style at CLOUDS when there is no intake grate, which the
		// readers below turn back into defaults.
		int reach = -1;
		int puffs = -1;
		int speed = -1;
		boolean live = false;
		if (other instanceof VacuumGrateTileEntity) {
			// Same test as exhaustEnd above.
			style = ((VacuumGrateTileEntity) other).getParticles(getMode() == VacuumGrateMode.EXHAUST);
			reach = ((VacuumGrateTileEntity) other).getReach(exhaustEnd);
			puffs = ((VacuumGrateTileEntity) other).getPuffReach(exhaustEnd);
			speed = ((VacuumGrateTileEntity) other).speedPercent;

			List<BlockPos> run = TubeRoute.toExhaust(this.field_145850_b, intake);
			// This end only counts as connected when it lies on the intake's own run, and the
			// exhaust's power is looked at only then.
			boolean connected = run != null && run.contains(this.field_174879_c);
			boolean exhaustPowered = connected
					&& VacuumGrateBlock.isPowered(this.field_145850_b.func_180495_p(run.get(run.size() - 1)));
			boolean powered = TubeActivation.runPowered(
					VacuumGrateBlock.isPowered(this.field_145850_b.func_180495_p(intake)), exhaustPowered);
			live = ((VacuumGrateTileEntity) other).activation.liveOnRun(connected, powered);
		}

		// Sync only on a change, since this runs every ROUTE_EVERY ticks on every grate.
		if (style != this.shownParticles || reach != this.shownReach || puffs != this.shownPuffs
				|| speed != this.shownSpeed || live != this.shownLive) {
			this.shownLive = live;
			this.shownParticles = style;
			this.shownReach = reach;
			this.shownPuffs = puffs;
			this.shownSpeed = speed;
			func_70296_d();
			this.field_145850_b.func_184138_a(this.field_174879_c, func_195044_w(), func_195044_w(), 3);
		}
	}

	/** How fast things move along the run, from the speed set at its intake. */
	public static double blocksPerTick(World world, @Nullable BlockPos intake) {
		TileEntity te = intake == null ? null : world.func_175625_s(intake);
		// No grate at the intake, or no intake, runs at 100 percent.
		int percent = te instanceof VacuumGrateTileEntity ? ((VacuumGrateTileEntity) te).speedPercent
				: 100;
		return TubeSpeed.blocksPerTick(percent);
	}

	/** The air-reach on show at this end, as last decided and broadcast. */
	private int airReach() {
		// -1 means nothing was shown yet, so the end falls back to its mode's default reach.
		return this.shownReach >= 0 ? this.shownReach
				: TubeReach.defaultFor(getMode() == VacuumGrateMode.EXHAUST);
	}

	/** The reach of the puffs on show at this end, as last decided and broadcast. */
	private int puffReach() {
		return this.shownPuffs >= 0 ? this.shownPuffs : TubeReach.DEFAULT_PUFFS;
	}

	/** The run's speed on show, as last decided and broadcast. */
	private int runSpeed() {
		return this.shownSpeed >= 0 ? this.shownSpeed : 100;
	}

	/** Whether the run from this intake locks the player's camera. */
	public static boolean locksCamera(World world, @Nullable BlockPos intake) {
		TileEntity te = intake == null ? null : world.func_175625_s(intake);
		return te instanceof VacuumGrateTileEntity && ((VacuumGrateTileEntity) te).cameraLock;
	}

	/** How violently the cubes on the run from this intake roll. */
	public static int rollViolence(World world, @Nullable BlockPos intake) {
		TileEntity te = intake == null ? null : world.func_175625_s(intake);
		return te instanceof VacuumGrateTileEntity ? ((VacuumGrateTileEntity) te).rollViolence
				: 100;
	}

	/** How violently the turrets on the run from this intake roll. */
	public static int turretRollViolence(World world, @Nullable BlockPos intake) {
		TileEntity te = intake == null ? null : world.func_175625_s(intake);
		return te instanceof VacuumGrateTileEntity ? ((VacuumGrateTileEntity) te).turretRollViolence
				: 100;
	}

	/** Whether the turrets on the run from this intake roll; true when there is no grate there. */
	public static boolean rollsTurrets(World world, @Nullable BlockPos intake) {
		TileEntity te = intake == null ? null : world.func_175625_s(intake);
		// With no grate at the intake the turrets still roll.
		return !(te instanceof VacuumGrateTileEntity) || ((VacuumGrateTileEntity) te).turretRolling;
	}

	/** Whether the cubes on the run from this intake roll; true when there is no grate there. */
	public static boolean rollsCubes(World world, @Nullable BlockPos intake) {
		TileEntity te = intake == null ? null : world.func_175625_s(intake);
		return !(te instanceof VacuumGrateTileEntity) || ((VacuumGrateTileEntity) te).cubeRolling;
	}

	/** Whether the run from this intake will take the entity. No intake, or no grate there, admits
	 * nothing. */
	public static boolean admits(World world, @Nullable BlockPos intake, Entity entity) {
		// No intake, or no grate there, admits nothing.
		if (intake == null)
			return false;

		TileEntity te = world.func_175625_s(intake);
		return te instanceof VacuumGrateTileEntity && ((VacuumGrateTileEntity) te).filter.admits(entity);
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);

		// A saved filter is read only when the tag holds a compound; anything else gives a new
		// default filter.
		this.filter = nbt.func_150297_b(FILTER_TAG, 10) ? TubeFilter.read(nbt.func_74775_l(FILTER_TAG))
				: new TubeFilter();
		// Saved numbers pass through the same sanitising as the setters, so out-of-range values
		// cannot come in through a load.
		this.speedPercent = nbt.func_150297_b(SPEED_TAG, 3) ? TubeSpeed.sanitise(nbt.func_74762_e(SPEED_TAG))
				: 100;
		this.activation = nbt.func_150297_b(ACTIVATION_TAG, 99)
				? TubeActivation.byIndex(nbt.func_74771_c(ACTIVATION_TAG))
				: TubeActivation.DEFAULT;
		this.shownLive = nbt.func_74767_n(SHOWN_LIVE_TAG);
		this.cameraLock = nbt.func_74767_n(CAMERA_LOCK_TAG);
		// Write stores this only when it is false, so a missing tag has to read as true; reading
		// it as a plain boolean would turn rolling off for every grate saved with the default.
		this.cubeRolling = !nbt.func_150297_b(CUBE_ROLLING_TAG, 99) || nbt.func_74767_n(CUBE_ROLLING_TAG);
		this.rollViolence = nbt.func_150297_b(ROLL_VIOLENCE_TAG, 99)
				? TubeTumble.sanitiseViolence(nbt.func_74762_e(ROLL_VIOLENCE_TAG))
				: 100;
		// Same rule as cube rolling: absent means true, because only false is ever written.
		this.turretRolling = !nbt.func_150297_b(TURRET_ROLLING_TAG, 99) || nbt.func_74767_n(TURRET_ROLLING_TAG);
		this.turretRollViolence = nbt.func_150297_b(TURRET_ROLL_VIOLENCE_TAG, 99)
				? TubeTumble.sanitiseViolence(nbt.func_74762_e(TURRET_ROLL_VIOLENCE_TAG))
				: 100;
		this.forcedSuction = nbt.func_74767_n(FORCED_SUCTION_TAG);
		this.suctionThroughWalls = nbt.func_74767_n(SUCTION_THROUGH_WALLS_TAG);
		this.intakeParticles = nbt.func_150297_b(INTAKE_PARTICLES_TAG, 99)
				? TubeParticleStyle.byIndex(nbt.func_74771_c(INTAKE_PARTICLES_TAG))
				: TubeParticleStyle.DEFAULT;
		this.exhaustParticles = nbt.func_150297_b(EXHAUST_PARTICLES_TAG, 99)
				? TubeParticleStyle.byIndex(nbt.func_74771_c(EXHAUST_PARTICLES_TAG))
				: TubeParticleStyle.DEFAULT;
		// Write leaves this out when it is CLOUDS, and a missing byte reads as 0, so index 0 must
		// come back as CLOUDS for a save and load to round-trip.
		this.shownParticles = TubeParticleStyle.byIndex(nbt.func_74771_c(SHOWN_PARTICLES_TAG));
		this.intakeReach = nbt.func_150297_b(INTAKE_REACH_TAG, 99)
				? TubeReach.sanitise(nbt.func_74762_e(INTAKE_REACH_TAG)) : TubeReach.DEFAULT_INTAKE;
		this.exhaustReach = nbt.func_150297_b(EXHAUST_REACH_TAG, 99)
				? TubeReach.sanitise(nbt.func_74762_e(EXHAUST_REACH_TAG)) : TubeReach.DEFAULT_EXHAUST;
		this.shownReach = nbt.func_150297_b(SHOWN_REACH_TAG, 99)
				? TubeReach.sanitise(nbt.func_74762_e(SHOWN_REACH_TAG)) : -1;
		this.intakePuffs = nbt.func_150297_b(INTAKE_PUFFS_TAG, 99)
				? TubeReach.sanitise(nbt.func_74762_e(INTAKE_PUFFS_TAG)) : TubeReach.DEFAULT_PUFFS;
		this.exhaustPuffs = nbt.func_150297_b(EXHAUST_PUFFS_TAG, 99)
				? TubeReach.sanitise(nbt.func_74762_e(EXHAUST_PUFFS_TAG)) : TubeReach.DEFAULT_PUFFS;
		this.shownPuffs = nbt.func_150297_b(SHOWN_PUFFS_TAG, 99)
				? TubeReach.sanitise(nbt.func_74762_e(SHOWN_PUFFS_TAG)) : -1;
		this.shownSpeed = nbt.func_150297_b(SHOWN_SPEED_TAG, 99)
				? TubeSpeed.sanitise(nbt.func_74762_e(SHOWN_SPEED_TAG)) : -1;

		List<ResourceLocation> types = new ArrayList<>();
		net.minecraft.nbt.ListNBT list = nbt.func_150295_c(CONTENTS_TAG, 8);
		for (int i = 0; i < list.size(); i++)
			types.add(ResourceLocation.func_208304_a(list.func_150307_f(i)));
		List<Integer> weights = new ArrayList<>();
		for (int weight : nbt.func_74759_k(CONTENTS_WEIGHTS_TAG))
			weights.add(weight);
		this.contents.clear();
		this.contents.addAll(TubeContents.sanitiseTypes(types, weights, this.contentsWeights));
		this.contentsRandom = nbt.func_74767_n(CONTENTS_RANDOM_TAG);
		this.contentsRandomSpacing = nbt.func_74767_n(CONTENTS_RANDOM_SPACING_TAG);

		int spacingMin = nbt.func_150297_b(CONTENTS_SPACING_MIN_TAG, 99)
				? nbt.func_74762_e(CONTENTS_SPACING_MIN_TAG) : 3;
		int spacingMax = nbt.func_150297_b(CONTENTS_SPACING_MAX_TAG, 99)
				? nbt.func_74762_e(CONTENTS_SPACING_MAX_TAG) : 7;
		// Min and max are swapped back into order before sanitising, so a saved or passed pair
		// such as 9 and 2 still gives a range from 2 to 9.
		this.contentsSpacingMin = TubeContents.sanitiseSpacing(Math.min(spacingMin, spacingMax));
		this.contentsSpacingMax = TubeContents.sanitiseSpacing(Math.max(spacingMin, spacingMax));
		this.contentsSpacing = nbt.func_150297_b(CONTENTS_SPACING_TAG, 99)
				? TubeContents.sanitiseSpacing(nbt.func_74762_e(CONTENTS_SPACING_TAG)) : 4;

		List<BlockPos> route = new ArrayList<>();
		// The route is taken as saved; on the server the next due check replaces it.
		for (long packed : nbt.func_197645_o(CONTENTS_ROUTE_TAG))
			route.add(BlockPos.func_218283_e(packed));
		this.contentsRoute = route;

		// As with the shown style, each gel field is written only when it differs from its
		// default, so index 0 of each enum must give NONE, ROPE and FACETED respectively.
		this.gelColour = TubeGel.Colour.byIndex(nbt.func_74771_c(GEL_COLOUR_TAG));
		this.gelShape = TubeGel.Shape.byIndex(nbt.func_74771_c(GEL_SHAPE_TAG));
		this.gelLook = TubeGel.Look.byIndex(nbt.func_74771_c(GEL_LOOK_TAG));
		this.gelAmount = nbt.func_150297_b(GEL_AMOUNT_TAG, 99)
				? TubeGel.sanitiseAmount(nbt.func_74762_e(GEL_AMOUNT_TAG)) : 60;
		this.gelCustomRgb = nbt.func_150297_b(GEL_CUSTOM_RGB_TAG, 99)
				? TubeGel.sanitiseRgb(nbt.func_74762_e(GEL_CUSTOM_RGB_TAG)) : 10112511;
	}

	/**
	 * Every field is written only when it differs from its default, and the reader falls back to
	 * that same default. A default changed here has to be changed in the field initialiser and in
	 * the reader too, or saved grates will change on load.
	 */
	@Override
	public CompoundNBT func_189515_b(CompoundNBT nbt) {
		super.func_189515_b(nbt);
		if (!this.filter.isDefault())
			nbt.func_218657_a(FILTER_TAG, this.filter.write());
		if (this.speedPercent != 100)
			nbt.func_74768_a(SPEED_TAG, this.speedPercent);
		if (this.activation != TubeActivation.DEFAULT)
			nbt.func_74774_a(ACTIVATION_TAG, (byte) this.activation.ordinal());
		if (this.shownLive)
			nbt.func_74757_a(SHOWN_LIVE_TAG, true);
		if (this.cameraLock)
			nbt.func_74757_a(CAMERA_LOCK_TAG, true);
		if (!this.cubeRolling)
			nbt.func_74757_a(CUBE_ROLLING_TAG, false);
		if (this.rollViolence != 100)
			nbt.func_74768_a(ROLL_VIOLENCE_TAG, this.rollViolence);
		if (!this.turretRolling)
			nbt.func_74757_a(TURRET_ROLLING_TAG, false);
		if (this.turretRollViolence != 100)
			nbt.func_74768_a(TURRET_ROLL_VIOLENCE_TAG, this.turretRollViolence);
		if (this.forcedSuction)
			nbt.func_74757_a(FORCED_SUCTION_TAG, true);
		if (this.suctionThroughWalls)
			nbt.func_74757_a(SUCTION_THROUGH_WALLS_TAG, true);
		if (this.intakeParticles != TubeParticleStyle.DEFAULT)
			nbt.func_74774_a(INTAKE_PARTICLES_TAG, (byte) this.intakeParticles.ordinal());
		if (this.exhaustParticles != TubeParticleStyle.DEFAULT)
			nbt.func_74774_a(EXHAUST_PARTICLES_TAG, (byte) this.exhaustParticles.ordinal());
		if (this.shownParticles != TubeParticleStyle.CLOUDS)
			nbt.func_74774_a(SHOWN_PARTICLES_TAG, (byte) this.shownParticles.ordinal());
		if (this.intakeReach != TubeReach.DEFAULT_INTAKE)
			nbt.func_74768_a(INTAKE_REACH_TAG, this.intakeReach);
		if (this.exhaustReach != TubeReach.DEFAULT_EXHAUST)
			nbt.func_74768_a(EXHAUST_REACH_TAG, this.exhaustReach);
		if (this.shownReach >= 0)
			nbt.func_74768_a(SHOWN_REACH_TAG, this.shownReach);
		if (this.intakePuffs != TubeReach.DEFAULT_PUFFS)
			nbt.func_74768_a(INTAKE_PUFFS_TAG, this.intakePuffs);
		if (this.exhaustPuffs != TubeReach.DEFAULT_PUFFS)
			nbt.func_74768_a(EXHAUST_PUFFS_TAG, this.exhaustPuffs);
		if (this.shownPuffs >= 0)
			nbt.func_74768_a(SHOWN_PUFFS_TAG, this.shownPuffs);
		if (this.shownSpeed >= 0)
			nbt.func_74768_a(SHOWN_SPEED_TAG, this.shownSpeed);
		if (!this.contents.isEmpty()) {
			net.minecraft.nbt.ListNBT list = new net.minecraft.nbt.ListNBT();
			for (ResourceLocation type : this.contents)
				list.add(net.minecraft.nbt.StringNBT.func_229705_a_(type.toString()));
			nbt.func_218657_a(CONTENTS_TAG, list);
		}
		if (this.contentsSpacing != 4)
			nbt.func_74768_a(CONTENTS_SPACING_TAG, this.contentsSpacing);
		// Weights are written only when one of them is not 10, so on load an empty weight array
		// stands for all tens.
		if (this.contentsWeights.stream().anyMatch(weight -> weight != 10))
			nbt.func_74783_a(CONTENTS_WEIGHTS_TAG, this.contentsWeights.stream().mapToInt(Integer::intValue).toArray());
		if (this.contentsRandom)
			nbt.func_74757_a(CONTENTS_RANDOM_TAG, true);
		if (this.contentsRandomSpacing)
			nbt.func_74757_a(CONTENTS_RANDOM_SPACING_TAG, true);
		if (this.contentsSpacingMin != 3)
			nbt.func_74768_a(CONTENTS_SPACING_MIN_TAG, this.contentsSpacingMin);
		if (this.contentsSpacingMax != 7)
			nbt.func_74768_a(CONTENTS_SPACING_MAX_TAG, this.contentsSpacingMax);
		if (!this.contentsRoute.isEmpty()) {
			long[] packed = new long[this.contentsRoute.size()];
			for (int i = 0; i < packed.length; i++)
				packed[i] = this.contentsRoute.get(i).func_218275_a();
			nbt.func_197644_a(CONTENTS_ROUTE_TAG, packed);
		}
		if (this.gelColour != TubeGel.Colour.NONE)
			nbt.func_74774_a(GEL_COLOUR_TAG, (byte) this.gelColour.ordinal());
		if (this.gelShape != TubeGel.Shape.ROPE)
			nbt.func_74774_a(GEL_SHAPE_TAG, (byte) this.gelShape.ordinal());
		if (this.gelLook != TubeGel.Look.FACETED)
			nbt.func_74774_a(GEL_LOOK_TAG, (byte) this.gelLook.ordinal());
		if (this.gelAmount != 60)
			nbt.func_74768_a(GEL_AMOUNT_TAG, this.gelAmount);
		if (this.gelCustomRgb != 10112511)
			nbt.func_74768_a(GEL_CUSTOM_RGB_TAG, this.gelCustomRgb);
		return nbt;
	}

	public VacuumGrateMode getMode() {
		BlockState state = func_195044_w();
		// While the block here is not a grate the end is treated as an intake.
		return state.func_177230_c() instanceof VacuumGrateBlock ? state.func_177229_b(VacuumGrateBlock.MODE)
				: VacuumGrateMode.INTAKE;
	}

	/** Whether the run through this end is on, as synced from the server. */
	public boolean isRunning() {
		// A grate whose block has been replaced never runs, whatever was last synced.
		if (!this.shownLive || !(func_195044_w().func_177230_c() instanceof VacuumGrateBlock))
			return false;

		return true;
	}

	/** The side air goes in or out of: opposite the facing when a tube is attached on the facing side,
	 * otherwise the facing side itself. */
	public Direction airSide() {
		Direction facing = getTubeFacing();
		// With the tube on the facing side the air leaves from the opposite side.
		return getTube(facing) != null ? facing.func_176734_d() : facing;
	}

	@Override
	public void func_73660_a() {
		// Both refreshes are throttled and run on the server only; the client relies on the synced
		// values.
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K
				&& TubeThrottle.isDue(this.field_145850_b.func_82737_E(), this.nextContentsCheck))
			refreshContentsRoute();
		if (this.field_145850_b != null && !this.field_145850_b.field_72995_K
				&& TubeThrottle.isDue(this.field_145850_b.func_82737_E(), this.nextParticleCheck))
			refreshShownParticles();

		if (this.field_145850_b == null || !isRunning())
			return;

		// The client only draws the air; moving entities is left to the server.
		if (this.field_145850_b.field_72995_K) {
			showItIsOn();
			return;
		}

		final boolean intake = getMode() == VacuumGrateMode.INTAKE;
		// An intake with no run to send things along does nothing, not even pull.
		if (intake && currentRoute() == null)
			return;

		Direction facing = getTubeFacing();
		Direction side = airSide();

		Vector3d mouth = TubeEnds.mouth(this.field_174879_c, facing, side);
		Vector3d ahead = new Vector3d(side.func_82601_c(), side.func_96559_d(), side.func_82599_e());
		double reach = TubeReach.blocks(airReach());

		// An exhaust with no reach moves nothing. An intake still looks a few blocks out, so something
		// coming in fast is taken even from beyond its reach.
		if (!intake && reach <= 0)
			return;

		// An intake searches at least SWALLOW_SEARCH blocks out; an exhaust never beyond its
		// reach.
		double searched = intake ? Math.max(reach, SWALLOW_SEARCH) : reach;
		AxisAlignedBB box = reachBox(mouth, ahead, searched);

		for (Entity entity : this.field_145850_b.func_72839_b(null, box)) {
			if (!entity.func_70089_S())
				continue;

			// Riders and entities already travelling a tube are left alone.
			if (entity.func_184218_aH() || TubeTravel.isTravelling(entity))
				continue;

			// Spectators are never touched.
			if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_175149_v())
				continue;

			// An intake only touches what its filter admits; an exhaust touches anything.
			if (intake && !this.filter.admits(entity))
				continue;

			// Positions are taken from the entity's mid-height rather than its feet.
			Vector3d centre = new Vector3d(entity.func_226277_ct_(),
					entity.func_226278_cu_() + entity.func_213302_cg() / 2.0F, entity.func_226281_cx_());
			Vector3d fromMouth = centre.func_178788_d(mouth);
			double along = fromMouth.func_72430_b(ahead);
			Vector3d aside = fromMouth.func_178788_d(ahead.func_186678_a(along));
			// An entity up to INSIDE_MOUTH behind the mouth still counts. Because ahead is a unit
			// axis vector, aside has no part along it, so the three tests only bound the two axes
			// across the air.
			if (along < -INSIDE_MOUTH || along > searched || Math.abs(aside.field_72450_a) > HALF_WIDTH
					|| Math.abs(aside.field_72448_b) > HALF_WIDTH || Math.abs(aside.field_72449_c) > HALF_WIDTH)
				continue;

			// How fast it is already coming at the mouth, so that one on the way in is taken early rather
			// than shoved past it and caught on a later pass.
			double closing = -entity.func_213322_ci().func_72430_b(ahead);

			// With forced suction an intake takes anything within its reach at once instead of pulling it.
			boolean forced = intake && this.forcedSuction && reach > 0
					&& along <= reach
					&& (this.suctionThroughWalls || clearPath(centre, mouth, ahead));

			// Anything inside takes the ride, as does anything already moving in fast enough to reach it
			// before the next pass would.
			if (forced || (intake && along <= INSIDE_MOUTH + Math.max(0, closing))) {
				if (!TubeTravel.start(this.field_145850_b, this.field_174879_c, entity, currentRoute())
						&& TubeDiagnostics.anyone())
					TubeDiagnostics.report(entity, "intake %s reached it and could not take it",
							TubeDiagnostics.at(this.field_174879_c));
				// Whether or not travel began, the entity is not pulled on this pass as well.
				continue;
			}

			// Beyond the reach, or behind a wall, nothing happens; otherwise the air pulls it in or pushes
			// it out.
			if (along > reach || (intake && !this.suctionThroughWalls && !clearPath(centre, mouth, ahead)))
				continue;

			// The exhaust push gets the outward speed, the negative of closing.
			Vector3d shove = intake
					? TubeAirflow.pull(fromMouth, along, reach)
					: TubeAirflow.push(ahead, along, -closing, reach);
			applyShove(entity, shove);
		}

		// Portal suction belongs to intakes with a positive reach only.
		if (intake && reach > 0)
			suckThroughPortals(mouth, ahead, reach);
	}

	/** Pull in, or with forced suction take, anything in line with the air beyond the far portals it
	 * passes through. */
	private void suckThroughPortals(final Vector3d mouth, final Vector3d ahead, final double reach) {
		List<TubeSuctionPortals.Leg> legs = TubeSuctionPortals.legs(this.field_145850_b, mouth, ahead, reach,
				SWALLOW_WITHIN, this.suctionThroughWalls, this::clearPath);
		for (TubeSuctionPortals.Leg leg : legs) {
			// Legs that are not far are skipped here; the entity loop at the mouth already covers
			// them.
			if (!leg.isFar())
				continue;

			for (Entity entity : this.field_145850_b.func_72839_b(null, TubeSuctionPortals.column(leg, HALF_WIDTH))) {
				if (!entity.func_70089_S() || entity.func_184218_aH() || TubeTravel.isTravelling(entity))
					continue;
				if (entity instanceof PlayerEntity && ((PlayerEntity) entity).func_175149_v())
					continue;
				if (!this.filter.admits(entity))
					continue;

				Vector3d centre = new Vector3d(entity.func_226277_ct_(),
						entity.func_226278_cu_() + entity.func_213302_cg() / 2.0F, entity.func_226281_cx_());
				Vector3d fromPortal = centre.func_178788_d(leg.start);
				double along = fromPortal.func_72430_b(leg.ahead);
				Vector3d aside = fromPortal.func_178788_d(leg.ahead.func_186678_a(along));

				// Unlike at the mouth, nothing at or behind the portal is taken; only what lies
				// beyond it along the leg.
				if (along <= 0 || along > leg.reach || Math.abs(aside.field_72450_a) > HALF_WIDTH
						|| Math.abs(aside.field_72448_b) > HALF_WIDTH || Math.abs(aside.field_72449_c) > HALF_WIDTH)
					continue;

				// Unless suction goes through walls, the way back to the portal must be clear.
				if (!this.suctionThroughWalls && !clearPath(centre, leg.start, leg.ahead))
					continue;

				// Forced suction takes it through the portals straight away.
				if (this.forcedSuction) {
					// With forced suction nothing is pulled through a portal; it is taken or left.
					if (!TubeTravel.startThroughPortals(this.field_145850_b, this.field_174879_c, entity,
							currentRoute(), leg.hops) && TubeDiagnostics.anyone())
						TubeDiagnostics.report(entity, "intake %s reached it through a portal and could not take it",
								TubeDiagnostics.at(this.field_174879_c));
					continue;
				}

				// The pull goes by the whole distance of air, counting the legs before this one.
				applyShove(entity, TubeAirflow.pull(fromPortal, leg.before + along, reach));
			}
		}
	}

	/** Add the shove to the entity's motion. Players move themselves on the client, so a server player is
	 * sent the shove instead. */
	private void applyShove(Entity entity, Vector3d shove) {
		// A server player's motion is sent to its client rather than set here. The fall distance
		// is cleared either way, so a pulled or pushed entity takes no fall damage from it.
		if (entity instanceof ServerPlayerEntity) {
			PortalmodModMod.PACKET_HANDLER.send(
					PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity),
					new TubeSuctionShoveMessage(shove.field_72450_a, shove.field_72448_b, shove.field_72449_c));
		} else {
			entity.func_213317_d(entity.func_213322_ci().func_178787_e(shove));
			// Flags the motion change so it is sent out to clients.
			entity.field_70133_I = true;
		}
		entity.field_70143_R = 0.0F;
	}

	/** Step length used when walking a line in {@link #clearPath}. */
	private static final double PATH_STEP = 0.25;

	/** Particles drawn at each end per tick while the run is on. */
	private static final int PARTICLES_PER_TICK = 3;

	/** Ticks between the grate's steady hum. */
	private static final int HUM_EVERY = 40;

	/** Nearest distance in front of the mouth at which a puff starts or ends. */
	private static final double PUFF_NEAREST = 0.2;

	/** The shortest a streak may be allowed to get. */
	private static final double STREAK_SHORTEST = 0.5;

	/** Whether the straight line from a point to the mouth meets no full block before reaching it. */
	private boolean clearPath(Vector3d from, Vector3d mouth, Vector3d ahead) {
		Vector3d toMouth = mouth.func_178788_d(from);
		// One sample every quarter block, both ends included: 1.1 blocks gives 5 steps and 6
		// points. A zero-length line samples only the start point.
		int steps = (int) Math.ceil(toMouth.func_72433_c() / PATH_STEP);
		BlockPos.Mutable at = new BlockPos.Mutable();
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vector3d point = from.func_178787_e(toMouth.func_186678_a(steps == 0 ? 0 : i / (double) steps));

			// Stop once the point has reached the mouth.
			if (point.func_178788_d(mouth).func_72430_b(ahead) <= 0.05)
				break;

			at.func_189532_c(point.field_72450_a, point.field_72448_b, point.field_72449_c);
			if (at.equals(last))
				continue;
			// The mutable position is copied before it is kept; keeping it as it is would make the
			// comparison above always match after the first block.
			last = at.func_185334_h();

			BlockState state = this.field_145850_b.func_180495_p(at);
			if (Block.func_208062_a(state.func_196952_d(this.field_145850_b, at)))
				return false;
		}
		return true;
	}

	/** Client side: puffs or streaks of air at the mouth, and a hum now and then. */
	private void showItIsOn() {
		Direction facing = getTubeFacing();
		Direction side = airSide();
		Vector3d mouth = TubeEnds.mouth(this.field_174879_c, facing, side);
		Vector3d ahead = new Vector3d(side.func_82601_c(), side.func_96559_d(), side.func_82599_e());
		boolean intake = getMode() == VacuumGrateMode.INTAKE;
		Random random = this.field_145850_b.field_73012_v;

		// Puffs stop short of the first block in the way.
		double room = roomForPuffs(mouth, ahead, TubeReach.blocks(puffReach()));

		TubeParticleStyle style = this.shownParticles;
		int percent = runSpeed();
		double speed = TubeParticleStyle.particleSpeed(percent);

		// Streaks come at a rate that depends on the speed; the fractional part is spawned with that
		// probability.
		int puffs = PARTICLES_PER_TICK;
		if (style.isStreak()) {
			double perTick = TubeParticleStyle.streaksPerTick(PARTICLES_PER_TICK, percent);
			// The whole part is always spawned and one more with the fractional part as its
			// chance: 2.3 per tick gives 2, or 3 three times in ten.
			puffs = (int) perTick + (random.nextDouble() < perTick - (int) perTick ? 1 : 0);
		}

		for (int i = 0; style != TubeParticleStyle.NONE && i < puffs; i++) {
			Direction[] across = TubeEnds.across(facing);
			Vector3d spread = offset(across[0], (random.nextDouble() - 0.5) * 2 * HALF_WIDTH)
					.func_178787_e(offset(across[1], (random.nextDouble() - 0.5) * 2 * HALF_WIDTH));

			// How far out this one reaches, so they thin out instead of ending together at one depth.
			double out = PUFF_NEAREST + random.nextDouble() * (room - PUFF_NEAREST);

			// An intake's air runs from far to near, an exhaust's from near to far.
			Vector3d far = mouth.func_178787_e(spread).func_178787_e(ahead.func_186678_a(out));
			Vector3d near = mouth.func_178787_e(spread).func_178787_e(ahead.func_186678_a(PUFF_NEAREST));
			Vector3d from = intake ? far : near;
			Vector3d towards = intake ? near : far;

			if (style.isStreak()) {
				// Too short a streak is drawn into the mouth instead.
				if (towards.func_178788_d(from).func_72433_c() < STREAK_SHORTEST) {
					// The short streak is replaced by one STREAK_SHORTEST long running from the
					// near point back into the mouth, in the direction the air flows.
					Vector3d inside = near.func_178788_d(ahead.func_186678_a(STREAK_SHORTEST));
					from = intake ? near : inside;
					towards = intake ? inside : near;
				}
				double distance = towards.func_178788_d(from).func_72433_c();
				int lifetime = TubeParticleStyle.streakLifetime(distance, percent);
				Vector3d step = towards.func_178788_d(from).func_186678_a(1.0 / lifetime);
				VentWindSpawner.spawn(style, from, step, lifetime, random);
				continue;
			}

			// Drifting from where it turns out towards where it is headed, so the direction of the air
			// reads at a glance and so does the strength of it.
			Vector3d drift = towards.func_178788_d(from).func_72432_b().func_186678_a(speed);
			IParticleData particle = style == TubeParticleStyle.DUST_CLOUDS
					? PortalmodModParticleTypes.VENT_DUST_CLOUDS.get() : ParticleTypes.field_197613_f;
			this.field_145850_b.func_195594_a(particle, from.field_72450_a, from.field_72448_b, from.field_72449_c,
					drift.field_72450_a, drift.field_72448_b, drift.field_72449_c);
		}

		// The hum plays on game times that are multiples of HUM_EVERY, so every 40 ticks.
		if (this.field_145850_b.func_82737_E() % HUM_EVERY == 0)
			this.field_145850_b.func_184134_a(mouth.field_72450_a, mouth.field_72448_b, mouth.field_72449_c,
					SoundEvents.field_206939_L, SoundCategory.BLOCKS, 0.25F, 0.6F + random.nextFloat() * 0.1F,
					false);
	}

	/** How far out from the mouth puffs may go: the reach, cut short at the first block with a collision
	 * shape, but never under PUFF_NEAREST. */
	private double roomForPuffs(final Vector3d mouth, final Vector3d ahead, final double reach) {
		double clear = PUFF_NEAREST;
		// Samples the centre of each block along the air. With reach 2.5 it tests 0.5, 1.5 and 2.5
		// out and returns 2.5; a shape in the first block, or a reach of 0, leaves PUFF_NEAREST.
		for (double out = 1; out - 1 < reach; out++) {
			BlockPos at = new BlockPos(mouth.func_178787_e(ahead.func_186678_a(out - 0.5)));
			if (!this.field_145850_b.func_180495_p(at).func_196952_d(this.field_145850_b, at).func_197766_b())
				break;
			// Never more than the reach, so the last block may be cut to a half.
			clear = Math.max(PUFF_NEAREST, Math.min(out, reach));
		}
		return clear;
	}

	private static Vector3d offset(Direction direction, double amount) {
		return new Vector3d(direction.func_82601_c() * amount, direction.func_96559_d() * amount,
				direction.func_82599_e() * amount);
	}

	/** The run this end leads into, looked up again at most every ROUTE_EVERY ticks. */
	@Nullable
	private List<BlockPos> currentRoute() {
		long now = this.field_145850_b.func_82737_E();
		// Between checks the cached run is returned as it is, even if the tubes changed; null
		// means no run was found.
		if (TubeThrottle.isDue(now, this.nextRouteCheck)) {
			this.nextRouteCheck = TubeThrottle.nextAfter(now, ROUTE_EVERY);
			this.route = TubeRoute.toExhaust(this.field_145850_b, this.field_174879_c);
		}
		return this.route;
	}

	private AxisAlignedBB reachBox(final Vector3d mouth, final Vector3d ahead, final double reach) {
		AxisAlignedBB box = new AxisAlignedBB(mouth.func_178788_d(ahead.func_186678_a(INSIDE_MOUTH)),
				mouth.func_178787_e(ahead.func_186678_a(reach)));
		// The box is widened by HALF_WIDTH only across the air, not along it, so it spans from
		// INSIDE_MOUTH behind the mouth to the reach.
		return box.func_72314_b(ahead.field_72450_a == 0 ? HALF_WIDTH : 0, ahead.field_72448_b == 0 ? HALF_WIDTH : 0,
				ahead.field_72449_c == 0 ? HALF_WIDTH : 0);
	}

}
