// Stand-in for Forge 36's PacketDistributor (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/** Which players a message from the server goes to. */
public class PacketDistributor<T> {
	/** The given player. */
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>((entity, player) -> entity == player);
	/** Every player tracking the given entity: those in its world, the entity itself excepted. */
	public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(
			(entity, player) -> entity != player && entity.field_70170_p == player.field_70170_p);
	/** As TRACKING_ENTITY, and the entity itself when it is a player. */
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(
			(entity, player) -> entity == player || entity.field_70170_p == player.field_70170_p);
	/** Every player. */
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>((nothing, player) -> true);

	private final BiPredicate<T, ServerPlayerEntity> reaches;

	private PacketDistributor(BiPredicate<T, ServerPlayerEntity> reaches) {
		this.reaches = reaches;
	}

	/** The input is read when the message is sent. */
	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(player -> reaches.test(input.get(), player));
	}

	public PacketTarget noArg() {
		return new PacketTarget(player -> reaches.test(null, player));
	}

	public static class PacketTarget {
		private final java.util.function.Predicate<ServerPlayerEntity> reaches;

		PacketTarget(java.util.function.Predicate<ServerPlayerEntity> reaches) {
			this.reaches = reaches;
		}

		/** Host: whether a message to this target reaches the player. */
		public boolean includes(ServerPlayerEntity player) {
			return reaches.test(player);
		}
	}
}
