// Stand-in for Minecraft 1.16.5's MinecraftServer (host, not rebuilt): only what this mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;

/**
 * The integrated server of the single-player game: one overworld {@link ServerWorld}, its
 * players, the command dispatcher and the tick counter. Server work runs on one server thread
 * in {@link SidedThreadGroups#SERVER}: {@link #tick()} and {@link #runOnServer}/{@link #callOnServer}
 * hand their work to it and wait.
 */
public class MinecraftServer {
	private final Commands commands = new Commands();
	private final PlayerList playerList = new PlayerList(this);
	private final ServerWorld overworld;
	private final List<ServerWorld> worlds;
	private final ExecutorService serverThread;
	private volatile Thread thread;
	private volatile int tickCounter;

	public MinecraftServer() {
		this.overworld = new ServerWorld(this);
		this.worlds = Collections.singletonList(overworld);
		this.serverThread = Executors.newSingleThreadExecutor(task -> {
			Thread t = new Thread(SidedThreadGroups.SERVER, task, "Server thread");
			t.setDaemon(true);
			thread = t;
			return t;
		});
	}

	/** getCommandManager */
	public Commands func_195571_aL() {
		return commands;
	}

	/** getPlayerList */
	public PlayerList func_184103_al() {
		return playerList;
	}

	/** The overworld (host). */
	public ServerWorld getWorld() {
		return overworld;
	}

	/** Every player on the server (host). */
	public List<ServerPlayerEntity> getPlayers() {
		List<ServerPlayerEntity> players = new ArrayList<>();
		for (ServerWorld world : worlds)
			players.addAll(world.func_217369_A());
		return players;
	}

	/** getTickCounter: how many ticks the server has run. */
	public int func_71259_af() {
		return tickCounter;
	}

	/**
	 * One server tick, on the server thread: ServerTickEvent START, for each world
	 * WorldTickEvent START, the world's tick, WorldTickEvent END, then ServerTickEvent END; last,
	 * what changed is sent to the client world (host).
	 */
	public void tick() {
		runOnServer(() -> {
			tickCounter++;
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
			for (ServerWorld world : worlds) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
				world.tick();
				MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
			}
			MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
			for (ServerWorld world : worlds)
				world.sendChangesToClient();
		});
	}

	/** Whether the caller is the server thread (host). */
	public boolean isOnServerThread() {
		return Thread.currentThread() == thread;
	}

	/** Runs the work on the server thread and waits for it (host). */
	public void runOnServer(Runnable work) {
		callOnServer(() -> {
			work.run();
			return null;
		});
	}

	/** Runs the work on the server thread and returns its result (host). */
	public <V> V callOnServer(Callable<V> work) {
		try {
			if (isOnServerThread())
				return work.call();
			Future<V> future = serverThread.submit(work);
			return future.get();
		} catch (ExecutionException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			if (cause instanceof Error)
				throw (Error) cause;
			throw new RuntimeException(cause);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new RuntimeException(e);
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Stops the server thread (host). */
	public void stop() {
		serverThread.shutdownNow();
	}
}
