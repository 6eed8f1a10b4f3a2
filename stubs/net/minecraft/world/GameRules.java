// Stand-in for Minecraft 1.16.5's GameRules (host, not rebuilt): only what this mod calls.
package net.minecraft.world;

public class GameRules {

	public static final class RuleKey<T> {
	}
}
