// Stand-in for Minecraft 1.16.5's EntityTypeTags (host, not rebuilt): only what this mod calls.
package net.minecraft.tags;

public class EntityTypeTags {
}
