// Stand-in for Forge 36's SidedThreadGroups (host, not rebuilt): only what this mod calls.
package net.minecraftforge.fml.common.thread;

public class SidedThreadGroups {
	/** The host's server thread is made in this group. */
	public static final ThreadGroup SERVER = new ThreadGroup("SERVER");

	private SidedThreadGroups() {
	}
}
