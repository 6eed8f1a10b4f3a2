package net.mcreator.portalmodmod;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

import net.minecraftforge.fml.loading.StandInLauncher;

/**
 * Applies the mod's mixins when the test run opens, before JUnit loads any test class (and with it the game's
 * classes), as Forge's loader does before the game starts. Registered in META-INF/services.
 */
public class MixinsBeforeTests implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		StandInLauncher.bootstrap();
	}
}
