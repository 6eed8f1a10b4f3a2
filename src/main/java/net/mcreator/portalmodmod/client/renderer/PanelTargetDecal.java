/*
 * Draws the faith-plate target texture as a small square decal at a point on a panel face. It is
 * tinted grey when the decal's anchor is out of date, and white otherwise. renderOnPanel resolves
 * the surface from an anchor, or from a lookup at the fault point. renderOnPanelFace is used when
 * only a hit face is known. Both funnel into render, which builds a double-sided quad through emit
 * and takes its light from lightAt. A static last-logged line is shared by both entry paths, so an
 * identical line is not logged twice in a row.
 */
package net.mcreator.portalmodmod.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PanelDecalAnchor;
import net.mcreator.portalmodmod.block.PanelPlateSurface;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.math.vector.Vector4f;
import net.minecraft.world.World;
import net.portalmod.core.init.TextureInit;

public final class PanelTargetDecal {
    private static final float SEPARATION = 0.002F;
    private static final float HALF = 0.5F;
    /**
     * Per-channel colour multipliers applied to every vertex when grey is set.
     */
    private static final float[] GREY = { 1.0F, 0.506F, 0.407F };
    /**
     * Packs the same multipliers as 8-bit RGB: 255, round(129.03)=129 and round(103.785)=104,
     * giving 0xFF8168.
     */
    public static final int GREY_TINT = (Math.round(GREY[0] * 255) << 16) | (Math.round(GREY[1] * 255) << 8) | Math.round(GREY[2] * 255);
    /**
     * Holds only the most recent line, so a line logged again after a different one is printed
     * again.
     */
    private static String reported;

    private PanelTargetDecal() {
    }

    public static boolean renderOnPanel(MatrixStack stack, IRenderTypeBuffer buffers, World world, BlockPos plate, PanelDecalAnchor anchor, Vector3d fault, int overlay) {
        // When there is no anchor, or the anchor finds no plate surface, the surface is looked up
        // directly at the fault point. That path draws white and reports false only when nothing
        // is found.
        PanelPlateSurface settled = anchor == null ? null : anchor.plate(world, plate);
        if (settled == null) {
            PanelPlateSurface plateSurface = PanelPlateSurface.at(world, fault);
            if(plateSurface == null)
                return false;
            draw(stack, buffers, world, plate, plateSurface, fault, overlay, false);
            return true;
        }
        // prefer the panel's current face, falling back to the settled one
        PanelPlateSurface live = PanelPlateQuads.face(settled.getPanelPos());
        PanelPlateSurface plateSurface = live == null ? settled : live;
        // The anchor supplies the point on the chosen surface. The decal turns grey when the
        // anchor no longer matches the world.
        draw(stack, buffers, world, plate, plateSurface, anchor.pointOn(plateSurface), overlay, !anchor.isAccurate(world, plate));
        return true;
    }

    public static boolean renderOnPanelFace(MatrixStack stack, IRenderTypeBuffer buffers, World world, BlockPos plate, Vector3d fault, Direction face, int overlay) {
        Vector3d normal = new Vector3d(face.func_82601_c(), face.func_96559_d(), face.func_82599_e());
        // Steps 0.01 back against the face normal to land inside the block that owns the face. For
        // example, a fault at x = 3.0 on the EAST face becomes 2.99, which is block x = 2.
        BlockPos panel = new BlockPos(fault.func_178788_d(normal.func_186678_a(0.01)));
        if (!(world.func_180495_p(panel).func_177230_c() instanceof AnimatedPanelBlock))
            return false;
        String line = "panel-decal: plate " + plate + " missed a plate surface on panel " + panel +
                " at " + String.format("%.3f %.3f %.3f", fault.field_72450_a, fault.field_72448_b, fault.field_72449_c) + " face " + face;
        if (!line.equals(reported)) {
            reported = line;
            PortalmodModMod.LOGGER.info(line);
        }
        // horizontal faces point the decal's top north, upright faces point it up
        Vector3d up = face.func_176740_k() == Direction.Axis.Y ? new Vector3d(0.0, 0.0, -1.0) : new Vector3d(0.0, 1.0, 0.0);
        PanelTargetDecal.render(stack, buffers, plate, fault, normal, up, lightAt(world, fault, normal), overlay, false);
        return true;
    }

    private static void draw(MatrixStack stack, IRenderTypeBuffer buffers, World world, BlockPos plate, PanelPlateSurface plateSurface, Vector3d fault, int overlay, boolean grey) {
        report(plate, plateSurface, fault, grey);
        render(stack, buffers, plate, fault, plateSurface.getNormal(), plateSurface.getUp(), lightAt(world, fault, plateSurface.getNormal()), overlay, grey);
    }

    private static void report(BlockPos plate, PanelPlateSurface plateSurface, Vector3d fault, boolean grey) {
        String line = "panel-decal: plate " + plate + " on panel " + plateSurface.getPanelPos() +
                (grey ? " grey" : " blue") +
                " at " + String.format("%.3f %.3f %.3f", fault.field_72450_a, fault.field_72448_b, fault.field_72449_c);
        if (line.equals(reported))
            return;
        reported = line;
        PortalmodModMod.LOGGER.info(line);
    }

