// Stand-in for Minecraft 1.16.5's SoundHandler (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The client's sound system, without audio: every sound it is asked to play is recorded, in order. */
public class SoundHandler {
	private final List<ISound> played = new ArrayList<>();

	/** play */
	public synchronized void func_147682_a(ISound sound) {
		this.played.add(sound);
	}

	/** Every sound played so far (host: read by tests). */
	public synchronized List<ISound> getPlayedSounds() {
		return Collections.unmodifiableList(new ArrayList<>(this.played));
	}
}
