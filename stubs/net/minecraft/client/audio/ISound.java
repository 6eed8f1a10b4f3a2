// Stand-in for Minecraft 1.16.5's ISound (host, not rebuilt): only what this mod calls.
package net.minecraft.client.audio;

/** A sound the client plays (SoundHandler.play). */
public interface ISound {
}