    public static void render(MatrixStack stack, IRenderTypeBuffer buffers, BlockPos origin, Vector3d fault, Vector3d normal, Vector3d up, int light, int overlay, boolean grey) {
        Vector3d deckNormal = normal.func_72432_b();
        Vector3d deckUp = up.func_72432_b();
        // right = up × normal. With normal +Z and up +Y this gives +X, so the quad's axes form a
        // consistent frame for any face.
        Vector3d deckRight = deckUp.func_72431_c(deckNormal).func_72432_b();
        Vector3d cameraPos = Minecraft.func_71410_x().field_71460_t.func_215316_n().func_216785_c();
        // Signed distance from the camera to the face plane along the normal, positive when the
        // camera is in front.
        float depth = (float)cameraPos.func_178788_d(fault).func_72430_b(deckNormal);
        // The decal grows slightly with distance. Up to depth 5 the half-size is 0.5001. At depth
        // 25 it is 0.5 + 0.0101 = 0.5101. The 0.1 cap is reached from depth 204.8 onward.
        double radius = HALF + Math.min(0.0001 + Math.max(0.0005 * (depth - 5.0F), 0.0), 0.1);
        TextureAtlasSprite sprite = Minecraft.func_71410_x().func_228015_a_(AtlasTexture.field_110575_b).apply(TextureInit.FAITHPLATE_TARGET);
        stack.func_227860_a_();
        // The offset is taken relative to origin, so the incoming stack is expected to already sit
        // at that block.
        stack.func_227861_a_(fault.field_72450_a - origin.func_177958_n(), fault.field_72448_b - origin.func_177956_o(), fault.field_72449_c - origin.func_177952_p());
        Matrix4f matrix = stack.func_227866_c_().func_227870_a_();
        Matrix3f normalMatrix = stack.func_227866_c_().func_227872_b_();
        // the texture is drawn on both sides of the face
        IVertexBuilder consumer = buffers.getBuffer(PanelRenderTypes.getEntityCutoutFlatDecal(AtlasTexture.field_110575_b));
        Vector3d displacedRight = deckRight.func_186678_a(radius);
        Vector3d displacedUp = deckUp.func_186678_a(radius);
        // The front quad is pushed 0.002 out along the normal and the back quad 0.002 in, with a
        // flipped normal. Each copy then sits just off the surface on its own side.
        emit(consumer, matrix, normalMatrix, deckNormal.func_186678_a(SEPARATION), displacedRight, displacedUp, deckNormal, sprite, grey, light, overlay, false);
        emit(consumer, matrix, normalMatrix, deckNormal.func_186678_a(-SEPARATION), displacedRight, displacedUp, deckNormal.func_186678_a(-1.0), sprite, grey, light, overlay, true);
        // Pops the pose pushed before the translate, leaving the caller's stack unchanged.
        stack.func_227865_b_();
    }

    private static void emit(IVertexBuilder consumer, Matrix4f matrix, Matrix3f normalMatrix, Vector3d offset, Vector3d right, Vector3d up, Vector3d faceNormal, TextureAtlasSprite sprite, boolean grey, int light, int overlay, boolean turnAround) {
        // The corners run top-left, bottom-left, bottom-right, top-right, as seen from in front of
        // the face.
        Vector3d[] corners = {
                offset.func_178788_d(right).func_178787_e(up),
                offset.func_178788_d(right).func_178788_d(up),
                offset.func_178787_e(right).func_178788_d(up),
                offset.func_178787_e(right).func_178787_e(up)
        };
        float[] u = { sprite.func_94209_e(), sprite.func_94209_e(), sprite.func_94212_f(), sprite.func_94212_f() };
        // The top corners take the sprite's minimum v and the bottom corners its maximum, so the
        // texture is upright along deckUp.
        float[] v = { sprite.func_94206_g(), sprite.func_94210_h(), sprite.func_94210_h(), sprite.func_94206_g() };
        Vector3f normal = new Vector3f((float)faceNormal.field_72450_a, (float)faceNormal.field_72448_b, (float)faceNormal.field_72449_c);
        // Transforming the normal by the pose's normal matrix keeps shading consistent with any
        // rotation already on the stack.
        normal.func_229188_a_(normalMatrix);
        float red = grey ? GREY[0] : 1.0F;
        float green = grey ? GREY[1] : 1.0F;
        float blue = grey ? GREY[2] : 1.0F;
        for(int step = 0; step < 4; ++step) {
            // The back copy visits the corners in reverse order, so its winding faces the opposite
            // way while the UVs stay tied to the same corners.
            int i = turnAround ? 3 - step : step;
            Vector3d corner = corners[i];
            Vector4f pos = new Vector4f((float)corner.field_72450_a, (float)corner.field_72448_b, (float)corner.field_72449_c, 1.0F);
            pos.func_229372_a_(matrix);
            consumer.func_225588_a_(pos.func_195910_a(), pos.func_195913_b(), pos.func_195914_c(), red, green, blue, 1.0F,
                    u[i], v[i], overlay, light, normal.func_195899_a(), normal.func_195900_b(), normal.func_195902_c());
        }
    }

    public static int lightAt(World world, Vector3d fault, Vector3d normal) {
        // Snaps the possibly tilted normal to the closest axis direction.
        Direction facing = Direction.func_210769_a(normal.field_72450_a, normal.field_72448_b, normal.field_72449_c);
        Vector3d sample = fault.func_72441_c(facing.func_82601_c() * 0.5, facing.func_96559_d() * 0.5, facing.func_82599_e() * 0.5);
        // Samples packed light from the block half a block out along that direction, which is the
        // block in front of the face.
        return WorldRenderer.func_228421_a_(world, new BlockPos(sample));
    }
}
