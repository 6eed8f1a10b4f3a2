// Stand-in for Minecraft 1.16.5's SoundType (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

/** The sound a block makes when placed, with its volume and pitch. */
public class SoundType {
	/** WOOD */
	public static final SoundType field_185848_a = of(1.0F, 1.0F, "wood", null);
	/** STONE */
	public static final SoundType field_185851_d = of(1.0F, 1.0F, "stone", SoundEvents.field_187845_fY);
	/** METAL */
	public static final SoundType field_185852_e = of(1.0F, 1.5F, "metal", SoundEvents.field_187772_dn);
	/** GLASS */
	public static final SoundType field_185853_f = of(1.0F, 1.0F, "glass", null);
	/** LADDER */
	public static final SoundType field_185857_j = of(1.0F, 1.0F, "ladder", null);
	/** SLIME */
	public static final SoundType field_185859_l = of(1.0F, 1.0F, "slime_block", null);
	/** NETHERITE */
	public static final SoundType field_235594_P_ = of(1.0F, 1.0F, "netherite_block", null);
	/** CHAIN */
	public static final SoundType field_235597_S_ = of(1.0F, 1.0F, "chain", null);
	/** HYPHAE */
	public static final SoundType field_235602_z_ = of(1.0F, 1.0F, "stem", null);

	private final float volume;
	private final float pitch;
	private final SoundEvent placeSound;

	public SoundType(float volume, float pitch, SoundEvent placeSound) {
		this.volume = volume;
		this.pitch = pitch;
		this.placeSound = placeSound;
	}

	/**
	 * A vanilla sound type whose place event is {@code minecraft:block.<key>.place}.
	 * The place sound is the shared {@link SoundEvents} constant where one exists.
	 */
	private static SoundType of(float volume, float pitch, String key, SoundEvent placeSound) {
		return new SoundType(volume, pitch, placeSound != null ? placeSound : event(key, "place"));
	}

	private static SoundEvent event(String key, String action) {
		return new SoundEvent(new ResourceLocation("minecraft", "block." + key + "." + action));
	}

	/** getVolume */
	public float func_185843_a() {
		return this.volume;
	}

	/** getPitch */
	public float func_185847_b() {
		return this.pitch;
	}

	/** getPlaceSound */
	public SoundEvent func_185841_e() {
		return this.placeSound;
	}
}
