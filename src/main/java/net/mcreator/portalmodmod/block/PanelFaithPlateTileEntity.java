/*
 * Flings living entities that stand on this panel toward a stored target block face, along a
 * parabola whose height is also stored. Each tick counts down the firing window and retracts the
 * plate when it ends. Every ten ticks the target is refreshed so it follows an anchored plate.
 * Unless a cooldown runs, every eligible entity in the trigger box is then launched. A launch sets
 * the entity's velocity from FaithPlateParabola, starts the cooldown and calls kick, which plays
 * the sound and extends the plate. Changes to the target mark the entity dirty and send a block
 * update, and target, anchor and fire ticks are saved to NBT.
 */
package net.mcreator.portalmodmod.block;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlockEntities;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.registries.ForgeRegistries;
import net.portalmod.common.sorted.faithplate.FaithPlateParabola;
import net.portalmod.common.sorted.faithplate.Flingable;

public class PanelFaithPlateTileEntity extends AnimatedPanelTileEntity implements PanelAnchoredPlate {
    /**
     * Counted down once per tick, so after a launch the plate waits 10 ticks before it can fling
     * again.
     */
    public static final int COOLDOWN_DURATION = 10;

    public static final int EXTEND_PERCENT = 350;
    public static final int RETRACT_PERCENT = 200;

    private static final ResourceLocation LAUNCH_SOUND_ID =
            new ResourceLocation("portalmod", "block.faithplate.launch");

    /**
     * Trigger box in sixteenths of a block, min x, y, z then max x, y, z, before it is turned to
     * the panel's facing; x runs from 3/16 to 13/16 of the block.
     */
    private static final double[] TRIGGER = {3, 3, -1, 13, 13, 0};

    private static final String TARGET_TAG = "target";
    private static final String TARGET_X = "x";
    private static final String TARGET_Y = "y";
    private static final String TARGET_Z = "z";
    private static final String TARGET_SIDE = "side";
    private static final String TARGET_HEIGHT = "height";
    private static final String FIRE_TICKS_TAG = "FaithPlateFireTicks";

    /**
     * Offset of the target block from this block; the aim point is the centre of its targetFace
     * side. For a plate at (10,64,10), (5,0,0) with face UP aims at (15.5, 65.0, 10.5).
     */
    private Vector3d targetPos;
    private Direction targetFace;
    /**
     * Boxed so that null can mean "no target"; hasTarget needs it and both fields above set.
     */
    private Float height;

    // Anchoring state: keeps the target on the plate it was aimed at, through PanelDecalAnchor.
    private PanelDecalAnchor anchor;
    /**
     * Tick counter for refreshAnchoredTarget; setTarget sets it to 1 so the refresh runs on the
     * very next tick.
     */
    private int anchorRefresh = 0;
    /**
     * World point last computed or written by refreshAnchoredTarget, compared against the next
     * computed point to spot edits made elsewhere.
     */
    private net.minecraft.util.math.vector.Vector3d written;

    private int cooldown = 0;
    // Ticks left until the plate retracts after flinging; 0 when settled.
    private int fireTicks = 0;

    public PanelFaithPlateTileEntity() {
        super(PortalmodModModBlockEntities.PANEL_FAITH_PLATE.get());
    }

    @Override
    protected PanelAnimationMode defaultAnimationMode() {
        return PanelAnimationMode.EXTEND;
    }

    @Override
    public PanelAnimationMode getAnimationMode() {
        return PanelAnimationMode.EXTEND;
    }

    @Override
    public void setAnimation(PanelAnimationMode mode, PanelDeployDirection direction) {
        // The plate's one state is "pushing"; there is no held pose to apply.
    }

    // --- Owned animation speed -------------------------------------------------------------

    /**
     * The speed is fixed for faith plates.
     */
    @Override
    public int getAnimationSpeedPercent() {
        return EXTEND_PERCENT;
    }

    /**
     * Extending plays at {@link #EXTEND_PERCENT}, retracting at {@link #RETRACT_PERCENT}.
     */
    @Override
    public double getAnimationSpeedFactor(boolean extra) {
        return PanelAnimationSpeed.factor(extra ? EXTEND_PERCENT : RETRACT_PERCENT);
    }

    @Override
    protected double slowestAnimationSpeedFactor() {
        return PanelAnimationSpeed.factor(RETRACT_PERCENT);
    }

    @Override
    public void setAnimationSpeedPercent(int percent) {
        // The speed is fixed, so there is nothing to store.
    }

