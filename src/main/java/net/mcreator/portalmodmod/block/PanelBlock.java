/*
 * A paintable AnimatedPanelBlock subclass whose plate is portalable exactly when
 * isScreenPortalable says so for the same world, position, face and screen index. On the client
 * its tooltip name is portalmod_mod.panel.
 */
package net.mcreator.portalmodmod.block;

import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class PanelBlock extends AnimatedPanelBlock {
	@Override
	public boolean isPaintable() {
		return true;
	}

	@Override
	public boolean isPlatePortalable(World world, BlockPos panelPos, Direction face, int screenIndex) {
		return isScreenPortalable(world, panelPos, face, screenIndex);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	protected String getTooltipName() {
		return "portalmod_mod.panel";
	}
}
