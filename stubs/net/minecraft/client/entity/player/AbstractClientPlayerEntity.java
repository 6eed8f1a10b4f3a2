// Stand-in for Minecraft 1.16.5's AbstractClientPlayerEntity (host, not rebuilt): only what this mod calls.
package net.minecraft.client.entity.player;

import java.util.UUID;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
	protected AbstractClientPlayerEntity(ClientWorld world, UUID uuid, String name) {
		super(world, uuid, name);
	}
}
