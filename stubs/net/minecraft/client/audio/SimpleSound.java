// Stand-in for Minecraft 1.16.5's SimpleSound (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/** A sound with a fixed event, volume and pitch. */
public class SimpleSound implements ISound {
	private final SoundEvent sound;
	private final float volume;
	private final float pitch;

	public SimpleSound(SoundEvent sound, float volume, float pitch) {
		this.sound = sound;
		this.volume = volume;
		this.pitch = pitch;
	}

	/** master: a user-interface sound (master category, volume 0.25, not positioned). */
	public static SimpleSound func_184371_a(SoundEvent sound, float pitch) {
		return new SimpleSound(sound, 0.25F, pitch);
	}

	@Override
	public SoundEvent getSoundEvent() {
		return this.sound;
	}

	@Override
	public float func_147653_e() {
		return this.volume;
	}

	@Override
	public float func_147655_f() {
		return this.pitch;
	}
}
