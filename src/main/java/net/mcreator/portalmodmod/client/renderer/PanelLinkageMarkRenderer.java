/*
 * On each end-of-world-render event, collects the positions marked on any linkage indicator held
 * in either hand, expands each mark that is still a panel into the cells its block occupies, and
 * outlines every cell as a unit cube of lines. Corners are shifted by the camera position before
 * going through the event's matrix, and the line batch is ended before the handler returns.
 */
package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.LinkedHashSet;
import java.util.Set;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.item.PanelLinkageIndicatorItem;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Outlines, through walls, every cell of the panels marked on a linkage
 * indicator held in either of the player's hands.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", value = Dist.CLIENT)
public final class PanelLinkageMarkRenderer {

    private static final float RED = 0.30980393F;
    private static final float GREEN = 0.7647059F;
    private static final float BLUE = 0.9882353F;
    private static final float ALPHA = 0.9F;

    private PanelLinkageMarkRenderer() {}

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        World world = minecraft.field_71441_e;
        if (player == null || world == null) {
            return;
        }

        // A linked set outlines a position marked on both held items only once, keeping first-seen
        // order.
        Set<BlockPos> marks = new LinkedHashSet<>();
        for (Hand hand : Hand.values()) {
            ItemStack stack = player.func_184586_b(hand);
            if (stack.func_77973_b() instanceof PanelLinkageIndicatorItem) {
                marks.addAll(PanelLinkageIndicatorItem.getMarked(stack));
            }
        }
        if (marks.isEmpty()) {
            return;
        }

        // Cell corners are made relative to the camera position, the space the event's matrix
        // stack works in.
        Vector3d camera = minecraft.field_71460_t.func_215316_n().func_216785_c();
        Matrix4f matrix = event.getMatrixStack().func_227866_c_().func_227870_a_();
        RenderType lines = PanelRenderTypes.getLinesThroughWalls();
        IRenderTypeBuffer.Impl buffers = minecraft.func_228019_au_().func_228487_b_();
        IVertexBuilder builder = buffers.getBuffer(lines);

        for (BlockPos mark : marks) {
            BlockState state = world.func_180495_p(mark);
            // A mark whose block is no longer a panel still gets one box at its own position.
            BlockPos[] cells = state.func_177230_c() instanceof AnimatedPanelBlock
                    ? ((AnimatedPanelBlock) state.func_177230_c()).getOccupiedCells(state, mark)
                    : new BlockPos[]{mark};
            for (BlockPos cell : cells) {
                drawCube(builder, matrix, cell, camera);
            }
        }

        // Ending the batch for this one type draws the queued lines within this event.
        buffers.func_228462_a_(lines);
    }

    /**
     * Emits two vertices per edge of a unit cube moved to the cell, so each edge becomes one line
     * segment.
     */
    private static void drawCube(IVertexBuilder builder, Matrix4f matrix, BlockPos cell, Vector3d camera) {
        // For a cell at (10, 64, -3) seen from a camera at (10.5, 65, -2.5), the offsets are -0.5,
        // -1 and -0.5, so the corner (0, 0, 0) lands at (-0.5, -1, -0.5).
        double dx = cell.func_177958_n() - camera.field_72450_a;
        double dy = cell.func_177956_o() - camera.field_72448_b;
        double dz = cell.func_177952_p() - camera.field_72449_c;
        VoxelShapes.func_197868_b().func_197754_a((x1, y1, z1, x2, y2, z2) -> {
            builder.func_227888_a_(matrix, (float) (x1 + dx), (float) (y1 + dy), (float) (z1 + dz))
                    .func_227885_a_(RED, GREEN, BLUE, ALPHA).func_181675_d();
            builder.func_227888_a_(matrix, (float) (x2 + dx), (float) (y2 + dy), (float) (z2 + dz))
                    .func_227885_a_(RED, GREEN, BLUE, ALPHA).func_181675_d();
        });
    }
}
