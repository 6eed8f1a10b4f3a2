// Stand-in for Minecraft 1.16.5's ItemEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.item;

public class ItemEntity extends net.minecraft.entity.Entity {
}
