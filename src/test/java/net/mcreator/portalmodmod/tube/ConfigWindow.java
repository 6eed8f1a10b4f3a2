package net.mcreator.portalmodmod.tube;

import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.fml.loading.Game;

/**
 * Where the grate config window draws its controls, for the window size the game gives it: the
 * page panel on the left (224 wide), the navigation panel on the right, both 239 high and centred.
 * Folds are opened last to first, so every fold above the one in use is closed and its header sits
 * 17 px below the previous one.
 */
final class ConfigWindow {
	static final int FILTERS = 0, TUBE_ELEMENTS = 1, CAMERA = 3, TUBE_CONTENTS = 4;

	private final Game game;
	private final int nav, page, top;
	/** The contents page starts its folds lower, under a notice. */
	private boolean onContentsPage;

	ConfigWindow(Game game) {
		this.game = game;
		Screen screen = game.screen();
		nav = (screen.field_230708_k_ - 224 - 6 - 108) / 2 + 230;
		page = nav - 230;
		top = (screen.field_230709_l_ - 239) / 2;
		game.frame(1.0F);
	}

	/** A section button of the navigation panel. */
	void page(int section) {
		game.click(nav + 40, top + 28 + section * 22 + 9);
		onContentsPage = section == TUBE_CONTENTS;
	}

	void mode() {
		game.click(nav + 40, top + 186 + 9);
	}

	void done() {
		game.click(nav + 40, top + 213 + 9);
	}

	/**
	 * Opens the fold at {@code index} of the shown page (every fold above it closed), waits for it to
	 * finish opening, and gives the y its content starts at.
	 */
	int fold(int index) {
		int header = top + (onContentsPage ? 49 : 27) + index * 17;
		game.click(page + 100, header + 4);
		settle();
		return header + 13;
	}

	/** The fold animation takes 120 ms of frames. */
	void settle() {
		try {
			Thread.sleep(150);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
		game.frame(1.0F);
	}

	/** A check-box row, or any full-width row. */
	void row(int y) {
		game.click(page + 100, y + 9);
	}

	/** The value button at the right of a row (92 wide). */
	void button(int y) {
		game.click(page + 170, y + 9);
	}

	/** The right-hand gel value button of a row (116 wide). */
	void gelButton(int y) {
		game.click(page + 200, y + 9);
	}

	/** A category's allow or deny segment. */
	void segment(int y, boolean allow) {
		game.click(page + 214 - (allow ? 63 : 21), y + 9);
	}

	/** Line {@code index} of the open choice menu. */
	void menu(int index) {
		game.click(page + 60, top + 42 + index * 12 + 6);
	}

	/** Sets the slider whose track is at {@code y} to the fraction of its length: press, then release. */
	void slide(int y, double fraction) {
		double x = page + 13 + fraction * 198;
		game.drag(x, y, x, y);
	}
}
