// Stand-in for Minecraft 1.16.5's ParticleTypes (host, not rebuilt): only what this mod calls.
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class ParticleTypes {
	public static final BasicParticleType field_197613_f = new BasicParticleType(false);

	/** Host side: registers the vanilla particle types under their minecraft: ids. */
	public static void registerAll(IForgeRegistry<ParticleType<?>> registry) {
		if (field_197613_f.getRegistryName() == null)
			field_197613_f.setRegistryName(new ResourceLocation("minecraft", "cloud"));
		registry.register(field_197613_f);
	}
}
