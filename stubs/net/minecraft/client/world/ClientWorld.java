// Stand-in for Minecraft 1.16.5's ClientWorld (host, not rebuilt): only what this mod calls.
package net.minecraft.client.world;

public class ClientWorld extends net.minecraft.world.World {
}
