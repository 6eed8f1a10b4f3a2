package net.mcreator.portalmodmod.block;

/**
 * A tile entity that owns a {@link CubeDropperTubeEnd}.
 */
public interface CubeDropperTubeHolder {
	/**
	 * The end this tile entity owns; at() finds a dropper's end through it.
	 */
	CubeDropperTubeEnd portalmodmodTubeEnd();
}
