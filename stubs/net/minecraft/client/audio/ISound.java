// Stand-in for Minecraft 1.16.5's ISound (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/** A sound the client plays (SoundHandler.play). */
public interface ISound {

	/** The event the sound plays (host: read by tests). */
	SoundEvent getSoundEvent();

	/** getVolume */
	float func_147653_e();

	/** getPitch */
	float func_147655_f();
}
