// Stand-in for Forge 36's Event (host, not rebuilt): only what this mod calls.
package net.minecraftforge.eventbus.api;

public class Event {

	public static enum Result {
		DENY,
		DEFAULT,
		ALLOW
	}

	private boolean canceled;

	public Event() {
	}

	/** Events that may be cancelled override this to return true. */
	public boolean isCancelable() {
		return false;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!isCancelable())
			throw new UnsupportedOperationException("setCanceled on an event that cannot be cancelled: " + getClass().getName());
		canceled = cancel;
	}
}
