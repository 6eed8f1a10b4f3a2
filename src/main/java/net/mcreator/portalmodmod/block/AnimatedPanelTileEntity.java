/*
 * Holds the per-block state of an animated panel: its animation mode, deploy direction, wave mode,
 * speed, skin, screens, housing blocks and power flags. All of this is saved to NBT and synced to
 * clients through one shared read and write path. Setters that change what is drawn bump
 * renderRevision and send a block update with flag 3, so clients re-read the tag. Each tick polls
 * indicator antlines on the server, counts down portal-motion time and advances deployProgress to
 * carry entities. Clients drive the drawn animation through updateVisualProgress, which moves a
 * shown value toward a target so rendering stays smooth across uneven frame times.
 */
package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.state.Property;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.portalmod.common.sorted.antline.indicator.IndicatorActivated;
import net.portalmod.common.sorted.antline.indicator.IndicatorInfo;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class AnimatedPanelTileEntity extends TileEntity implements IAnimatable, ITickableTileEntity, IndicatorActivated {
   private static final String ANIMATION_MODE_TAG = "AnimationMode";
   private static final String DEPLOY_DIRECTION_TAG = "DeployDirection";
   private static final String WAVE_MODE_TAG = "WaveMode";
   private static final String ANIMATION_SPEED_TAG = "AnimationSpeed";
   private static final String SKIN_TAG = "Skin";
   private static final String REDSTONE_POWERED_TAG = "RedstonePowered";
   private static final String PENDING_EXTENDED_TAG = "PendingExtended";
   private static final String PENDING_WAVE_ID_TAG = "PendingWaveId";
   private static final String PORTAL_MOTION_TICKS_TAG = "PortalMotionTicks";
   private static final String CAVITY_HIDDEN_TAG = "CavityHidden";
   private static final int INDICATOR_POLL_TICKS = 4;
   public static final long NO_WAVE = 0L;
   private final AnimationFactory factory = new AnimationFactory(this);

   /**
    * Null means no explicit choice, so getAnimationMode falls back to defaultAnimationMode; read
    * replaces it with a resolved mode.
    */
   private PanelAnimationMode animationMode = null;
   private PanelDeployDirection deployDirection = PanelDeployDirection.getDefault();
   private PanelWaveMode waveMode = PanelWaveMode.getDefault();
   private int animationSpeedPercent = 100;
   private PanelSkin skin = PanelSkin.getDefault();
   private boolean redstonePowered = false;
   private boolean indicatorPowered = false;
   /**
    * A Boolean so that null can mean no pending change; the wave id beside it is only written to
    * NBT while this is non-null.
    */
   private Boolean pendingExtended = null;
   private long pendingWaveId = 0;
   /**
    * Only ever raised and never written to NBT, so it starts again from zero after a reload.
    */
   private long highestWaveId = 0;

   private boolean visualStateInitialized = false;
   /**
    * Client-side target pose: for non-looping kinds 1.0 is fully closed and 0.0 fully extended,
    * and for loops it is a 0 to 1 phase. shownProgress trails this value.
    */
   private double visualCloseProgress = 1.0;
   private double lastVisualTick = 0.0;
   private boolean wasExtendedVisually = false;
   private double shownProgress = 1.0;
   /**
    * Length of the last frame that lay between 0 and 1 tick. It caps the chase step so a long gap
    * between calls cannot make the shown pose jump.
    */
   private double lastFrameTicks = 1.0;
   private static final double MAX_FRAME_TICKS = 1.0;
   private static final double CATCH_UP = 3.0;

   private boolean deployStateInitialized = false;
   /**
    * 0.0 is retracted and 1.0 is extended; it only advances gradually when the mode carries
    * entities.
    */
   private double deployProgress = 0.0;
   private int portalMotionTicksRemaining = 0;

   /**
    * Built during construction, so the screen count is fixed by the default mode's family and
    * stays the same when setAnimation picks another mode of that family.
    */
   private final PanelScreen[] screens = newScreens();

   /**
    * Indexed by PanelHousingSurface ordinal; a null entry means no block is set for that surface.
    */
   private final Block[] housingBlocks = new Block[PanelHousingSurface.values().length];

   private boolean cavityHidden = false;

   /**
    * Counter bumped on every visual change and on each NBT read, so renderers can tell that cached
    * geometry is stale.
    */
   private int renderRevision = 0;

   private AxisAlignedBB renderBox;
   private BlockPos renderBoxPos;

   public AnimatedPanelTileEntity() {
      this(PortalmodModModBlockEntities.PANEL.get());
   }

   protected AnimatedPanelTileEntity(TileEntityType<?> type) {
      super(type);
   }

   protected PanelAnimationMode defaultAnimationMode() {
      return PanelFamily.SINGLE.getDefaultMode();
   }

   protected PanelScreenTexture lockedScreenTexture() {
      return null;
   }

   protected boolean carriesEntities() {
      return this.getAnimationMode().carriesEntities();
   }

   public PanelAnimationMode getAnimationMode() {
      return this.animationMode == null ? this.defaultAnimationMode() : this.animationMode;
   }

   public PanelDeployDirection getDeployDirection() {
      return this.deployDirection;
   }

   public PanelWaveMode getWaveMode() {
      return this.waveMode;
   }

   public PanelSkin getSkin() {
      return this.skin;
   }

   public void setSkin(PanelSkin skin) {
      if (skin != null && skin != this.skin) {
         this.skin = skin;
         this.syncScreen();
      }
   }

   public int getAnimationSpeedPercent() {
      return this.animationSpeedPercent;
   }

   public double getAnimationSpeedFactor() {
      return PanelAnimationSpeed.factor(this.getAnimationSpeedPercent());
   }

   /**
    * Ignores the direction and returns the single configured factor.
    */
   public double getAnimationSpeedFactor(boolean extended) {
      return this.getAnimationSpeedFactor();
   }

   protected double slowestAnimationSpeedFactor() {
      return this.getAnimationSpeedFactor();
   }

   /**
    * The value is clamped first, so an out-of-range input that clamps to the current speed sends
    * nothing.
    */
   public void setAnimationSpeedPercent(int percent) {
      int speed = PanelAnimationSpeed.clamp(percent);
      if (speed == this.animationSpeedPercent) {
         return;
      }
      this.animationSpeedPercent = speed;
      this.func_70296_d();
      if (this.field_145850_b != null) {
         BlockState state = this.func_195044_w();
         this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
      }
   }

   public void setWaveMode(PanelWaveMode mode) {
      if (mode != null && mode != this.waveMode) {
         this.waveMode = mode;
         this.func_70296_d();
         if (this.field_145850_b != null) {
            BlockState state = this.func_195044_w();
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
         }
      }
   }

   public void setAnimation(PanelAnimationMode mode, PanelDeployDirection direction) {
      // Modes from another family are refused, since the screen array was sized for the default
      // family.
      if (mode == null || mode.getFamily() != this.defaultAnimationMode().getFamily()) {
         return;
      }
      // A null direction is ignored, and an update happens only if the mode or the direction
      // actually changes.
      if (direction != null && (mode != this.getAnimationMode() || direction != this.deployDirection)) {
         this.animationMode = mode;
         this.deployDirection = direction;
         this.renderRevision++;
         this.func_70296_d();
         if (this.field_145850_b != null) {
            BlockState state = this.func_195044_w();
            // When a world is present, portals on the panel are closed and plate support is
            // recomputed before the update is sent.
            PanelPortalCloser.closePortalsOn(this.field_145850_b, this.field_174879_c, state);
            AnimatedPanelBlock.updatePlateSupport(this.field_145850_b, this.field_174879_c, state, true);
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
         }
      }
   }

   public final int getScreenCount() {
      return this.screens.length;
   }

   private PanelScreen[] newScreens() {
      PanelScreen[] created = new PanelScreen[this.defaultAnimationMode().getFamily().getScreenCount()];
      PanelScreenTexture locked = this.lockedScreenTexture();
      for (int index = 0; index < created.length; index++) {
         created[index] = new PanelScreen();
         if (locked != null) {
            created[index].setTexture(locked);
         }
      }
      return created;
   }

   /**
    * Out-of-range indices are clamped rather than rejected: with three screens, index 5 reads
    * screen 2 and index -1 reads screen 0.
    */
   public PanelScreen getScreen(int index) {
      return this.screens[MathHelper.func_76125_a(index, 0, this.screens.length - 1)];
   }

   /**
    * The cell is captured before the change so that, once the block actually changes, the
    * multi-screen group it belonged to can be released. A locked texture makes this a no-op.
    */
   public void setScreenBlock(int index, Block block) {
      if (this.lockedScreenTexture() != null) {
         return;
      }
      PanelScreenCell had = this.getScreen(index).getCell();
      if (!this.getScreen(index).setBlock(block)) {
         return;
      }
      this.syncScreen();
      this.releaseGroup(index, had);
   }

   public void setScreenTexture(int index, PanelScreenTexture texture) {
      if (this.lockedScreenTexture() != null) {
         return;
      }
      PanelScreenCell had = this.getScreen(index).getCell();
      if (!this.getScreen(index).setTexture(texture)) {
         return;
      }
      this.syncScreen();
      this.releaseGroup(index, had);
      // The portal check below runs only on the server.
      if (this.field_145850_b == null || this.field_145850_b.field_72995_K) {
         return;
      }
      BlockState state = this.func_195044_w();
      // If screen index is no longer portalable from above after the texture change, only the
      // portals on that screen are closed.
      if (state.func_177230_c() instanceof AnimatedPanelBlock
         && !((AnimatedPanelBlock)state.func_177230_c())
            .isPlatePortalable(this.field_145850_b, this.field_174879_c, Direction.UP, index)) {
         PanelPortalCloser.closePortalsOn(this.field_145850_b, this.field_174879_c, state, index);
      }
   }

   public void setScreenCell(int index, PanelScreenCell cell) {
      if (this.getScreen(index).setCell(cell)) {
         this.syncScreen();
      }
   }

   /**
    * Acts only on the server, and only when the previous cell was part of a group.
    */
   private void releaseGroup(int index, PanelScreenCell had) {
      if (!had.isPart() || this.field_145850_b == null || this.field_145850_b.field_72995_K) {
         return;
      }
      PanelMultiScreen.releaseGroup(this.field_145850_b, new PanelScreens.Target(this.field_174879_c, index), had);
   }

   public PanelScreenFace cycleScreenFace(int index) {
      PanelScreenFace face = this.getScreen(index).cycleFace();
      this.syncScreen();
      return face;
   }

   public int rotateScreen(int index) {
      int rotation = this.getScreen(index).rotate();
      this.syncScreen();
      return rotation;
   }

   public Block getHousingBlock(PanelHousingSurface surface) {
      return this.housingBlocks[surface.ordinal()];
   }

   public Block getCavityBlock() {
      return this.getHousingBlock(PanelHousingSurface.OUTSIDE);
   }

   /**
    * Returns whether anything changed; setting the same block again sends no update.
    */
   public boolean setHousingBlock(PanelHousingSurface surface, Block block) {
      if (this.housingBlocks[surface.ordinal()] == block) {
         return false;
      }
      this.housingBlocks[surface.ordinal()] = block;
      this.syncScreen();
      return true;
   }

   public boolean isCavityHidden() {
      return this.cavityHidden;
   }

   public boolean setCavityHidden(boolean hidden) {
      if (this.cavityHidden == hidden) {
         return false;
      }
      this.cavityHidden = hidden;
      this.syncScreen();
      return true;
   }

   public int getRenderRevision() {
      return this.renderRevision;
   }

   /**
    * Shared by all visual setters: it bumps renderRevision, flags the tile entity for saving and
    * sends a block update with flag 3, so the client receives the new update tag.
    */
   private void syncScreen() {
      this.renderRevision++;
      this.func_70296_d();
      if (this.field_145850_b != null) {
         BlockState state = this.func_195044_w();
         this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
      }
   }

   public boolean wasPowered() {
      return this.redstonePowered;
   }

   /**
    * Unlike the visual setters, this only flags the tile entity for saving and sends no block
    * update.
    */
   public void setPowered(boolean powered) {
      if (this.redstonePowered == powered) {
         return;
      }
      this.redstonePowered = powered;
      this.func_70296_d();
   }

   public boolean isIndicatorPowered() {
      return this.indicatorPowered;
   }

   private void pollIndicators(BlockState state) {
      // Polls once every four game ticks, offset by the position hash so neighbouring panels
      // spread out their checks. At game time 10 with a hash mod 4 of 2, (10 + 2) % 4 is 0 and the
      // poll runs.
      if ((this.field_145850_b.func_82737_E() + Math.floorMod(this.field_174879_c.hashCode(), 4)) % 4L != 0L) {
         return;
      }
      IndicatorInfo indicators = this.checkIndicators(state, this.field_145850_b, this.field_174879_c);
      // If whether all indicators are lit has changed, the flag is updated and the power logic
      // reruns. Otherwise, a linked panel whose computed power no longer matches the stored
      // redstone flag also reruns it.
      if (indicators.allIndicatorsActivated != this.indicatorPowered) {
         this.indicatorPowered = indicators.allIndicatorsActivated;
         AnimatedPanelBlock.powerChanged(this.field_145850_b, this.field_174879_c, state);
      } else if (PanelLinks.isLinked(this.field_145850_b, this.field_174879_c)
         && AnimatedPanelBlock.isPanelPowered(this.field_145850_b, this.field_174879_c) != this.redstonePowered) {
         AnimatedPanelBlock.powerChanged(this.field_145850_b, this.field_174879_c, state);
      }
   }

   /**
    * Non-panel states give an empty list. Each occupied cell adds two rings, one around the cell
    * and one around the cell one step in front, for 16 positions per cell; overlapping rings of
    * adjacent cells are not deduplicated.
    */
   public List<BlockPos> getIndicatorPositions(BlockState state, World world, BlockPos pos) {
      if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
         return new ArrayList<>();
      }
      Direction facing = (Direction)state.func_177229_b(AnimatedPanelBlock.FACING);
      BlockPos[] cells = ((AnimatedPanelBlock)state.func_177230_c()).getOccupiedCells(state, pos);
      List<BlockPos> positions = new ArrayList<>(16 * cells.length);
      for (BlockPos cell : cells) {
         addRing(positions, cell, facing);
         addRing(positions, cell.func_177972_a(facing), facing);
      }
      return positions;
   }

   private static void addRing(List<BlockPos> positions, BlockPos centre, Direction facing) {
      Direction[] sides = new Direction[4];
      int found = 0;
      // Collects the four directions off the facing axis in Direction.values() order. That order
      // places opposites next to each other, so sides 0 and 1 share one axis and sides 2 and 3
      // share the other.
      for (Direction direction : Direction.values()) {
         if (direction.func_176740_k() != facing.func_176740_k()) {
            sides[found++] = direction;
         }
      }
      for (Direction side : sides) {
         positions.add(centre.func_177972_a(side));
      }
      // Pairing one side from each axis adds the four diagonal corners. Facing NORTH gives DOWN,
      // UP, WEST and EAST, then DOWN+WEST, DOWN+EAST, UP+WEST and UP+EAST, eight positions in all.
      for (int first = 0; first < 2; first++) {
         for (int second = 2; second < 4; second++) {
            positions.add(centre.func_177972_a(sides[first]).func_177972_a(sides[second]));
         }
      }
   }

   public void setPendingExtended(boolean extended, long waveId) {
      this.pendingExtended = extended;
      this.pendingWaveId = waveId;
      this.func_70296_d();
   }

   public long getPendingWaveId() {
      return this.pendingWaveId;
   }

   /**
    * Returns the pending state once and clears it together with its wave id; null means nothing
    * was pending.
    */
   public Boolean consumePendingExtended() {
      Boolean pending = this.pendingExtended;
      if (pending != null) {
         this.pendingExtended = null;
         this.pendingWaveId = 0L;
         this.func_70296_d();
      }
      return pending;
   }

   public long getHighestWaveId() {
      return this.highestWaveId;
   }

   public void raiseHighestWaveId(long waveId) {
      if (waveId > this.highestWaveId) {
         this.highestWaveId = waveId;
      }
   }

   public double updateVisualProgress(PanelAnimationMode mode, boolean extended, double currentTick, boolean paused, double lengthSeconds) {
      // Ticks elapsed since the previous call, never negative. Progress per tick is 0.05 /
      // lengthSeconds scaled by speed, so a 2 second animation at factor 1.0 moves 0.025 per tick
      // and finishes in 40 ticks. A pause or a non-positive length freezes it.
      double frameTicks = Math.max(0.0, currentTick - this.lastVisualTick);
      double progressPerTick = paused || lengthSeconds <= 0.0 ? 0.0 : 0.05 / lengthSeconds * this.getAnimationSpeedFactor(extended);
      double elapsedProgress = frameTicks * progressPerTick;
      // The shown value may chase the target at three times the normal rate, but over no more
      // ticks than the last short frame.
      double chaseStep = Math.min(frameTicks, this.lastFrameTicks) * progressPerTick * 3.0;
      if (frameTicks > 0.0 && frameTicks <= 1.0) {
         this.lastFrameTicks = frameTicks;
      }
      // On the first call the pose snaps without animating: one-shots start finished at 1.0, loops
      // start at phase 0.0, and other kinds start at the end matching the current extended state.
      if (!this.visualStateInitialized) {
         this.visualStateInitialized = true;
         this.visualCloseProgress = mode.getKind() == PanelAnimationMode.Kind.ONE_SHOT
            ? 1.0
            : (mode.getKind() == PanelAnimationMode.Kind.LOOP ? 0.0 : (extended ? 0.0 : 1.0));
         this.shownProgress = this.visualCloseProgress;
      } else {
         switch (mode.getKind()) {
            case LOOP:
               // Loops advance only while extended and wrap at 1.0, so they hold their phase while
               // retracted.
               if (extended) {
                  this.visualCloseProgress = (this.visualCloseProgress + elapsedProgress) % 1.0;
               }
               break;
            case ONE_SHOT:
               // A finished one-shot restarts from 0 only on the rising edge of extended, tracked
               // by wasExtendedVisually, so holding extended plays it once.
               if (this.visualCloseProgress >= 1.0 && extended && !this.wasExtendedVisually) {
                  this.visualCloseProgress = 0.0;
                  this.shownProgress = 0.0;
               }
               if (this.visualCloseProgress < 1.0) {
                  this.visualCloseProgress = Math.min(1.0, this.visualCloseProgress + elapsedProgress);
               }
               break;
            default:
               // Other kinds move toward 0.0 while extended and toward 1.0 while retracted,
               // clamped to that range.
               this.visualCloseProgress = extended
                  ? Math.max(0.0, this.visualCloseProgress - elapsedProgress)
                  : Math.min(1.0, this.visualCloseProgress + elapsedProgress);
         }
      }
      if (mode.getKind() == PanelAnimationMode.Kind.LOOP) {
         // The distance behind is measured forward around the loop. A target of 0.1 and a shown
         // value of 0.9 give ((0.1 - 0.9) % 1 + 1) % 1 = 0.2, so the shown phase keeps moving
         // forward through the wrap instead of running backwards.
         double behind = ((this.visualCloseProgress - this.shownProgress) % 1.0 + 1.0) % 1.0;
         this.shownProgress = behind <= chaseStep ? this.visualCloseProgress : (this.shownProgress + chaseStep) % 1.0;
      } else if (this.shownProgress < this.visualCloseProgress) {
         this.shownProgress = Math.min(this.visualCloseProgress, this.shownProgress + chaseStep);
      } else {
         this.shownProgress = Math.max(this.visualCloseProgress, this.shownProgress - chaseStep);
      }
      this.wasExtendedVisually = extended;
      this.lastVisualTick = currentTick;
      return this.shownProgress;
   }

   /**
    * True only while a carrying mode's deployProgress has not yet reached the end matching the
    * requested state.
    */
   public boolean isPanelTravelling(boolean extended) {
      if (!this.deployStateInitialized || !this.carriesEntities()) {
         return false;
      }
      return extended ? this.deployProgress < 1.0 : this.deployProgress > 0.0;
   }

   public double getDeployProgress() {
      return this.deployProgress;
   }

   public void beginPortalMotion() {
      PanelAnimationMode mode = this.getAnimationMode();
      // Fixed-pose modes need no wait. Otherwise the wait is the animation length at the slowest
      // speed, in ticks, plus one: 1.5 seconds at factor 1.0 gives ceil(30) + 1 = 31 ticks.
      this.portalMotionTicksRemaining = mode.hasFixedPose()
         ? 0
         : (int)Math.ceil(mode.getLengthSeconds() / this.slowestAnimationSpeedFactor() * 20.0) + 1;
      this.func_70296_d();
   }

   public boolean isPortalPlacementMoving() {
      return this.portalMotionTicksRemaining > 0;
   }

   public void func_73660_a() {
      if (this.field_145850_b == null) {
         return;
      }
      BlockState state = this.func_195044_w();
      if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
         return;
      }
      // Indicator polling can change the block state, so on the server the state is read again and
      // its block type rechecked before going on.
      if (!this.field_145850_b.field_72995_K) {
         this.pollIndicators(state);
         state = this.func_195044_w();
         if (!(state.func_177230_c() instanceof AnimatedPanelBlock)) {
            return;
         }
      }
      if (this.portalMotionTicksRemaining > 0) {
         this.portalMotionTicksRemaining--;
         // When the countdown reaches zero, the tile entity is flagged for saving and a block
         // update is sent, so clients also learn that portal motion has stopped.
         if (this.portalMotionTicksRemaining == 0) {
            this.func_70296_d();
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
         }
      }
      boolean extended = (Boolean)state.func_177229_b(AnimatedPanelBlock.EXTENDED);
      // Non-carrying modes, and the first tick, snap deployProgress to the state's end without
      // moving entities.
      if (!this.carriesEntities() || !this.deployStateInitialized) {
         this.deployStateInitialized = true;
         this.deployProgress = extended ? 1.0 : 0.0;
         return;
      }
      double before = this.deployProgress;
      PanelAnimationMode mode = this.getAnimationMode();
      // Steps by speed / lengthTicks toward 1.0 or 0.0 and clamps, so at factor 1.0 and 20 length
      // ticks that is 0.05 per tick. Entities are carried only over the span actually moved this
      // tick.
      this.deployProgress = MathHelper.func_151237_a(
         this.deployProgress + (extended ? 1 : -1) * this.getAnimationSpeedFactor(extended) / PanelExtendPusher.lengthTicks(mode), 0.0, 1.0
      );
      if (this.deployProgress != before) {
         PanelExtendPusher.carry(this.field_145850_b, this.field_174879_c, state, mode, this.getDeployDirection(), before, this.deployProgress);
      }
   }

   /**
    * Also serves as the client path for update tags and data packets; bumping renderRevision first
    * makes renderers rebuild after any load.
    */
   public void func_230337_a_(BlockState state, CompoundNBT nbt) {
      super.func_230337_a_(state, nbt);
      this.renderRevision++;
      this.animationMode = PanelAnimationMode.byKey(nbt.func_74779_i("AnimationMode"), this.defaultAnimationMode());
      this.deployDirection = PanelDeployDirection.byKey(nbt.func_74779_i("DeployDirection"));
      this.waveMode = PanelWaveMode.byKey(nbt.func_74779_i("WaveMode"));
      // A missing speed means 100 percent, and a stored one is clamped the same way as in the
      // setter.
      this.animationSpeedPercent = nbt.func_74764_b("AnimationSpeed")
         ? PanelAnimationSpeed.clamp(nbt.func_74762_e("AnimationSpeed"))
         : 100;
      this.skin = PanelSkin.byKey(nbt.func_74779_i("Skin"));
      if (nbt.func_74764_b("RedstonePowered")) {
         this.redstonePowered = nbt.func_74767_n("RedstonePowered");
      } else {
         // Without a stored flag, power is taken from the block's EXTENDED property, or is false
         // when the state is not a panel.
         this.redstonePowered = state != null && state.func_177230_c() instanceof AnimatedPanelBlock && (Boolean)state.func_177229_b(AnimatedPanelBlock.EXTENDED);
      }
      this.pendingExtended = nbt.func_74764_b("PendingExtended") ? nbt.func_74767_n("PendingExtended") : null;
      this.pendingWaveId = nbt.func_74764_b("PendingWaveId") ? nbt.func_74763_f("PendingWaveId") : NO_WAVE;
      this.portalMotionTicksRemaining = nbt.func_74764_b("PortalMotionTicks") ? nbt.func_74762_e("PortalMotionTicks") : 0;
      PanelScreenTexture locked = this.lockedScreenTexture();
      for (int index = 0; index < this.screens.length; index++) {
         // Screen 0 uses an empty suffix and screen n uses the suffix n; a locked texture
         // overrides whatever was stored.
         this.screens[index].read(nbt, screenTagSuffix(index));
         if (locked != null) {
            this.screens[index].setTexture(locked);
         }
      }
      Block outside = readHousingBlock(nbt, PanelHousingSurface.OUTSIDE);
      this.housingBlocks[PanelHousingSurface.OUTSIDE.ordinal()] = outside;
      // A missing inside tag means inside matches outside, mirroring the writer, which omits it
      // when both are equal.
      this.housingBlocks[PanelHousingSurface.INSIDE.ordinal()] = nbt.func_74764_b(PanelHousingSurface.INSIDE.getTag())
         ? readHousingBlock(nbt, PanelHousingSurface.INSIDE)
         : outside;
      this.cavityHidden = nbt.func_74767_n("CavityHidden");
   }

   private static Block readHousingBlock(CompoundNBT nbt, PanelHousingSurface surface) {
      String name = nbt.func_74779_i(surface.getTag());
      // An empty or missing name yields null, meaning no block.
      return name.isEmpty() ? null : ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
   }

   private static String screenTagSuffix(int index) {
      return index == 0 ? "" : Integer.toString(index);
   }

   public CompoundNBT func_189515_b(CompoundNBT nbt) {
      super.func_189515_b(nbt);
      // Writes the resolved mode, so a null field is saved as the default mode's key.
      nbt.func_74778_a("AnimationMode", this.getAnimationMode().getKey());
      nbt.func_74778_a("DeployDirection", this.deployDirection.getKey());
      nbt.func_74778_a("WaveMode", this.waveMode.getKey());
      nbt.func_74768_a("AnimationSpeed", this.animationSpeedPercent);
      nbt.func_74778_a("Skin", this.skin.getKey());
      nbt.func_74757_a("RedstonePowered", this.redstonePowered);
      // The wave id is stored only alongside a pending state, and the reader defaults both when
      // they are absent.
      if (this.pendingExtended != null) {
         nbt.func_74757_a("PendingExtended", this.pendingExtended);
         nbt.func_74772_a("PendingWaveId", this.pendingWaveId);
      }
      if (this.portalMotionTicksRemaining > 0) {
         nbt.func_74768_a("PortalMotionTicks", this.portalMotionTicksRemaining);
      }
      for (int index = 0; index < this.screens.length; index++) {
         this.screens[index].write(nbt, screenTagSuffix(index));
      }
      Block outside = this.getHousingBlock(PanelHousingSurface.OUTSIDE);
      Block inside = this.getHousingBlock(PanelHousingSurface.INSIDE);
      if (outside != null && outside.getRegistryName() != null) {
         nbt.func_74778_a(PanelHousingSurface.OUTSIDE.getTag(), outside.getRegistryName().toString());
      }
      // An inside block that differs from outside is always written, as an empty string when null,
      // so on reading a null inside is not taken as matching outside.
      if (inside != outside) {
         nbt.func_74778_a(
            PanelHousingSurface.INSIDE.getTag(),
            inside != null && inside.getRegistryName() != null ? inside.getRegistryName().toString() : ""
         );
      }
      // Written only when true; when the key is missing, the reader's getBoolean returns false.
      if (this.cavityHidden) {
         nbt.func_74757_a("CavityHidden", true);
      }
      return nbt;
   }

   /**
    * The update tag and the packet carry the full save data, so clients rebuild all state through
    * the same reader.
    */
   public CompoundNBT func_189517_E_() {
      return this.func_189515_b(new CompoundNBT());
   }

   public void handleUpdateTag(BlockState state, CompoundNBT nbt) {
      this.func_230337_a_(state, nbt);
   }

   public SUpdateTileEntityPacket func_189518_D_() {
      return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
   }

   public void onDataPacket(NetworkManager manager, SUpdateTileEntityPacket packet) {
      this.func_230337_a_(this.func_195044_w(), packet.func_148857_g());
   }

   protected int renderReach() {
      return 3;
   }

   public AxisAlignedBB getRenderBoundingBox() {
      // Rebuilt only when the position reference changes. It is grown by renderReach on every
      // side, so the default of 3 gives a 7 by 7 by 7 box around the block.
      if (this.renderBox == null || this.renderBoxPos != this.field_174879_c) {
         this.renderBox = new AxisAlignedBB(this.field_174879_c).func_186662_g(this.renderReach());
         this.renderBoxPos = this.field_174879_c;
      }
      return this.renderBox;
   }

   /**
    * No animation controllers are registered here.
    */
   public void registerControllers(AnimationData data) {
   }

   public AnimationFactory getFactory() {
      return this.factory;
   }
}
