package net.mcreator.portalmodmod.mixin;

import java.util.Random;

import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.block.TurretDeath;
import net.mcreator.portalmodmod.block.TurretDying;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.portalmod.common.particles.TurretSparkParticle;
import net.portalmod.common.sorted.turret.TurretEntity;
import net.portalmod.common.sorted.turret.TurretState;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.util.ModUtil;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a dying phase to the turret: while death ticks remain, the turret's
 * brain is switched off and its state is locked.
 *
 * Server: a turret that is not travelling through a tube is finished right
 * away; one that is travelling keeps firing sounds until the countdown runs
 * out, then it is finished.
 *
 * Client: counts down on its own and plays the twitching animation (random
 * yaw and spark particles) until the turret is marked DEAD.
 */
@Mixin(value = TurretEntity.class, remap = false)
public abstract class TurretDeathMixin implements TurretDying
{
    /**
     * One generator is shared by every turret. It only feeds the twitch yaw, so the sequence does
     * not need to be per turret.
     */
    @Unique
    private static final Random portalmodmod$RANDOM = new Random();

    /** Death ticks left; zero while the turret is not dying. */
    @Unique
    private int portalmodmod$deathTicks;

    /** Lets setState through while the turret is dying. */
    @Unique
    private boolean portalmodmod$stateChangeAllowed;

    @Override
    public int portalmodmod$getDeathTicks() {
        return portalmodmod$deathTicks;
    }

    @Override
    public void portalmodmod$setDeathTicks(int ticks) {
        // Negative input is clamped to 0, and 0 means "not dying" in every check below.
        portalmodmod$deathTicks = Math.max(0, ticks);
    }

    @Override
    public void portalmodmod$setStateChangeAllowed(boolean allowed) {
        portalmodmod$stateChangeAllowed = allowed;
    }

    // -------------------------------------------------------------------
    //  Death countdown (server + client)
    // -------------------------------------------------------------------

    @Inject(method = "tick", at = @At("HEAD"), remap = true)
    private void portalmodmod$dyingTick(CallbackInfo callback) {
        // At zero the turret ticks normally, and the brain-off and state-lock injections stop
        // blocking.
        if (portalmodmod$deathTicks <= 0) {
            return;
        }
        TurretEntity self = (TurretEntity) (Object) this;

        if (self.field_70170_p.field_72995_K) {
            // If the turret is already marked DEAD, stop locally.
            if (self.getState() == TurretState.DEAD) {
                // Zeroing here also lifts the brain-off and state lock on this side at once.
                portalmodmod$deathTicks = 0;
                return;
            }
            // The decrement comes before the modulo checks. A start of 9 twitches at 6, 3 and 0
            // and sparks at 8, 6, 4, 2 and 0, then stops at the guard above.
            portalmodmod$deathTicks--;
            // twitch: yaw changes every 3 ticks, spark particles every 2
            if (portalmodmod$deathTicks % 3 == 0) {
                float yaw = portalmodmod$RANDOM.nextFloat() * 360f;
                self.field_70177_z = yaw;
                self.field_70761_aq = yaw;
                self.field_70759_as = yaw;
            }
            if (portalmodmod$deathTicks % 2 == 0) {
                Vector3d look = self.func_70040_Z();
                TurretSparkParticle.createGlowParticles(self.field_70170_p, self, look);
            }
            return;
        }

        // server:
        if (!TubeTravel.isTravelling(self)) {
            // not in a tube - die right away
            TurretDeath.finish(self);
            return;
        }
        // travelling through a tube: fire sound every 8 ticks until the countdown runs out
        if (portalmodmod$deathTicks % 8 == 0) {
            // The sound check uses the value before the decrement. A start of 16 fires at 16 and
            // 8, then finishes on the tick the count reaches 0.
            self.func_184185_a((SoundEvent) SoundInit.TURRET_FIRE.get(), 4.5f, ModUtil.randomSlightSoundPitch());
        }
        if (--portalmodmod$deathTicks <= 0) {
            TurretDeath.finish(self);
        }
    }

    // -------------------------------------------------------------------
    //  Brain-off during death (both sides)
    // -------------------------------------------------------------------

    @Inject(method = {"animate", "updateTargetEntity", "shoot"}, at = @At("HEAD"), cancellable = true)
    private void portalmodmod$brainOffWhileDying(CallbackInfo callback) {
        if (portalmodmod$deathTicks > 0) {
            // Cancelling at HEAD skips the whole method for as long as ticks remain, on both
            // sides.
            callback.cancel();
        }
    }

    /**
     * Blocks state changes while dying, unless the state change flag has
     * been set.
     */
    @Inject(method = "setState", at = @At("HEAD"), cancellable = true, remap = false)
    private void portalmodmod$keepStateWhileDying(TurretState state, CallbackInfo callback) {
        // The allow flag is the only way through the lock. While it stays set, every setState call
        // passes, even mid-countdown.
        if (portalmodmod$deathTicks > 0 && !portalmodmod$stateChangeAllowed) {
            callback.cancel();
        }
    }
}
