// Stand-in for Minecraft 1.16.5's SoundHandler (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

/** The client's sound system, without audio: a sound it is asked to play is not heard. */
public class SoundHandler {
	/** play */
	public void func_147682_a(ISound sound) {
	}
}
