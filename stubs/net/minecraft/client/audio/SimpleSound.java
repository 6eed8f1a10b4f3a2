// Stand-in for Minecraft 1.16.5's SimpleSound (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/** A sound with a fixed event, volume and pitch; without audio nothing of it is kept. */
public class SimpleSound implements ISound {
	/** master: a user-interface sound (master category, volume 0.25, not positioned). */
	public static SimpleSound func_184371_a(SoundEvent sound, float pitch) {
		return new SimpleSound();
	}
}
