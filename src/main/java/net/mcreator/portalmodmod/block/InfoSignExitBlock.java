/*
 * Info sign that acts exactly like InfoSignBlock, except its default state starts in the
 * NORTH_WEST quadrant until placement picks the quadrant nearest the click.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class InfoSignExitBlock extends InfoSignBlock {
    public InfoSignExitBlock() {
        super(InfoSignQuadrant.NORTH_WEST);
    }
    
    /**
     * Sets the client render layer for INFO_SIGN_EXIT; the parent's static method covers only
     * INFO_SIGN.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
       RenderTypeLookup.setRenderLayer((Block)PortalmodModModBlocks.INFO_SIGN_EXIT.get(), RenderType.func_228643_e_());
    }
}
