// Stand-in for Forge 36's ModConfig (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.config;

public class ModConfig {

	public static enum Type {
		;
	}
}
