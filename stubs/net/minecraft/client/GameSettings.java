// Stand-in for Minecraft 1.16.5's GameSettings (host, not rebuilt): only what this mod calls.
package net.minecraft.client;

import net.minecraft.client.settings.ParticleStatus;

/** The client options, with the game's defaults. Nothing is read from or saved to options.txt. */
public class GameSettings {
	/** renderDistanceChunks */
	public int field_151451_c = 12;
	/** showDebugInfo (F3) */
	public boolean field_74330_P;
	/** particles */
	public ParticleStatus field_74362_aa = ParticleStatus.ALL;
	/** Graphics set to "Fabulous!" (Minecraft.isFabulousGraphicsEnabled). */
	public boolean fabulousGraphics;
	/** Smooth lighting not "Off" (Minecraft.isAmbientOcclusionEnabled). */
	public boolean ambientOcclusion = true;
	/** The camera is behind the player (F5), so the player's own body is drawn (host). */
	public boolean thirdPersonView;
}
