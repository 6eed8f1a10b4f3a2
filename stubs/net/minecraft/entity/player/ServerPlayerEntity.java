// Stand-in for Minecraft 1.16.5's ServerPlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.world.server.ServerWorld;

/**
 * The player on the server. As in the game, the server does not move its player by physics:
 * the host copies the client player's position here each tick, and a motion the server sets
 * (velocityChanged) is for the host to hand to the client player.
 */
public class ServerPlayerEntity extends PlayerEntity {
	public ServerPlayerEntity(ServerWorld world, UUID uuid, String name) {
		super(world, uuid, name);
	}

	/**
	 * Host side: the client player's move arrives on the server (the game's movement packet): the
	 * position is taken over, falling is counted (fall damage on landing) and the blocks the player
	 * is now inside hear about it.
	 */
	public void applyClientMovement(double x, double y, double z, float yaw, float pitch, boolean onGround) {
		double dy = y - this.func_226278_cu_();
		this.func_70107_b(x, y, z);
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.field_70122_E = onGround;
		if (!this.field_70145_X) {
			this.func_184231_a(dy, onGround);
			this.func_145775_I();
		}
	}

	@Override
	public boolean func_70613_aW() {
		return false;
	}
}
