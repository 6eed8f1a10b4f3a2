/*
 * Defines the rusty wire mesh as a pane block with its own material, sound, hardness and a state
 * predicate that always returns false, and registers its client render layer. On the client it
 * decides when a face against another rusty mesh can be hidden: a stacked mesh hides its shared
 * top or bottom face only when the neighbour connects in every direction this one does.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.PaneBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.state.BooleanProperty;
import net.minecraft.util.Direction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class RustyWireMeshBlock extends PaneBlock {
    public RustyWireMeshBlock() {
        super(AbstractBlock.Properties.func_200945_a(new Material.Builder(MaterialColor.field_151660_b).func_200506_i())
                .func_200947_a(SoundType.field_235597_S_).func_200948_a(1f, 10f).func_226896_b_().func_235828_a_((bs, br, bp) -> false));
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public boolean func_200122_a(BlockState state, BlockState adjacentBlockState, Direction side) {
        // Only up and down neighbours of this same block are handled here; every horizontal side
        // falls back to the pane logic.
        if (!side.func_176740_k().func_176722_c() && adjacentBlockState.func_203425_a(this)) {
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BooleanProperty prop = field_196415_z.get(dir);
                // If this block connects in a direction where the neighbour does not, the shared
                // face would show a gap, so it must be drawn.
                if (state.func_177229_b(prop) && !adjacentBlockState.func_177229_b(prop))
                    return false;
            }
            return true;
        } else {
            return super.func_200122_a(state, adjacentBlockState, side);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static void registerRenderLayer() {
        RenderTypeLookup.setRenderLayer(PortalmodModModBlocks.RUSTY_WIRE_MESH.get(), RenderType.func_228645_f_());
    }
}
