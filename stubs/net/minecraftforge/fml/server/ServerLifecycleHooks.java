// Stand-in for Forge 36's ServerLifecycleHooks (host, not rebuilt): only what this mod and the host call.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	private static volatile MinecraftServer currentServer;

	private ServerLifecycleHooks() {
	}

	/** The running integrated server, or null. */
	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/** Host: the launcher sets the server when it starts and null when it stops. */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
