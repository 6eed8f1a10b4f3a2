// Stand-in for Minecraft 1.16.5's PlayerList (host, not rebuilt): only what the host calls.
package net.minecraft.server.management;

import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

/** The server's players. */
public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/** getPlayers */
	public List<ServerPlayerEntity> func_181057_v() {
		return server.getPlayers();
	}
}
