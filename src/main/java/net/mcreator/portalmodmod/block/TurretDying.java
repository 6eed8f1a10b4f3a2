package net.mcreator.portalmodmod.block;

/**
 * Accessors added to the turret, exposed as {@code portalmodmod$}-prefixed members.
 *
 * <p>{@code portalmodmod$deathTicks} holds the remaining death animation time, set to
 * {@link TurretDeath#DURATION} when dying starts.</p>
 *
 * <p>{@code portalmodmod$stateChangeAllowed} gates state changes; {@link TurretDeath} opens it
 * while it forces the dying states.</p>
 */

public interface TurretDying {

    /**
     * Zero means not dying. TurretDeath.start treats any positive value as already dying.
     */
    int portalmodmod$getDeathTicks();

    void portalmodmod$setDeathTicks(int deathTicks);

    /**
     * Left closed except inside TurretDeath's forced state changes.
     */
    void portalmodmod$setStateChangeAllowed(boolean allowed);
}
