// Stand-in for Minecraft 1.16.5's AttributeModifierMap (host, not rebuilt): only what this mod calls.
package net.minecraft.entity.ai.attributes;

public class AttributeModifierMap {

	public static class MutableAttribute {
	}
}
