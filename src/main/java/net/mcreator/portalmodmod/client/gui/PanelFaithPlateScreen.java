/*
 * Client screen for editing a panel faith plate's launch arc: it shows the parabola to the plate's
 * chosen target, lets the user drag its apex or type a height, and sends the result to the server
 * when the screen closes. The screen looks up the tile entity by position on every use, so a
 * removed block closes the screen or skips the send. CurveWidget and HeightField share the
 * screen's parabola, and each edit in one is copied into the other through updateField and
 * updateParabola. Zoom (pitch) and pan (offset) set the shader uniforms used to draw the grid and
 * curve.
 */
package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Locale;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.PanelFaithPlateTileEntity;
import net.mcreator.portalmodmod.event.PanelFaithPlateWrenchHandler;
import net.mcreator.portalmodmod.network.PanelFaithPlateTargetMessage;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector2f;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.client.gui.widget.ExtendedButton;
import net.portalmod.common.sorted.faithplate.FaithPlateParabola;
import net.portalmod.core.init.ShaderInit;
import net.portalmod.core.math.Mat4;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

public class PanelFaithPlateScreen extends Screen {
    private final static ResourceLocation TEXTURE = new ResourceLocation("portalmod", "textures/gui/faithplate.png");
    private final static int IMAGE_WIDTH = 230, IMAGE_HEIGHT = 239;
    private final static int SIDE_OFFSET = 75;
    public final static int MAX_HEIGHT = 100;
    /**
     * Created once when the class loads and set while the apex handle is grabbed; passing 0L to
     * setCursor restores the default cursor.
     */
    private static final long VRESIZE_CURSOR = GLFW.glfwCreateStandardCursor(GLFW.GLFW_VRESIZE_CURSOR);

    private final BlockPos plate;
    /**
     * Screen pixels per parabola unit, used to scale both hit tests and the shader; scrolling
     * keeps it within 5 to 50.
     */
    private int pitch = 18; // zoom

    private CurveWidget curve;
    private HeightField heightField;
    private FaithPlateParabola parabola;
    private boolean writingField = false;

    private PanelFaithPlateScreen(BlockPos plate) {
        super(new TranslationTextComponent("gui.portalmod_mod.panel_faith_plate.title"));
        this.plate = plate;
    }

    /**
     * Does nothing unless a world is loaded and the block at pos is a panel faith plate, so the
     * screen never opens on an empty position.
     */
    public static void open(BlockPos pos) {
        Minecraft minecraft = Minecraft.func_71410_x();

        if (minecraft.field_71441_e == null || !(minecraft.field_71441_e.func_175625_s(pos) instanceof PanelFaithPlateTileEntity))
            return;

        minecraft.func_147108_a(new PanelFaithPlateScreen(pos));
    }

    /**
     * Looked up again on each call rather than cached, so it returns null once the client or world
     * is gone or the block is no longer a faith plate.
     */
    private PanelFaithPlateTileEntity plate() {
        if (field_230706_i_ == null || field_230706_i_.field_71441_e == null) return null;

        TileEntity tileEntity = field_230706_i_.field_71441_e.func_175625_s(plate);

        return tileEntity instanceof PanelFaithPlateTileEntity ? (PanelFaithPlateTileEntity) tileEntity : null;
    }

    /**
     * Centres a panel IMAGE_WIDTH + 100 = 330 wide, the width the background blit draws; a
     * 427-wide screen gives x = 48.
     */
    private int getX() {
        return (field_230708_k_ - IMAGE_WIDTH - 100) / 2;
    }

    private int getY() {
        return (field_230709_l_ - IMAGE_HEIGHT + 55) / 2;
    }

