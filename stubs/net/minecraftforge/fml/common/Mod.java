// Stand-in for Forge 36's Mod (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

/** Marks a mod's main class; value is the mod id. Read by the launcher. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String value();

	/** A class whose static @SubscribeEvent methods the launcher registers on the chosen bus. */
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface EventBusSubscriber {
		/** Physical sides on which the class is registered. */
		Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

		/** Empty means the mod whose jar holds the class. */
		String modid() default "";

		Bus bus() default Bus.FORGE;

		public static enum Bus {
			/** MinecraftForge.EVENT_BUS */
			FORGE,
			/** The mod's own bus, FMLJavaModLoadingContext.get().getModEventBus() */
			MOD
		}
	}
}
