// Stand-in for Minecraft 1.16.5's InputMappings (host, not rebuilt): only what this mod calls.
package net.minecraft.client.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Which keys are held. There is no window to poll and nothing presses a key here, so none is; Screen's
 * hasShiftDown/hasControlDown/hasAltDown read them. Key codes are GLFW's.
 */
public class InputMappings {
	public static final int KEY_ESCAPE = 256;
	public static final int KEY_ENTER = 257;
	public static final int KEY_BACKSPACE = 259;
	public static final int KEY_DELETE = 261;
	public static final int KEY_RIGHT = 262;
	public static final int KEY_LEFT = 263;
	public static final int KEY_HOME = 268;
	public static final int KEY_END = 269;
	public static final int KEY_KP_ENTER = 335;
	public static final int KEY_SPACE = 32;
	public static final int KEY_A = 65;
	public static final int KEY_LEFT_SHIFT = 340;
	public static final int KEY_LEFT_CONTROL = 341;
	public static final int KEY_LEFT_ALT = 342;
	public static final int KEY_RIGHT_SHIFT = 344;
	public static final int KEY_RIGHT_CONTROL = 345;
	public static final int KEY_RIGHT_ALT = 346;

	private static final Set<Integer> HELD = new HashSet<>();

	public static synchronized boolean isKeyDown(int key) {
		return HELD.contains(key);
	}
}
