package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.network.TurretDeathMessage;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.network.PacketDistributor;
import net.portalmod.common.sorted.turret.TurretEntity;
import net.portalmod.common.sorted.turret.TurretState;

/**
 * Start and finish of the turret death animation.
 *
 * <p>Dying sets the turret to the shooting state for {@link #DURATION} ticks,
 * after which it enters the dead state. State changes are forced through the
 * turret's {@code portalmodmod$setStateChangeAllowed} gate.</p>
 */
public final class TurretDeath {

    public static final int DURATION = 100;

    private TurretDeath() {}

    /**
     * Begin dying, if {@code entity} is a standing turret that is not already doing so.
     * Callers need not check the type or the state. Does nothing on the client.
     */
    public static void start(Entity entity) {
        // Both the turret class and the TurretDying accessors are required. The client returns
        // here, so only the server starts a death.
        if (!(entity instanceof TurretEntity) || !(entity instanceof TurretDying) || entity.field_70170_p.field_72995_K)
            return;

        TurretEntity turret = (TurretEntity) entity;
        TurretDying dying = (TurretDying) entity;

        // A positive timer means the turret is already dying, so repeat calls neither restart the
        // timer nor resend the packet.
        if (!turret.getState().isStanding() || dying.portalmodmod$getDeathTicks() > 0)
            return;

        dying.portalmodmod$setDeathTicks(DURATION);
        turret.targetEntity = null;
        setStateWhileDying(turret, TurretState.SHOOTING);

        // Only players tracking this turret get the message. It carries DURATION so their
        // animation runs the same length.
        PortalmodModMod.PACKET_HANDLER.send(PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                new TurretDeathMessage(entity.func_145782_y(), DURATION));
    }

    /**
     * Complete the death animation: clear the timer and enter the dead state.
     */
    public static void finish(TurretEntity turret) {
        ((TurretDying) turret).portalmodmod$setDeathTicks(0);
        // A turret already dead gets no extra state change.
        if (turret.getState() != TurretState.DEAD)
            setStateWhileDying(turret, TurretState.DEAD);
        turret.func_213323_x_();
    }

    /**
     * Change state with the state-change gate opened for the duration of the call.
     */
    private static void setStateWhileDying(TurretEntity turret, TurretState state) {
        TurretDying dying = (TurretDying) turret;
        // The finally block closes the gate even if setState throws, so it never stays open after
        // this call.
        dying.portalmodmod$setStateChangeAllowed(true);
        try {
            turret.setState(state);
        } finally {
            dying.portalmodmod$setStateChangeAllowed(false);
        }
    }
}