    /**
     * Runs on first open and again when the screen is re-initialised, which is why the previous
     * parabola height and pan offset are carried over to the new widgets.
     */
    @Override
    protected void func_231160_c_() {
        PanelFaithPlateTileEntity panel = plate();

        // Closing goes through the screen's close method, so a vanished plate never keeps the
        // screen open.
        if (panel == null) {
            func_231175_as__();
            return;
        }

        int buttonWidth = 107;
        FaithPlateParabola previous = parabola;
        Vector2f previousOffset = curve != null ? curve.offset : null;

        // Registered only as a listener, not as a button, so the render method below draws it
        // itself.
        curve = this.func_230481_d_(new CurveWidget(this, getX() + 10, getY() + 22, 210, 121, new StringTextComponent("Curve")));
        if (previousOffset != null) curve.offset = previousOffset;

        this.func_230480_a_(new ExtendedButton(
                getX() + 7,
                getY() + 150,
                buttonWidth, 20,
                new TranslationTextComponent("gui.portalmod_mod.panel_faith_plate.select"),
                button -> {
                    // Closing right after arming also sends the current height to the server.
                    PanelFaithPlateWrenchHandler.arm(plate);
                    func_231175_as__();
                }
        ));

        this.func_230480_a_(new ExtendedButton(
                getX() + 9 + buttonWidth,
                getY() + 150,
                buttonWidth, 20,
                new TranslationTextComponent("gui.done"),
                button -> func_231175_as__()
        ));

        // Also registered only as a listener, so it is drawn in render after the buttons.
        heightField = this.func_230481_d_(new HeightField(this, this.field_230712_o_, getX() + IMAGE_WIDTH, getY() + 70 + SIDE_OFFSET, 85, 20, new StringTextComponent("Height")));

        float middle = 0;
        float target = 0;

        if (panel.hasTarget()) {
            // Moves the stored target position down half a block, then half a block along the
            // target face's direction; for an upward face the two y shifts cancel.
            Vector3d face = panel.getTargetPos().func_72441_c(0, -0.5, 0).func_72441_c(panel.getTargetFace().func_82601_c() * 0.5, panel.getTargetFace().func_96559_d() * 0.5, panel.getTargetFace().func_82599_e() * 0.5);
            // A height edited before a re-init wins over the value stored in the tile entity.
            parabola = new FaithPlateParabola(face, previous != null ? previous.getHeight() : panel.getHeight());

            middle = (float)parabola.getMiddlePoint();
            target = (float)parabola.getProjectedTarget().x;
        } else {
            // Without a target the curve and height field stay disabled, and render shows the
            // no-target message instead.
            curve.enabled = false;
            heightField.func_146184_c(false);
        }

        updateField();

        // Clip space spans 2 units, so pitch * 2 / size maps one parabola unit to pitch pixels;
        // with pitch 18 and width 210 the x scale is 36 / 210, about 0.171.
        ShaderInit.FAITHPLATE_GUI.get().bind().setMatrix("modelViewProjection", Mat4.createScale(
            pitch * 2f / curve.func_230998_h_(),
            pitch * 2f / curve.getHeightIn(),
            1
        ).toBuffer()).unbind();

        ShaderInit.FAITHPLATE_GRID.get().bind()
            .setMatrix("modelViewProjection", Mat4.identity().toBuffer())
            .setInt("res", curve.func_230998_h_(), curve.getHeightIn())
            .setInt("pitch", pitch)
            .setFloat("middle", middle)
            .setFloat("target", target)
            .setInt("offset", -90, -45)
            .unbind();
    }

    /**
     * Sends the height only when a target and parabola exist, then resets the cursor, since a grab
     * may have left the resize cursor set.
     */
    @Override
    public void func_231175_as__() {
        PanelFaithPlateTileEntity panel = plate();

        if (panel != null && panel.hasTarget() && parabola != null)
            PortalmodModMod.PACKET_HANDLER.sendToServer(new PanelFaithPlateTargetMessage(
                plate,
                panel.getTargetPos(),
                panel.getTargetFace(),
                (float)parabola.getHeight()
            ));

        setCursor(0L);

        if (field_230706_i_ != null) field_230706_i_.func_147108_a(null);
    }

    /**
     * Whole heights are shown without decimals ("3"), others with two ("2.5" becomes "2.50").
     */
    private void updateField() {
        if (curve == null || !curve.enabled || parabola == null) return;

        double apex = parabola.getHeight();

        // Setting the text fires the field's responder; the flag stops updateParabola from parsing
        // the rounded text back and overwriting the exact height.
        this.writingField = true;
        try {
            heightField.func_146180_a(apex == (int) apex ?
                Integer.toString((int) apex) :
                String.format(Locale.ROOT, "%.2f", apex)
            );
        } finally {
            this.writingField = false;
        }
    }

    private void updateParabola() {
        if (this.writingField || curve == null || !curve.enabled || parabola == null) return;

        // Text that passes the validator but is not a number, such as "", "-" or ".", throws here
        // and leaves the height unchanged.
        try {
            parabola.setHeight(Double.parseDouble(heightField.func_146179_b()));
        } catch (NumberFormatException e) { }
    }

