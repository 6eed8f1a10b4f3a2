// Stand-in for Minecraft 1.16.5's PlayerAbilities (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.player;

public class PlayerAbilities {
}
