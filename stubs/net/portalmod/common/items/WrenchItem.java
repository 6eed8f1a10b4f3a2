// Stand-in for the extended mod (portalmod)'s WrenchItem (host, not rebuilt): only what this mod calls.
package net.portalmod.common.items;

public class WrenchItem extends net.minecraft.item.Item {
}