    // --- Directed waves --------------------------------------------------------------------

    /**
     * The plate always animates on its own.
     */
    @Override
    public PanelWaveMode getWaveMode() {
        return PanelWaveMode.ON_ITS_OWN;
    }

    @Override
    public void setWaveMode(PanelWaveMode mode) {
        // There is no choice to be made, so there is nothing to store.
    }

    @Override
    protected PanelScreenTexture lockedScreenTexture() {
        return PanelScreenTexture.BLUE_GLASS;
    }

    /**
     * Entities on the plate are launched by {@link #launch}, not carried.
     */
    @Override
    protected boolean carriesEntities() {
        return false;
    }

    public Vector3d getTargetPos() {
        return targetPos;
    }

    public Direction getTargetFace() {
        return targetFace;
    }

    public float getHeight() {
        return height == null ? 0 : height;
    }

    public boolean hasTarget() {
        return targetPos != null && targetFace != null && height != null;
    }

    @Override
    public PanelDecalAnchor portalmodmod$getAnchor() {
        return anchor;
    }

    /**
     * An unset height is estimated as a quarter of the offset's Manhattan length, floored at 1:
     * (8,2,6) gives 16/4 = 4, and (1,1,0) gives 0.5, raised to 1.
     */
    public float getPredictedHeight(Vector3d pos) {
        return height != null
                ? height
                : Math.max(1.0F, (float) (Math.abs(pos.field_72450_a) + Math.abs(pos.field_72448_b)
                        + Math.abs(pos.field_72449_c)) / 4.0F);
    }

    public void setTarget(Vector3d recordPos, Direction face, float localHeight) {
        this.targetPos = recordPos;
        this.targetFace = face;
        this.height = localHeight;
        // The new point differs from written, so the next refresh treats it as foreign and looks
        // up a fresh anchor.
        this.anchorRefresh = 1;
        this.func_70296_d();
        if (this.field_145850_b != null) {
            BlockState state = this.func_195044_w();
            // Resends the unchanged state so clients receive the new target data.
            this.field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
        }
    }

    @Override
    public void func_73660_a() {
        super.func_73660_a();
        if (this.field_145850_b == null) {
            return;
        }
        BlockState state = this.func_195044_w();
        // Stops here if the block at this position is no longer a faith plate.
        if (!(state.func_177230_c() instanceof PanelFaithPlateBlock)) {
            return;
        }

        // When the firing window runs out, the plate settles back to its rest frame.
        if (this.fireTicks > 0 && --this.fireTicks == 0 && !this.field_145850_b.field_72995_K) {
            AnimatedPanelBlock.applyExtendedNow(this.field_145850_b, this.field_174879_c, state, false);
        }

        if (--anchorRefresh <= 0) {
            anchorRefresh = 10;
            refreshAnchoredTarget();
        }

        // Decremented before the check below, so a cooldown of 10 set at tick T allows a launch
        // again at tick T+10.
        if (cooldown > 0) {
            cooldown--;
        }

        // While cooling down, entities on the trigger are ignored.
        if (!hasTarget() || cooldown > 0) {
            return;
        }

        // Passengers and flying players are not flung.
        List<LivingEntity> standing = this.field_145850_b.func_217357_a(LivingEntity.class, triggerBox(state));
        for (LivingEntity e : standing) {
            if (e.func_184218_aH()) {
                continue;
            }
            if (e instanceof PlayerEntity && ((PlayerEntity) e).field_71075_bZ.field_75100_b) {
                continue;
            }
            // Cooldown is set by each launch, but the loop still finishes, so every entity in the
            // box is flung in the same tick.
            launch(e);
        }
    }

