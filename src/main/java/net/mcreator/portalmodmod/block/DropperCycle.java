package net.mcreator.portalmodmod.block;

/**
 * The timers of a cube dropper's mouth: a settle count after a cube arrives, then an
 * open count while the mouth stands open.
 */
public final class DropperCycle {
	/** how long after an arrival the mouth opens */
	public static final int SETTLE_TICKS = 10;

	/** how long the mouth is held open */
	public static final int OPEN_TICKS = 20;

	/** the least open time left to a mouth that a cube arrives at while it is open */
	public static final int CLEARANCE_TICKS = 10;

	public enum Step {
		NONE,
		OPEN,
		CLOSE
	}

	private int settle;

	/** ticks the mouth stays open; zero when shut */
	private int open;

	/**
	 * A cube arrived. An open mouth is held open at least {@link #CLEARANCE_TICKS} more;
	 * otherwise the settle starts, unless it is already running.
	 */
	public void arrive() {
		if(this.open > 0) {
			// For example, open at 3 becomes 10 and open at 15 stays 15. An arrival during the
			// settle does not restart it.
			this.open = Math.max(this.open, CLEARANCE_TICKS);
		} else if(this.settle == 0) {
			this.settle = SETTLE_TICKS;
		}
	}

	/**
	 * One tick: the settle counts down first and, when it runs out, opens the mouth for
	 * {@link #OPEN_TICKS}; then the open count runs down and closes it.
	 */
	public Step tick() {
		if(this.settle > 0) {
			// For example, a settle of 10 returns OPEN on the tenth tick, and open then counts 20
			// more ticks to CLOSE. Open does not count down while the settle runs.
			if(--this.settle == 0) {
				this.open = OPEN_TICKS;

				return Step.OPEN;
			}

			return Step.NONE;
		}

		if(this.open > 0 && --this.open == 0) {
			return Step.CLOSE;
		}

		return Step.NONE;
	}

	/** @return whether the mouth ought to be open */
	public boolean isOpen() {
		return this.open > 0;
	}

	/** @return whether nothing is cycling */
	public boolean isIdle() {
		return this.settle == 0 && this.open == 0;
	}

	public void reset() {
		this.settle = 0;
		this.open = 0;
	}

	public int getSettle() {
		return this.settle;
	}

	public int getOpen() {
		return this.open;
	}

	/** The counters a save was left with, clamped to what this class could have set. */
	public void restore(final int settle, final int open) {
		this.settle = Math.max(0, Math.min(SETTLE_TICKS, settle));
		// Open is clamped to 20, the larger of the two limits. restore(15, -3) gives settle 10 and
		// open 0.
		this.open = Math.max(0, Math.min(Math.max(OPEN_TICKS, CLEARANCE_TICKS), open));
	}
}
