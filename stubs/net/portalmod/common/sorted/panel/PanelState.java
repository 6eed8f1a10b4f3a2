// Stand-in for the extended mod (portalmod)'s PanelState (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.panel;

public enum PanelState implements net.minecraft.util.IStringSerializable {
	;
}
