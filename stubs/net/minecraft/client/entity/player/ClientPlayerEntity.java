// Stand-in for Minecraft 1.16.5's ClientPlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;

/** The client's own player: as in the game, the client moves it (gravity, drag, collision) itself. */
public class ClientPlayerEntity extends AbstractClientPlayerEntity {
	public ClientPlayerEntity(ClientWorld world, UUID uuid, String name) {
		super(world, uuid, name);
	}

	@Override
	public boolean func_70613_aW() {
		return true;
	}
}
