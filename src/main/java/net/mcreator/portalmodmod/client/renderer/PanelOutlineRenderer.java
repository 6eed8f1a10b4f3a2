/*
 * When the crosshair targets a panel block, this finds the panel's origin block and asks the
 * origin for extra outline segments. It draws them with a unit-cube outline of the targeted block,
 * all in coordinates relative to the origin. Every early return leaves the event uncancelled, so
 * the vanilla outline still shows; only a finished draw replaces it.
 */
package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.DrawHighlightEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Replaces the block highlight of a panel with the targeted block's cube
 * outline plus the outline lines its panel origin supplies.
 * Other blocks keep the vanilla outline untouched.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", value = Dist.CLIENT)
public final class PanelOutlineRenderer {

    private PanelOutlineRenderer() { }

    @SubscribeEvent
    public static void onDrawHighlight(DrawHighlightEvent.HighlightBlock event) {
        // The client world is null while no world is loaded, so there is nothing to look up.
        World world = Minecraft.func_71410_x().field_71441_e;
        if (world == null)
            return;
        BlockPos pos = event.getTarget().func_216350_a();
        BlockState state = world.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof AnimatedPanelBlock))
            return;
        AnimatedPanelBlock block = (AnimatedPanelBlock) state.func_177230_c();
        BlockPos origin = block.getPanelOrigin(state, pos);
        // When the targeted block is itself the origin, its state is reused instead of being
        // looked up a second time.
        BlockState originState = origin.equals(pos) ? state : world.func_180495_p(origin);
        // The origin position may hold some other block, so its type is checked again before the
        // cast.
        if (!(originState.func_177230_c() instanceof AnimatedPanelBlock))
            return;
        float[] lines = ((AnimatedPanelBlock) originState.func_177230_c()).outlineLines(originState, world, origin);
        if (lines == null || lines.length == 0)
            return;

        MatrixStack stack = event.getMatrix();
        stack.func_227860_a_();
        Vector3d camera = event.getInfo().func_216785_c();
        // Translating to origin minus camera makes every vertex relative to the origin, which is
        // the frame the origin's outline segments are given in.
        stack.func_227861_a_(origin.func_177958_n() - camera.field_72450_a, origin.func_177956_o() - camera.field_72448_b,
                origin.func_177952_p() - camera.field_72449_c);
        IVertexBuilder buffer = event.getBuffers().getBuffer(RenderType.func_228659_m_());
        Matrix4f pose = stack.func_227866_c_().func_227870_a_();
        // Full-cube outline of the targeted block, shifted from the origin to the targeted position.
        double dx = pos.func_177958_n() - origin.func_177958_n();
        double dy = pos.func_177956_o() - origin.func_177956_o();
        double dz = pos.func_177952_p() - origin.func_177952_p();
        VoxelShapes.func_197868_b().func_197754_a((x1, y1, z1, x2, y2, z2) ->
                drawLine(buffer, pose, (float) (x1 + dx), (float) (y1 + dy), (float) (z1 + dz),
                        (float) (x2 + dx), (float) (y2 + dy), (float) (z2 + dz)));
        // Segments come as runs of six floats: start x, y, z, then end x, y, z.
        for (int i = 0; i < lines.length; i += 6)
            drawLine(buffer, pose, lines[i], lines[i + 1], lines[i + 2], lines[i + 3], lines[i + 4], lines[i + 5]);
        stack.func_227865_b_();
        // Cancelling keeps the vanilla outline from also being drawn.
        event.setCanceled(true);
    }

    private static void drawLine(IVertexBuilder buffer, Matrix4f pose,
            float x1, float y1, float z1, float x2, float y2, float z2) {
        // Each segment is two vertices, both black at 0.4 alpha.
        buffer.func_227888_a_(pose, x1, y1, z1).func_227885_a_(0F, 0F, 0F, 0.4F).func_181675_d();
        buffer.func_227888_a_(pose, x2, y2, z2).func_227885_a_(0F, 0F, 0F, 0.4F).func_181675_d();
    }
}
