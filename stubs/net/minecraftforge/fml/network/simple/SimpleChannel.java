// Stand-in for Forge 36's SimpleChannel (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Messages between the one client and the integrated server. Each send encodes the message into a
 * new PacketBuffer (message id first, one unsigned byte), and the receiving side reads the id,
 * decodes and runs the handler with its NetworkEvent.Context, on the sending thread.
 */
public class SimpleChannel {
	private static final Logger LOGGER = LogManager.getLogger();

	/** Host: one entry per message sent, for tests. */
	public static final class SentMessage {
		public final Class<?> type;
		public final NetworkDirection direction;
		public final int id;
		/** False when no receiver was there (no server, no client, or the target left the player out). */
		public final boolean delivered;

		SentMessage(Class<?> type, NetworkDirection direction, int id, boolean delivered) {
			this.type = type;
			this.direction = direction;
			this.id = id;
			this.delivered = delivered;
		}

		@Override
		public String toString() {
			return type.getSimpleName() + "#" + id + " " + direction + (delivered ? "" : " (not delivered)");
		}
	}

	private static final class Codec<M> {
		final int id;
		final Class<M> type;
		final BiConsumer<M, PacketBuffer> encoder;
		final Function<PacketBuffer, M> decoder;
		final BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		Codec(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
				BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.id = id;
			this.type = type;
			this.encoder = encoder;
			this.decoder = decoder;
			this.consumer = consumer;
		}
	}

	private final ResourceLocation name;
	private final Map<Integer, Codec<?>> byId = new HashMap<>();
	private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
	private final List<SentMessage> sent = new ArrayList<>();

	/** Made by NetworkRegistry.newSimpleChannel. */
	public SimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions,
			Predicate<String> serverAcceptedVersions) {
		this.name = name;
	}

	/** Ids are the given ones, 0 to 255. */
	public synchronized <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder,
			Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (index < 0 || index > 255)
			throw new IllegalArgumentException("Message id " + index + " out of range on " + name);
		if (byId.containsKey(index))
			throw new IllegalArgumentException("Message id " + index + " registered twice on " + name);
		if (byType.containsKey(messageType))
			throw new IllegalArgumentException(messageType.getName() + " registered twice on " + name);
		Codec<M> codec = new Codec<>(index, messageType, encoder, decoder, messageConsumer);
		byId.put(index, codec);
		byType.put(messageType, codec);
	}

	/** The channel's name (host). */
	public ResourceLocation getName() {
		return name;
	}

	/** The registered message types by id, in id order (host). */
	public synchronized java.util.SortedMap<Integer, Class<?>> getMessageTypes() {
		java.util.SortedMap<Integer, Class<?>> types = new java.util.TreeMap<>();
		byId.forEach((id, codec) -> types.put(id, codec.type));
		return types;
	}

	/** From the client to the server's player. */
	public <M> void sendToServer(M message) {
		PacketBuffer buffer = encode(message);
		ServerPlayerEntity player = serverPlayer();
		log(message, NetworkDirection.PLAY_TO_SERVER, player != null);
		if (player != null)
			receive(buffer, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, player));
	}

	/** From the server to the client when the target includes the client's player. */
	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		PacketBuffer buffer = encode(message);
		ServerPlayerEntity player = serverPlayer();
		boolean reaches = player != null && target.includes(player) && Minecraft.func_71410_x() != null
				&& Minecraft.func_71410_x().field_71439_g != null;
		log(message, NetworkDirection.PLAY_TO_CLIENT, reaches);
		if (reaches)
			receive(buffer, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
	}

	/** Host: the messages sent on this channel so far, oldest first. */
	public synchronized List<SentMessage> getSentLog() {
		return Collections.unmodifiableList(new ArrayList<>(sent));
	}

	/** Host: empties the log. */
	public synchronized void clearSentLog() {
		sent.clear();
	}

	/** The single player of the current server, or null. */
	private static ServerPlayerEntity serverPlayer() {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null)
			return null;
		List<ServerPlayerEntity> players = server.func_184103_al().func_181057_v();
		return players.isEmpty() ? null : players.get(0);
	}

	@SuppressWarnings("unchecked")
	private synchronized <M> Codec<M> codecFor(Class<?> type) {
		Codec<M> codec = (Codec<M>) byType.get(type);
		if (codec == null)
			throw new IllegalArgumentException(type.getName() + " is not registered on " + name);
		return codec;
	}

	private <M> PacketBuffer encode(M message) {
		Codec<M> codec = codecFor(message.getClass());
		PacketBuffer buffer = new PacketBuffer();
		buffer.writeByte(codec.id);
		codec.encoder.accept(message, buffer);
		return buffer;
	}

	private synchronized void log(Object message, NetworkDirection direction, boolean delivered) {
		sent.add(new SentMessage(message.getClass(), direction, codecFor(message.getClass()).id, delivered));
	}

	@SuppressWarnings("unchecked")
	private <M> void receive(PacketBuffer buffer, NetworkEvent.Context context) {
		int id = buffer.readUnsignedByte();
		Codec<M> codec;
		synchronized (this) {
			codec = (Codec<M>) byId.get(id);
		}
		if (codec == null) {
			LOGGER.error("Unknown message id {} on {}", id, name);
			return;
		}
		M decoded = codec.decoder.apply(buffer);
		codec.consumer.accept(decoded, () -> context);
	}
}
