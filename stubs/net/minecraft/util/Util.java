// Stand-in for Minecraft 1.16.5's Util (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

import java.util.UUID;

public class Util {
	/** DUMMY_UUID: the all-zero UUID, used as "no sender" for chat messages. */
	public static final UUID field_240973_b_ = new UUID(0L, 0L);

	/** milliTime: a monotonic clock in milliseconds. */
	public static long func_211177_b() {
		return System.nanoTime() / 1000000L;
	}

	/** nanoTime: a monotonic clock in nanoseconds. */
	public static long func_211178_c() {
		return System.nanoTime();
	}
}
