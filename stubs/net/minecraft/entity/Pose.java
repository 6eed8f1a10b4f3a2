// Stand-in for Minecraft 1.16.5's Pose (host, not rebuilt): the poses the stand-in entities take (size events carry one).
package net.minecraft.entity;

public enum Pose {
	STANDING,
	CROUCHING;
}