    private void setCursor(long cursor) {
        GLFW.glfwSetCursor(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), cursor);
    }

    /**
     * Any release restores the default cursor, ending the resize cursor set by a handle grab.
     */
    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        setCursor(0L);

        return super.func_231048_c_(mouseX, mouseY, button);
    }

    @Override
    public void func_238651_a_(MatrixStack matrixStack, int vOffset) {
        super.func_238651_a_(matrixStack, vOffset);

        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);

        GL11.glEnable(GL11.GL_BLEND);

        // Draws a 330 x 179 region from a 512 x 512 texture, with blending on for its transparent
        // parts.
        this.func_238463_a_(matrixStack, getX(), getY(), 0, 0, IMAGE_WIDTH + 100, IMAGE_HEIGHT-60, 512, 512);

        GL11.glDisable(GL11.GL_BLEND);
    }

    /**
     * Draw order is background, curve, buttons, height field, then labels, so the labels sit over
     * the widgets.
     */
    @Override
    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        func_230446_a_(matrix);

        curve.func_230430_a_(matrix, mouseX, mouseY, partialTicks);

        super.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
        heightField.func_230430_a_(matrix, mouseX, mouseY, partialTicks);

        FontRenderer fonts = Minecraft.func_71410_x().field_71466_p;

        fonts.func_238421_b_(matrix, this.func_231171_q_().getString(), getX() + 11, getY() + 8, 0xFFFFFF);
        func_238475_b_(matrix, fonts, new TranslationTextComponent("gui.portalmod_mod.panel_faith_plate.height"), getX() + 230, getY() + 53 + SIDE_OFFSET, 0xFFFFFFFF);

        if (!curve.enabled)
            func_238472_a_(matrix, fonts, new TranslationTextComponent("gui.portalmod_mod.panel_faith_plate.no_target"), (this.field_230708_k_ - 100) / 2, (getY() + curve.field_230691_m_ + curve.getHeightIn()) / 2, 0xFFFF5555);
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }

    /**
     * Draws the parabola through a shader in its own viewport and turns mouse input into apex
     * edits, panning and zooming.
     */
    private static class CurveWidget extends Widget {
        private final PanelFaithPlateScreen parent;

        private boolean handleGrabbed = false;
        private boolean enabled = true;

        /**
         * Pan in GUI pixels, with y positive upward, which is why drags and hit tests subtract its
         * y part.
         */
        private Vector2f offset = new Vector2f(0, 0);
        private final Vector2f baseOffset = new Vector2f(-90.0f, 45.0f);

        CurveWidget(PanelFaithPlateScreen parent, int x, int y, int width, int height, ITextComponent text) {
            super(x, y, width, height, text);

            this.parent = parent;
        }

        int getHeightIn() {
            return this.field_230689_k_;
        }

        /**
         * Draws nothing while disabled or with no parabola; the grid and curve come only from the
         * shader.
         */
        @Override
        public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
            if (enabled && parent.parabola != null) {
                Minecraft minecraft = Minecraft.func_71410_x();
                MainWindow window = minecraft.func_228018_at_();
                double guiScale = window.func_198100_s();

                // GL viewports use framebuffer pixels, so GUI coordinates are multiplied by the
                // GUI scale.
                int frameX = (int)((parent.field_230708_k_ - this.func_230998_h_() - 100) / 2f * guiScale);
                // GL puts y = 0 at the bottom, so the widget's bottom edge is measured from the
                // screen bottom: screen height 240, y 50 and height 121 give 69, or 138 at scale
                // 2.
                int frameY = (int)((parent.field_230709_l_ - (this.field_230691_m_ + getHeightIn())) * guiScale);
                int frameW = (int)(this.func_230998_h_() * guiScale);
                int frameH = (int)(getHeightIn() * guiScale);

                GL11.glViewport(frameX, frameY, frameW, frameH);

                RenderSystem.activeTexture(GL13.GL_TEXTURE0);
                minecraft.func_110434_K().func_110577_a(TEXTURE);
                RenderSystem.enableBlend();

                ShaderInit.FAITHPLATE_GRID.get().bind()
                    .setInt("sprite", 0)
                    .setInt("offset", (int)offset.field_189982_i - 90, (int)offset.field_189983_j - 45)
                    .setInt("guisize", (int)guiScale)
                    .setFloat("a", (float)parent.parabola.getA())
                    .setFloat("b", (float)parent.parabola.getB())
                    .setFloat("atlasSize", 512, 512)
                    .setFloat("height", (float)parent.parabola.getHeight())
                ;

                // With the identity matrix set in init, this quad fills the whole viewport,
                // leaving the shader to shade each pixel.
                GL11.glBegin(GL11.GL_QUADS);
                    GL11.glVertex2f(-1, -1);
                    GL11.glVertex2f(1, -1);
                    GL11.glVertex2f(1,  1);
                    GL11.glVertex2f(-1, 1);
                GL11.glEnd();

                ShaderInit.FAITHPLATE_GRID.get().unbind();
                RenderSystem.disableBlend();
                // Restores the full-window viewport so the rest of the screen draws normally.
                GL11.glViewport(0, 0, window.func_198109_k(), window.func_198091_l());
            }
        }

        /**
         * A disabled curve ignores clicks, so they reach the other widgets.
         */
        @Override
        protected boolean func_230992_c_(double mouseX, double mouseY) {
            return enabled && super.func_230992_c_(mouseX, mouseY);
        }

        @Override
        public void func_230982_a_(double mouseX, double mouseY) {
            if (enabled && parent.parabola != null) {
                // Widget-relative pixel position of the parabola origin: centre of the widget plus
                // base and user pan.
                int offsetX = (int)(baseOffset.field_189982_i + offset.field_189982_i) + this.field_230688_j_ / 2;
                int offsetY = (int)(baseOffset.field_189983_j - offset.field_189983_j) + this.field_230689_k_ / 2;

                // The handle sits pitch * middlePoint pixels right of the origin and pitch *
                // height pixels above it, so x and y are the cursor's distance from the handle.
                int x = (int)(mouseX - this.field_230690_l_ - offsetX - parent.pitch * parent.parabola.getMiddlePoint());
                int y = (int)(mouseY - this.field_230691_m_ - offsetY + parent.pitch * parent.parabola.getHeight());

                // Grabbed only strictly inside a 5-pixel radius: (3, 3) gives 18 and grabs, (3, 4)
                // gives 25 and does not.
                handleGrabbed = x * x + y * y < 5 * 5;

                if (handleGrabbed) {
                    parent.setCursor(VRESIZE_CURSOR);
                }
            }
        }

        @Override
        public boolean func_231043_a_(double mouseX, double mouseY, double zoom) {
            if (!enabled) return false;

            int oldPitch = parent.pitch;
            // Only the whole part of the scroll delta counts.
            parent.pitch = MathHelper.func_76125_a(parent.pitch + (int)zoom, 5, 50);

            ShaderInit.FAITHPLATE_GRID.get().bind()
                .setInt("pitch", parent.pitch)
                .unbind();

            int offsetX = (int)(baseOffset.field_189982_i + offset.field_189982_i) + this.field_230688_j_ / 2;
            int offsetY = (int)(baseOffset.field_189983_j - offset.field_189983_j) + this.field_230689_k_ / 2;

            float relativeX = (float)(mouseX - this.field_230690_l_ - offsetX);
            float relativeY = (float)(mouseY - this.field_230691_m_ - offsetY);

            // Shifts the pan by relative * (1 - new / old); with relativeX 40 and pitch going from
            // 18 to 19, x moves by about -2.22.
            offset = new Vector2f(
                offset.field_189982_i + (relativeX / parent.pitch - relativeX / oldPitch) * parent.pitch,
                offset.field_189983_j - (relativeY / parent.pitch - relativeY / oldPitch) * parent.pitch
            );

            return true;
        }

        /**
         * Dragging moves the apex when the handle was grabbed, and otherwise pans the view.
         */
        @Override
        protected void func_230983_a_(double mouseX, double mouseY, double x, double y) {
            if (!enabled || parent.parabola == null) return;

            if (handleGrabbed) {
                // Inverts the hit test's y formula: with y 50, height 121, offset 0, pitch 18 and
                // mouseY 119.5, apex = -(119.5 - 50 - 45 - 60.5) / 18 = 2.
                double apex = -(mouseY - this.field_230691_m_ - baseOffset.field_189983_j - this.field_230689_k_ / 2.0 + offset.field_189983_j) / parent.pitch;

                // Holding Ctrl, Shift or Alt snaps the apex to a whole number.
                parent.parabola.setHeight(
                    Screen.func_231174_t_() || Screen.func_231172_r_() || Screen.func_231173_s_() ? Math.round(apex) : apex
                );
            } else offset = new Vector2f(
                offset.field_189982_i + (float)x,
                offset.field_189983_j - (float)y
            );

            // Keeps the text field in step after every drag, including plain pans.
            parent.updateField();
        }
    }

    private static class HeightField extends TextFieldWidget {
        private final PanelFaithPlateScreen parent;

        HeightField(PanelFaithPlateScreen parent, FontRenderer font, int x, int y, int width, int height, ITextComponent text) {
            super(font, x, y, width, height, text);

            this.parent = parent;

            // Seven characters fits the longest text the validator allows, such as "-123.45".
            func_146203_f(7);
            // Allows up to three integer digits and two decimals; "", "-" and "." also pass, and
            // updateParabola ignores them.
            func_200675_a((value) -> value.isEmpty() || value.equals("-") || value.matches("-?\\d{0,3}(\\.\\d{0,2})?"));
            // Every accepted edit, typed or set by updateField, goes through updateParabola.
            func_212954_a((value) -> parent.updateParabola());
        }

        /**
         * Returns false while there is no curve or it is disabled, and otherwise defers to the
         * inherited check.
         */
        @Override
        public boolean func_230999_j_() {
            return parent.curve != null && parent.curve.enabled && super.func_230999_j_();
        }
    }
}
