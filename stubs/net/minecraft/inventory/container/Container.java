// Stand-in for Minecraft 1.16.5's Container (host, not rebuilt): only what this mod calls.
package net.minecraft.inventory.container;

public class Container {
}
