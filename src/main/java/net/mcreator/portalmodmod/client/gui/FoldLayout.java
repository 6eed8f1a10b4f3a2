package net.mcreator.portalmodmod.client.gui;

/**
 * The geometry of a stack of folds - which section header sits where, how tall each fold currently shows, and how far
 * the contents may be scrolled.
 *
 * <p>Every fold occupies one header strip plus its shown content height, laid end to end and separated by a fixed gap.
 * {@link #advance} eases each fold's openness between 0 and 1, and the shown height follows a smoothstep curve.</p>
 */
public final class FoldLayout
{
	/** Top of fold 0's header strip. */
	private final int firstHeader;
	/** Height of a header strip. */
	private final int headerRow;
	/** Blank pixels between a fold's content and the next header. */
	private final int gap;
	/**
	 * Natural (fully open) content height of each fold. The constructor copies the array, so later
	 * changes to the caller's array do not move the layout.
	 */
	private final int[] heights;
	/**
	 * Target state set by toggle(). The drawn height follows openness, not this flag.
	 */
	private final boolean[] open;
	/** Eased fold-out progress per fold, 0 closed to 1 open. */
	private final double[] openness;

	/**
	 * Creates one fold per height. Every fold starts closed, with openness 0.
	 */
	public FoldLayout(int firstHeader, int headerRow, int gap, int... heights)
	{
		this.firstHeader = firstHeader;
		this.headerRow = headerRow;
		this.gap = gap;
		this.heights = heights.clone();
		this.open = new boolean[heights.length];
		this.openness = new double[heights.length];
	}

	public int size()
	{
		return heights.length;
	}

	public boolean isOpen(int fold)
	{
		return open[fold];
	}

	/** Flips a fold's target state; {@link #advance} eases the displayed height towards it. */
	public void toggle(int fold)
	{
		open[fold] = !open[fold];
	}

	/** Moves every fold's openness by {@code step} towards its target, clamped to 0..1; negative steps count as 0. */
	public void advance(double step)
	{
		// Clamping stops a negative step from easing folds away from their targets.
		double by = Math.max(0, step);
		for(int fold = 0; fold < openness.length; ++fold)
		{
			openness[fold] = open[fold] ? Math.min(1, openness[fold] + by) : Math.max(0, openness[fold] - by);
		}
	}

	/** Whether the fold is open and fully eased in. */
	public boolean isSettledOpen(int fold)
	{
		return open[fold] && openness[fold] >= 1;
	}

	/** The fold's shown content height: the natural height scaled by a Hermite smoothstep ({@code 3t2 - 2t3}). Zero when closed. */
	public int shownHeight(int fold)
	{
		double t = openness[fold];
		// For example, height 40 at t = 0.5 gives 40 × 0.25 × 2 = 20. At t = 0 it gives 0 and at t
		// = 1 it gives 40.
		return (int)Math.round(heights[fold] * t * t * (3 - 2 * t));
	}

	/** Y of the fold's header; measures the shown (eased) height of the folds above rather than snapping. */
	public int headerOffset(int fold)
	{
		int y = firstHeader;
		for(int above = 0; above < fold; ++above)
		{
			y += headerRow + shownHeight(above) + gap;
		}
		return y;
	}

	/** Y where the fold's content begins. */
	public int contentOffset(int fold)
	{
		return headerOffset(fold) + headerRow;
	}

	/** End of the stack - the scrollable extent the contents are drawn against. */
	public int end()
	{
		// Offset past the last fold, so the total includes the gap after it. For example,
		// firstHeader 10, headerRow 12, gap 2 and two closed folds give 10 + 14 + 14 = 38.
		return headerOffset(heights.length);
	}

	/** Largest sensible scroll: the stack overshooting the viewport, or nothing when it all fits (never negative). */
	public int maxScroll(int viewBottom)
	{
		// For example, end 38 against viewBottom 30 allows 8 pixels of scroll.
		return Math.max(0, end() - viewBottom);
	}

	/** A requested scroll clamped between 0 and {@link #maxScroll}. */
	public int clampScroll(int scroll, int viewBottom)
	{
		return Math.max(0, Math.min(scroll, maxScroll(viewBottom)));
	}
}