    /**
     * Follows the target face's plate: re-resolves the anchor when the target point was changed
     * elsewhere, otherwise moves the target along with the anchored plate.
     */
    private void refreshAnchoredTarget() {
        if (this.field_145850_b.field_72995_K || !hasTarget()) {
            return;
        }

        // World-space aim point, computed the same way as in launch.
        Vector3d world = this.targetPos
                .func_72441_c(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.5, this.field_174879_c.func_177952_p() + 0.5)
                .func_72441_c(this.targetFace.func_82601_c() * 0.5, this.targetFace.func_96559_d() * 0.5, this.targetFace.func_82599_e() * 0.5);

        // A point that differs from the one last written was edited elsewhere; on first sight the
        // anchor is looked up only when none is known yet.
        boolean first = written == null;
        // Squared distance above 1e-8, that is a shift of more than 1e-4 blocks.
        boolean foreign = !first && world.func_72436_e(written) > 1.0E-8;
        written = world;

        // Read as foreign || (first && anchor == null): an anchor loaded from NBT is kept on first
        // sight, and only written is recorded.
        if (foreign || first && anchor == null) {
            PanelDecalAnchor replacement = PanelDecalAnchor.of(this.field_145850_b, this.field_174879_c, world);
            // Skips the dirty mark and update when no anchor was known and none is found.
            if (replacement != null || anchor != null) {
                anchor = replacement;
                this.func_70296_d();
                BlockState revived = this.func_195044_w();
                this.field_145850_b.func_184138_a(this.field_174879_c, revived, revived, 3);
            }
            // After a re-resolve the target is not moved in this pass.
            return;
        }
        if (anchor == null) {
            return;
        }

        PanelPlateSurface surface = anchor.plate(this.field_145850_b, this.field_174879_c);
        if (surface == null) {
            return;
        }
        Vector3d moved = anchor.pointOn(surface);
        if (moved.func_72436_e(world) < 1.0E-8) {
            return;
        }

        // The height is kept; only the target point and face follow the plate.
        Vector3d normal = surface.getNormal();
        // The plate's normal is snapped to the nearest direction to become the new target face.
        Direction face = Direction.func_210769_a(normal.field_72450_a, normal.field_72448_b, normal.field_72449_c);

        // Recorded before targetPos changes so the next refresh does not mistake this move for a
        // foreign edit.
        written = moved;

        // Inverse of the world-point computation above: removes the block centre and the
        // half-block face offset.
        this.targetPos = moved.func_178786_a(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 0.5, this.field_174879_c.func_177952_p() + 0.5)
                              .func_178786_a(face.func_82601_c() * 0.5, face.func_96559_d() * 0.5, face.func_82599_e() * 0.5);
        this.targetFace = face;
        this.func_70296_d();
        BlockState updated = this.func_195044_w();
        this.field_145850_b.func_184138_a(this.field_174879_c, updated, updated, 3);
    }

    /**
     * The trigger volume, oriented with the panel.
     */
    private AxisAlignedBB triggerBox(BlockState state) {
        // TRIGGER is rotated to the panel's FACING and then scaled from sixteenths to blocks.
        double[] box = AnimatedPanelBlock.face(TRIGGER, state.func_177229_b(AnimatedPanelBlock.FACING));
        return new AxisAlignedBB(this.field_174879_c.func_177958_n() + box[0] / 16.0,
                                 this.field_174879_c.func_177956_o() + box[1] / 16.0,
                                 this.field_174879_c.func_177952_p() + box[2] / 16.0,
                                 this.field_174879_c.func_177958_n() + box[3] / 16.0,
                                 this.field_174879_c.func_177956_o() + box[4] / 16.0,
                                 this.field_174879_c.func_177952_p() + box[5] / 16.0);
    }

    private void launch(Entity e) {
        // Lowers the aim by 0.25 plus half the entity's height, so for a 1.8-tall entity the
        // offset is -1.15. The check below clears it only for an UP face.
        double offset = -0.25 - 0.5 * e.func_213302_cg();
        if (!targetFace.func_176740_k().func_176722_c() && targetFace != Direction.DOWN) {
            offset = 0;
        }

        Vector3d resolvedTarget = targetPos.func_72441_c(0.5, 0.5, 0.5)
                .func_72441_c(targetFace.func_82601_c() * 0.5, targetFace.func_96559_d() * 0.5, targetFace.func_82599_e() * 0.5);

        // Displacement from the entity's position to the world aim point, adjusted by the offset.
        Vector3d vector = resolvedTarget
                .func_72441_c(this.field_174879_c.func_177958_n(), this.field_174879_c.func_177956_o(), this.field_174879_c.func_177952_p())
                .func_178788_d(e.func_213303_ch())
                .func_72441_c(0, offset, 0);

        // A target with no horizontal offset aims at the spot just above the plate and lets the
        // height alone carry the throw.
        if (targetPos.field_72450_a == 0 && targetPos.field_72449_c == 0) {
            // Aims at the centre of the block just above this plate's position.
            vector = new Vector3d(this.field_174879_c.func_177958_n() + 0.5, this.field_174879_c.func_177956_o() + 1, this.field_174879_c.func_177952_p() + 0.5)
                    .func_178788_d(e.func_213303_ch());
        }

        FaithPlateParabola parabola = new FaithPlateParabola(vector, getHeight());
        double angle = parabola.getAngle();
        double speed = parabola.getVelocity();
        double rotation = parabola.getRotation();

        // Horizontal speed is speed·cos(angle), split between x and z by rotation; vertical speed
        // is speed·sin(angle).
        e.func_213293_j(
                speed * Math.cos(angle) * Math.cos(rotation),
                speed * Math.sin(angle),
                speed * Math.cos(angle) * Math.sin(rotation)
        );
        // Release sneaking before the fling.
        e.func_226284_e_(false);

        // Flingable entities are told they are in flight.
        if (e instanceof Flingable) {
            ((Flingable) e).setFlinging(true);
        }

        cooldown = COOLDOWN_DURATION;
        kick();
    }

