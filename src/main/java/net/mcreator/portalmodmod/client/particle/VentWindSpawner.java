/*
 * Spawns a vent's streak particle on the client, choosing the particle type from the vent style
 * and skipping spawns too far from the camera or turned down in the particle setting. Each created
 * particle gets the caller's lifetime in place of its own default and is counted by the
 * performance diagnostics.
 */
package net.mcreator.portalmodmod.client.particle;

import java.util.Random;

import net.mcreator.portalmodmod.block.TubeParticleStyle;
import net.mcreator.portalmodmod.client.TubePerformanceDiagnostics;
import net.mcreator.portalmodmod.particle.PortalmodModParticleTypes;
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.util.math.vector.Vector3d;

public final class VentWindSpawner {
    /**
     * Squared distance limit, so particles spawn only within 32 blocks of the camera.
     */
    private static final double MAX_DISTANCE_SQ = 1024.0D;

    private VentWindSpawner() {}

    /** Spawns the streak particle matching the vent's style using the supplied direction vector. */
    public static void spawn(TubeParticleStyle style, Vector3d from, Vector3d step, int lifetime, Random random) {
        // Styles that are not streaks spawn nothing here.
        if (!style.isStreak()) return;
        spawn(particleOf(style), from, step, lifetime, random);
    }

    private static BasicParticleType particleOf(TubeParticleStyle style) {
        switch (style) {
            case DUST: return PortalmodModParticleTypes.VENT_DUST.get();
            case THIN_WIND: return PortalmodModParticleTypes.VENT_THIN_WIND.get();
            // Any streak style other than dust and thin wind uses the full-width wind particle.
            default: return PortalmodModParticleTypes.VENT_WIND.get();
        }
    }

    private static void spawn(BasicParticleType type, Vector3d from, Vector3d step, int lifetime, Random random) {
        Minecraft minecraft = Minecraft.func_71410_x();
        ActiveRenderInfo camera = minecraft.field_71460_t.func_215316_n();
        if (minecraft.field_71452_i == null || !camera.func_216786_h() || camera.func_216785_c().func_72436_e(from) > MAX_DISTANCE_SQ) {
            return;
        }

        ParticleStatus status = minecraft.field_71474_y.field_74362_aa;
        // On the decreased setting, about one call in three is dropped; on minimal, every call is
        // dropped.
        if (status == ParticleStatus.DECREASED && random.nextInt(3) == 0) {
            status = ParticleStatus.MINIMAL;
        }
        if (status == ParticleStatus.MINIMAL) return;

        Particle particle = minecraft.field_71452_i.func_199280_a(type, from.field_72450_a, from.field_72448_b, from.field_72449_c, step.field_72450_a, step.field_72448_b, step.field_72449_c);
        // The particle manager may return no particle, so the lifetime and the diagnostics count
        // apply only to one that was created.
        if (particle != null) {
            particle.func_187114_a(lifetime);
            TubePerformanceDiagnostics.recordStreakParticle();
        }
    }
}
