/*
 * Info sign that acts exactly like InfoSignBlock and keeps its NORTH_EAST default quadrant, which
 * placement replaces with the quadrant nearest the click.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class InfoSignCubeBlock extends InfoSignBlock {
    public InfoSignCubeBlock() {
        super(InfoSignQuadrant.NORTH_EAST);
    }
    
    /**
     * Sets the client render layer for INFO_SIGN_CUBE; the parent's static method covers only
     * INFO_SIGN.
     */
    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
       RenderTypeLookup.setRenderLayer((Block)PortalmodModModBlocks.INFO_SIGN_CUBE.get(), RenderType.func_228643_e_());
    }
}
