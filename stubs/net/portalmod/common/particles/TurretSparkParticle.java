// Stand-in for the extended mod (portalmod)'s TurretSparkParticle (host, not rebuilt): only what this mod calls.
package net.portalmod.common.particles;

import java.util.Random;

import net.minecraft.client.particle.SpriteTexturedParticle;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** Turret sparks. The particle renderer is not rebuilt; sparks go into the world as plain particles. */
public abstract class TurretSparkParticle extends SpriteTexturedParticle {
	private static final Random RANDOM = new Random();
	private static final int SPARKS = 4;

	protected TurretSparkParticle(ClientWorld world, double x, double y, double z) {
		super(world, x, y, z);
	}

	/** A few sparks at the turret's eyes, half a block along look, flying out along it with some scatter. */
	public static void createGlowParticles(World world, Entity turret, Vector3d look) {
		Vector3d at = turret.func_174824_e(1.0F).func_178787_e(look.func_186678_a(0.5));
		for (int i = 0; i < SPARKS; i++) {
			Vector3d speed = look.func_186678_a(0.1).func_72441_c(
					(RANDOM.nextDouble() - 0.5) * 0.1, (RANDOM.nextDouble() - 0.5) * 0.1, (RANDOM.nextDouble() - 0.5) * 0.1);
			world.func_195594_a(ParticleTypes.field_197613_f, at.field_72450_a, at.field_72448_b, at.field_72449_c,
					speed.field_72450_a, speed.field_72448_b, speed.field_72449_c);
		}
	}
}
