// Stand-in for Minecraft 1.16.5's ServerTickList (host, not rebuilt): only what this mod calls.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.function.LongSupplier;

import net.minecraft.util.math.BlockPos;

/**
 * The server's scheduled ticks. A target already waiting at a position is not scheduled twice;
 * due entries run in the order of their due time, then of scheduling, when the world ticks.
 */
public class ServerTickList<T> implements net.minecraft.world.ITickList<T> {
	private static final int MAX_PER_TICK = 65536;

	private final LongSupplier gameTime;
	private final BiConsumer<BlockPos, T> ticker;
	private final TreeSet<Entry<T>> queue = new TreeSet<>();
	private final Set<Entry<T>> pending = new HashSet<>();
	private long nextId;

	/** @param ticker runs a due entry (host) */
	public ServerTickList(LongSupplier gameTime, BiConsumer<BlockPos, T> ticker) {
		this.gameTime = gameTime;
		this.ticker = ticker;
	}

	/** scheduleTick */
	@Override
	public synchronized void func_205360_a(BlockPos pos, T target, int delay) {
		Entry<T> entry = new Entry<>(pos.func_185334_h(), target, gameTime.getAsLong() + delay, nextId++);
		if (pending.add(entry))
			queue.add(entry);
	}

	/** The entries still waiting, in order: position, target and the ticks each has left (host: what a save keeps). */
	public synchronized void forEachWaiting(Waiting<T> action) {
		long now = gameTime.getAsLong();
		for (Entry<T> entry : queue)
			action.accept(entry.pos, entry.target, (int) (entry.time - now));
	}

	/** One waiting entry, as {@link #forEachWaiting} hands it on. */
	public interface Waiting<T> {
		void accept(BlockPos pos, T target, int ticksLeft);
	}

	/** Runs the entries that are due at the current game time (host: called by the world's tick). */
	public void tick() {
		List<Entry<T>> due = new ArrayList<>();
		synchronized (this) {
			long now = gameTime.getAsLong();
			while (!queue.isEmpty() && due.size() < MAX_PER_TICK && queue.first().time <= now) {
				Entry<T> entry = queue.pollFirst();
				pending.remove(entry);
				due.add(entry);
			}
		}
		for (Entry<T> entry : due)
			ticker.accept(entry.pos, entry.target);
	}

	private static final class Entry<T> implements Comparable<Entry<T>> {
		final BlockPos pos;
		final T target;
		final long time;
		final long id;

		Entry(BlockPos pos, T target, long time, long id) {
			this.pos = pos;
			this.target = target;
			this.time = time;
			this.id = id;
		}

		// Equal entries are the same target at the same position, whatever their time.
		@Override
		public boolean equals(Object o) {
			if (!(o instanceof Entry))
				return false;
			Entry<?> other = (Entry<?>) o;
			return pos.equals(other.pos) && target == other.target;
		}

		@Override
		public int hashCode() {
			return Objects.hash(pos, System.identityHashCode(target));
		}

		@Override
		public int compareTo(Entry<T> other) {
			int byTime = Long.compare(time, other.time);
			return byTime != 0 ? byTime : Long.compare(id, other.id);
		}
	}
}
