// Stand-in for Forge 36's ForgeMod (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.entity.ai.attributes.Attribute;

public class ForgeMod {
	private static final Attribute REACH = new Attribute("forge.reachDistance", 5.0D) {
	};

	/** The player's block reach attribute (default 5); a holder like Forge's RegistryObject. */
	public static final Supplier<Attribute> REACH_DISTANCE = () -> REACH;

	private ForgeMod() {
	}
}