    /**
     * Plays the launch sound and extends the plate for the length of its animation.
     */
    private void kick() {
        // A sound event that failed to register still flings, just silently.
        SoundEvent launch = ForgeRegistries.SOUND_EVENTS.getValue(LAUNCH_SOUND_ID);
        // With a null player, the sound is played for everyone nearby.
        if (launch != null && !this.field_145850_b.field_72995_K) {
            this.field_145850_b.func_184133_a(null, this.field_174879_c, launch, SoundCategory.BLOCKS, 1.0F, 1.0F);
        }

        // Length of the extend animation in ticks, rounded up: a 1.5 s animation at factor 3.0
        // lasts 0.5 s, which gives 10 ticks.
        this.fireTicks = MathHelper.func_76143_f(getAnimationMode().getLengthSeconds()
                                         / getAnimationSpeedFactor(true) * 20.0);

        // Applied directly rather than through a neighbour update.
        BlockState state = this.func_195044_w();
        // An already extended plate is not reapplied, but fireTicks above was still reset, so a
        // fresh launch keeps it extended longer.
        if (!this.field_145850_b.field_72995_K && !state.func_177229_b(AnimatedPanelBlock.EXTENDED)) {
            AnimatedPanelBlock.applyExtendedNow(this.field_145850_b, this.field_174879_c, state, true);
        }
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT nbt) {
        super.func_230337_a_(state, nbt);
        // Cleared first so that a tag without a complete target leaves no stale target behind.
        this.targetPos = null;
        this.targetFace = null;
        this.height = null;
        if (nbt.func_74764_b(TARGET_TAG)) {
            CompoundNBT target = nbt.func_74775_l(TARGET_TAG);
            // The target is read only when all five keys exist; a partial tag leaves it unset.
            if (target.func_74764_b(TARGET_X) && target.func_74764_b(TARGET_Y) && target.func_74764_b(TARGET_Z)
                    && target.func_74764_b(TARGET_SIDE) && target.func_74764_b(TARGET_HEIGHT)) {
                this.targetPos = new Vector3d(target.func_74769_h(TARGET_X), target.func_74769_h(TARGET_Y), target.func_74769_h(TARGET_Z));
                this.targetFace = Direction.func_82600_a(target.func_74771_c(TARGET_SIDE));
                this.height = target.func_74760_g(TARGET_HEIGHT);
            }
        }
        this.anchor = PanelDecalAnchor.read(nbt.func_74775_l("PanelTarget"));
        // A missing tag reads as 0, which matches the writer omitting it when fireTicks is 0.
        this.fireTicks = nbt.func_74762_e(FIRE_TICKS_TAG);
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT nbt) {
        super.func_189515_b(nbt);
        // Only a complete target is written, and hasTarget guarantees that height is non-null when
        // it is unboxed below.
        if (this.hasTarget()) {
            CompoundNBT target = new CompoundNBT();
            target.func_74780_a(TARGET_X, targetPos.field_72450_a);
            target.func_74780_a(TARGET_Y, targetPos.field_72448_b);
            target.func_74780_a(TARGET_Z, targetPos.field_72449_c);
            target.func_74774_a(TARGET_SIDE, (byte) targetFace.func_176745_a());
            target.func_74776_a(TARGET_HEIGHT, height);
            nbt.func_218657_a(TARGET_TAG, target);
        }
        if (anchor != null) {
            nbt.func_218657_a("PanelTarget", anchor.write());
        }
        if (fireTicks > 0) {
            nbt.func_74768_a(FIRE_TICKS_TAG, fireTicks);
        }
        return nbt;
    }

}
