// Stand-in for Forge 36's ForgeConfigSpec (host, not rebuilt): only what this mod calls.
package net.minecraftforge.common;

public class ForgeConfigSpec {

	public static class Builder {
	}

	public static class ConfigValue<T> {
	}

	public static class BooleanValue extends net.minecraftforge.common.ForgeConfigSpec.ConfigValue<java.lang.Boolean> {
	}
}
