// Stand-in for Minecraft 1.16.5's Container (host, not rebuilt): only what this mod calls.
package net.minecraft.inventory.container;

public class Container {
	/** detectAndSendChanges: the stand-in host has no container slots to send. */
	public void func_75142_b() {
	}
}
