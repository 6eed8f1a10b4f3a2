/*
 * Exposes the PanelDecalAnchor of an implementing object through one accessor.
 */
package net.mcreator.portalmodmod.block;

public interface PanelAnchoredPlate {

	PanelDecalAnchor portalmodmod$getAnchor();
}
