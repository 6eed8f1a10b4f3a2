// Stand-in for Forge 36's NetworkEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class NetworkEvent {

	/** What a message handler learns about the message it handles. */
	public static class Context {
		private static final Logger LOGGER = LogManager.getLogger();

		private final NetworkDirection direction;
		private final ServerPlayerEntity sender;

		/** Host: made by SimpleChannel on the receiving side. */
		public Context(NetworkDirection direction, ServerPlayerEntity sender) {
			this.direction = direction;
			this.sender = sender;
		}

		/** The sending player for a message to the server; null on the client. */
		public ServerPlayerEntity getSender() {
			return sender;
		}

		/**
		 * Runs the work on the receiving side's thread: the server thread for a message to the
		 * server (at once when already on it, else the caller waits for it), the calling thread for a
		 * message to the client. A failure is logged and completes the future exceptionally.
		 */
		public CompletableFuture<Void> enqueueWork(Runnable work) {
			CompletableFuture<Void> future = new CompletableFuture<>();
			Runnable task = () -> {
				try {
					work.run();
					future.complete(null);
				} catch (Throwable t) {
					LOGGER.error("Work queued by a network message failed", t);
					future.completeExceptionally(t);
				}
			};
			MinecraftServer server = direction == NetworkDirection.PLAY_TO_SERVER ? ServerLifecycleHooks.getCurrentServer() : null;
			if (server == null || server.isOnServerThread())
				task.run();
			else
				server.runOnServer(task);
			return future;
		}

		/** Nothing in the stand-in asks whether a message was handled, so this is not kept. */
		public void setPacketHandled(boolean packetHandled) {
		}
	}
}
