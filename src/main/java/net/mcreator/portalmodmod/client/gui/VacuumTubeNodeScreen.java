/*
 * Shows a client screen for one tube node at a block position, where the player sets a front and a
 * back handle value with sliders and the changes go to the server. Each frame advances the fold
 * animation by the time elapsed and draws the navigation panel and then the page, which is clipped
 * to the part of the fold now revealed. A left press on a slider sets `dragging` and moves the
 * working value, each drag step updates it again, and the release sends that side. The working
 * values are compared with the last sent values, so `send` only sends a value that has changed,
 * both on release and when the screen closes.
 */
package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeHandle;
import net.mcreator.portalmodmod.network.VacuumHandleSetMessage;
import net.minecraft.client.MainWindow;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SimpleSound;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Client-side configuration screen for a pneumatic tube node. A navigation panel on the right lists
 * the sections and the Done button; the selected section's page is drawn to its left.
 *
 * <p><b>Tube Curve.</b> Each side carries a number of blocks, with {@code -1} meaning "automatic"
 * (see {@link TubeHandle}); a side with no tube attached is greyed out, both marks and numerals.</p>
 *
 * <p>Sliders commit on release, so a drag sends one packet rather than one per step; closing the
 * screen sends any values that have not been sent yet.</p>
 */
public class VacuumTubeNodeScreen extends Screen {

    /**
     * Sizes in GUI pixels. The navigation panel, gap and page add up to 338, and that block is
     * centred horizontally.
     */
    private static final int NAV_WIDTH = 108;

    private static final int PAGE_WIDTH = 224;
    private static final int PANEL_HEIGHT = 239;
    private static final int GAP = 6;
    private static final int TITLE_BAR = 20;

    private static final int BUTTON_HEIGHT = 18;

    private static final int ROW_SPACING = 22;
    private static final int SIDE_PAD = 10;

    /**
     * The header sits 27 pixels below the panel top, which is 7 below the title bar.
     */
    private static final int FIRST_HEADER_Y = TITLE_BAR + 7;

    private static final int HEADER_ROW = 13;

    private static final int FOLD_GAP = 4;

    /**
     * Grows the header's hit box and hover highlight by 3 pixels on every side.
     */
    private static final int HEADER_REACH = 3;

    /**
     * Frame time in milliseconds is divided by this before it reaches `layout.advance`. For
     * example, a 30 ms frame passes 0.25.
     */
    private static final int FOLD_MILLIS = 120;

    /**
     * The thumb is drawn 6 pixels wide and 12 tall. The track is inset by the half width so the
     * thumb stays inside the padding at either end.
     */
    private static final int THUMB_HALF_WIDTH = 3;

    private static final int THUMB_HALF_HEIGHT = 6;

    private static final int RANGE_ROW_SPACING = 32;

    private static final int RANGE_TRACK_BELOW = 22;
    /**
     * Evaluates to 62: 32 down to the back row, 22 more to its track, and 8 below that, which
     * covers the 6-pixel lower half of the thumb.
     */
    private static final int RANGE_HEIGHT = RANGE_ROW_SPACING * (1 - 0) + 8 + RANGE_TRACK_BELOW;

    /**
     * Colours are ARGB, so the high byte is alpha. Shadow and divider are translucent; the rest
     * are opaque.
     */
    private static final int COLOUR_SHADOW = 0x60000000;
    private static final int COLOUR_BORDER = 0xFF5A5A5A;
    private static final int COLOUR_BACKGROUND = 0xF2141414;
    private static final int COLOUR_TITLE_BAR = 0xFF262626;
    private static final int COLOUR_BUTTON = 0xFF262626;
    private static final int COLOUR_BUTTON_HOVER = 0xFF3C3C3C;
    private static final int COLOUR_ACCENT = 0xFFFFE77B;
    private static final int COLOUR_DIVIDER = 0x40FFE77B;
    private static final int COLOUR_LABEL = 0xFFC6C6C6;
    private static final int COLOUR_HINT = 0xFF7F7F7F;
    private static final int COLOUR_WHITE = 0xFFFFFFFF;

    private static final int CURVE_FOLD = 0;

    /**
     * Fixed when the screen opens. A side that is not linked is drawn grey and ignores presses.
     */
    private final BlockPos node;
    private final boolean frontLinked;
    private final boolean backLinked;

    /** Working values, as set with the sliders. */
    private float frontHandle;
    private float backHandle;
    /** Last values actually sent with the packet, so unchanged values are not sent again. */
    private float sentFront;
    private float sentBack;

    /**
     * Holds the one fold, index 0, and its animation. The header, content and clip positions all
     * read from it, so they move together while it animates.
     */
    private final FoldLayout layout = new FoldLayout(FIRST_HEADER_Y, HEADER_ROW, FOLD_GAP, RANGE_HEIGHT);
    /**
     * Stays 0 until the first frame is drawn, so that frame advances the fold by a whole 1.0 step.
     */
    private long lastFrame;

    /** Side currently held on its slider; {@code null} between drags. */
    private Boolean dragging;

    /**
     * The sent values start equal to the working values, so closing without moving a slider sends
     * nothing.
     */
    private VacuumTubeNodeScreen(BlockPos node, float frontHandle, float backHandle, boolean frontLinked,
            boolean backLinked) {
        super(new TranslationTextComponent("gui.portalmod_mod.vacuum_node.title"));
        this.node = node;
        this.frontHandle = frontHandle;
        this.backHandle = backHandle;
        this.sentFront = frontHandle;
        this.sentBack = backHandle;
        this.frontLinked = frontLinked;
        this.backLinked = backLinked;
    }

    /**
     * The constructor is private, so this is the only way to create the screen. The new instance
     * is passed to `Minecraft.func_147108_a`.
     */
    public static void open(BlockPos node, float frontHandle, float backHandle,
            boolean frontLinked, boolean backLinked) {
        Minecraft.func_71410_x().func_147108_a(
                new VacuumTubeNodeScreen(node, frontHandle, backHandle, frontLinked, backLinked));
    }

    private int navLeft() {
        // With a width of 400: (400 - 338) / 2 = 31 is the page's left edge, and 31 + 224 + 6 =
        // 261 is where the navigation panel starts.
        return (this.field_230708_k_ - (NAV_WIDTH + GAP + PAGE_WIDTH)) / 2 + PAGE_WIDTH + GAP;
    }

    private int pageLeft() {
        return navLeft() - GAP - PAGE_WIDTH;
    }

    private int top() {
        // Both panels share this centred top. A height of 300 gives (300 - 239) / 2 = 30.
        return (this.field_230709_l_ - PANEL_HEIGHT) / 2;
    }

    private int sectionButtonY() {
        return top() + TITLE_BAR + 8;
    }

    /**
     * Aligns Done to the bottom of the panel. With top 30: 30 + 239 - 8 - 18 = 243.
     */
    private int doneY() {
        return top() + PANEL_HEIGHT - 8 - BUTTON_HEIGHT;
    }

    /**
     * Header and content positions are offsets from `layout` added to the panel top, so they
     * follow the animation.
     */
    private int headerY() {
        return top() + layout.headerOffset(0);
    }

    private int contentY() {
        return top() + layout.contentOffset(0);
    }

    private int rowY(boolean front) {
        // The back row sits 32 pixels below the front row.
        return contentY() + (front ? 0 : RANGE_ROW_SPACING);
    }

    private int sliderY(boolean front) {
        return rowY(front) + RANGE_TRACK_BELOW;
    }

    private int sliderLeft() {
        // Both ends are inset by padding plus the thumb half width. On the 224-wide page this
        // leaves 224 - 20 - 6 = 198 pixels of travel.
        return pageLeft() + SIDE_PAD + THUMB_HALF_WIDTH;
    }

    private int sliderRight() {
        return pageLeft() + PAGE_WIDTH - SIDE_PAD - THUMB_HALF_WIDTH;
    }

    private int viewTop() {
        // The interior below the title divider and above the bottom border. It is the outer clip
        // for the page.
        return top() + TITLE_BAR + 1;
    }

    private int viewBottom() {
        return top() + PANEL_HEIGHT - 1;
    }

    private boolean overHeader(double mouseX, double mouseY) {
        // Covers 3 + 8 + 3 = 14 pixels of height from 3 above `headerY`, which is the same box
        // `drawFoldHeader` highlights.
        return inside(mouseX, mouseY, pageLeft() + SIDE_PAD - HEADER_REACH, headerY() - HEADER_REACH,
                PAGE_WIDTH - 2 * SIDE_PAD, HEADER_ROW - 5 + 2 * HEADER_REACH);
    }

    private boolean overSlider(boolean front, double mouseX, double mouseY) {
        // Spans the whole track plus a thumb half width at each end, and is 14 tall: the 12-pixel
        // thumb plus 1 above and below.
        return inside(mouseX, mouseY, sliderLeft() - THUMB_HALF_WIDTH, sliderY(front) - THUMB_HALF_HEIGHT - 1,
                sliderRight() - sliderLeft() + THUMB_HALF_WIDTH * 2, THUMB_HALF_HEIGHT * 2 + 2);
    }

    private boolean linked(boolean front) {
        return front ? frontLinked : backLinked;
    }

    private float handle(boolean front) {
        return front ? frontHandle : backHandle;
    }

    @Override
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        // The animation is advanced before either panel is drawn, so both panels use this frame's
        // offsets. `super` is called last, so whatever it draws lands on top.
        this.func_230446_a_(stack);

        long now = Util.func_211177_b();
        // After the first frame, the step is the elapsed time over 120 ms. For example, 60 ms
        // gives 0.5.
        layout.advance(lastFrame == 0 ? 1.0 : (now - lastFrame) / (double) FOLD_MILLIS);
        lastFrame = now;

        renderNav(stack, mouseX, mouseY);
        renderPage(stack, mouseX, mouseY);

        super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
    }

    private void renderNav(MatrixStack stack, int mouseX, int mouseY) {
        int left = navLeft();
        int buttonWidth = NAV_WIDTH - SIDE_PAD * 2;
        drawPanel(stack, left, top(), NAV_WIDTH, this.field_230704_d_.getString());

        // Tube Curve is the only section, so its button is always drawn as active.
        drawFlatButton(stack, left + SIDE_PAD, sectionButtonY(), buttonWidth,
                text("section.tube_curve"), mouseX, mouseY, true);

        // A one-pixel accent rule 5 pixels above Done separates it from the section list.
        int lineY = doneY() - 4 - 1;
        this.func_238467_a_(stack, left + SIDE_PAD, lineY, left + SIDE_PAD + buttonWidth, lineY + 1, COLOUR_ACCENT);

        drawFlatButton(stack, left + SIDE_PAD, doneY(), buttonWidth, text("done"), mouseX, mouseY, false);
    }

    private void renderPage(MatrixStack stack, int mouseX, int mouseY) {
        int left = pageLeft();
        drawPanel(stack, left, top(), PAGE_WIDTH, text("section.tube_curve"));

        // The header is clipped to the page interior, so it cannot draw over the title bar or past
        // the bottom border while the fold moves.
        clip(viewTop(), viewBottom());
        drawFoldHeader(stack, mouseX, mouseY);

        int from = Math.max(viewTop(), contentY());
        // The rows are clipped to the overlap of the view and the fold's shown height. When the
        // fold is closed, `to` is not greater than `from` and no row is drawn.
        int to = Math.min(viewBottom(), contentY() + layout.shownHeight(0));
        if (to > from) {
            clip(from, to);
            // Outside the revealed band the cursor is passed as -1, so hidden sliders are not lit
            // by hover.
            boolean hovered = mouseY >= from && mouseY < to;
            renderSide(stack, true, hovered ? mouseX : -1, hovered ? mouseY : -1);
            renderSide(stack, false, hovered ? mouseX : -1, hovered ? mouseY : -1);
        }
        // Turns off the scissor so later drawing in the frame is not clipped.
        RenderSystem.disableScissor();
    }

    private void renderSide(MatrixStack stack, boolean front, int mouseX, int mouseY) {
        int left = pageLeft();
        int rowY = rowY(front);
        boolean enabled = linked(front);

        this.field_230712_o_.func_238421_b_(stack, text(front ? "front" : "back"),
                left + SIDE_PAD, rowY + 5, enabled ? COLOUR_LABEL : COLOUR_HINT);

        // The value reads as no tube for an unlinked side, as automatic for -1, and otherwise as a
        // block count. It is right-aligned by measuring its width.
        String value = !enabled ? text("no_tube")
                : handle(front) == -1.0F ? text("auto") : text("blocks", blocks(handle(front)));
        this.field_230712_o_.func_238421_b_(stack, value,
                left + PAGE_WIDTH - SIDE_PAD - this.field_230712_o_.func_78256_a(value),
                rowY + 5, enabled ? COLOUR_ACCENT : COLOUR_HINT);

        // `Boolean.valueOf(front).equals(dragging)` is false while `dragging` is null, so between
        // drags only hover lights the thumb.
        boolean lit = enabled && (Boolean.valueOf(front).equals(dragging) || overSlider(front, mouseX, mouseY));
        // The tick marks where the automatic value -1 falls on the track.
        drawTrack(stack, sliderLeft(), sliderRight(), sliderY(front),
                TubeHandle.fractionOf(handle(front)), TubeHandle.fractionOf(-1.0F),
                lit, enabled);
    }

    /** Formats a handle as a block count, without a fraction when it is whole. */
    private static String blocks(float handle) {
        // 3.0 becomes "3" and 2.5 becomes "2.5".
        return handle == Math.floor(handle) ? Integer.toString((int) handle) : Float.toString(handle);
    }

    /**
     * Layers are painted back to front: a shadow offset by 3, the border, the background inset by
     * 1, the title bar, a one-pixel divider, then the title centred 7 below the top.
     */
    private void drawPanel(MatrixStack stack, int left, int top, int width, String title) {
        int right = left + width;
        int bottom = top + PANEL_HEIGHT;

        this.func_238467_a_(stack, left + 3, top + 3, right + 3, bottom + 3, COLOUR_SHADOW);
        this.func_238467_a_(stack, left, top, right, bottom, COLOUR_BORDER);
        this.func_238467_a_(stack, left + 1, top + 1, right - 1, bottom - 1, COLOUR_BACKGROUND);
        this.func_238467_a_(stack, left + 1, top + 1, right - 1, top + TITLE_BAR, COLOUR_TITLE_BAR);
        this.func_238467_a_(stack, left + 1, top + TITLE_BAR, right - 1, top + TITLE_BAR + 1, COLOUR_DIVIDER);
        this.func_238471_a_(stack, this.field_230712_o_, title, left + width / 2, top + 7, COLOUR_WHITE);
    }

    /**
     * `active` puts the outline and label in the accent colour, while hover only changes the
     * outline and fill. The label sits 5 pixels down, which is (18 - 8) / 2.
     */
    private void drawFlatButton(MatrixStack stack, int x, int y, int width, String label,
            int mouseX, int mouseY, boolean active) {
        boolean hovered = inside(mouseX, mouseY, x, y, width, BUTTON_HEIGHT);
        this.func_238467_a_(stack, x, y, x + width, y + BUTTON_HEIGHT,
                active || hovered ? COLOUR_ACCENT : COLOUR_BORDER);
        this.func_238467_a_(stack, x + 1, y + 1, x + width - 1, y + BUTTON_HEIGHT - 1,
                hovered ? COLOUR_BUTTON_HOVER : COLOUR_BUTTON);
        this.func_238471_a_(stack, this.field_230712_o_, label, x + width / 2, y + (BUTTON_HEIGHT - 8) / 2,
                active ? COLOUR_ACCENT : COLOUR_WHITE);
    }

    private void drawFoldHeader(MatrixStack stack, int mouseX, int mouseY) {
        int left = pageLeft() + SIDE_PAD;
        int right = pageLeft() + PAGE_WIDTH - SIDE_PAD;
        int y = headerY();

        if (overHeader(mouseX, mouseY)) {
            this.func_238467_a_(stack, left - HEADER_REACH, y - HEADER_REACH,
                    right + HEADER_REACH, y + HEADER_ROW - 5 + HEADER_REACH, 0x20FFE77B);
        }

        // The arrow is made of three strips. When open, rows 5, 3 and 1 pixels wide point down.
        // When closed, columns 5, 3 and 1 pixels tall point right.
        if (layout.isOpen(0)) {
            for (int row = 0; row < 3; row++) {
                this.func_238467_a_(stack, left + row, y + 2 + row, left + 5 - row, y + 3 + row, COLOUR_ACCENT);
            }
        } else {
            for (int column = 0; column < 3; column++) {
                this.func_238467_a_(stack, left + 1 + column, y + 1 + column, left + 2 + column, y + 6 - column, COLOUR_ACCENT);
            }
        }

        String label = text("tube_curve");
        this.field_230712_o_.func_238421_b_(stack, label, left + 9, y, COLOUR_ACCENT);

        // The rule starts 5 pixels after the label and runs to the right padding. It is skipped
        // when the label leaves no room.
        int ruleLeft = left + 9 + this.field_230712_o_.func_78256_a(label) + 5;
        if (right > ruleLeft) {
            this.func_238467_a_(stack, ruleLeft, y + 3, right, y + 4, COLOUR_DIVIDER);
        }
    }

    private void drawTrack(MatrixStack stack, int trackLeft, int trackRight, int y,
            double fraction, double tickFraction, boolean lit, boolean enabled) {
        // Fractions map linearly onto the track. On a 198-pixel track, 0.5 places the thumb 99
        // pixels in. The part left of the thumb is filled in the accent colour.
        int tick = trackLeft + (int) Math.round(tickFraction * (trackRight - trackLeft));
        int thumb = trackLeft + (int) Math.round(fraction * (trackRight - trackLeft));
        int accent = enabled ? COLOUR_ACCENT : COLOUR_HINT;

        this.func_238467_a_(stack, trackLeft, y - 1, trackRight, y + 1, enabled ? COLOUR_BORDER : 0xFF363636);
        this.func_238467_a_(stack, trackLeft, y - 1, thumb, y + 1, accent);
        this.func_238467_a_(stack, tick, y - THUMB_HALF_HEIGHT + 2, tick + 1, y + THUMB_HALF_HEIGHT - 2, enabled ? COLOUR_LABEL : 0xFF4A4A4A);

        this.func_238467_a_(stack, thumb - THUMB_HALF_WIDTH, y - THUMB_HALF_HEIGHT,
                thumb + THUMB_HALF_WIDTH, y + THUMB_HALF_HEIGHT, accent);
        // A thumb that is not lit is hollowed with the title bar colour, and a lit thumb stays
        // solid.
        if (!lit) {
            this.func_238467_a_(stack, thumb - THUMB_HALF_WIDTH + 1, y - THUMB_HALF_HEIGHT + 1,
                    thumb + THUMB_HALF_WIDTH - 1, y + THUMB_HALF_HEIGHT - 1, COLOUR_TITLE_BAR);
        }
    }

    private void clip(int fromY, int toY) {
        MainWindow window = this.field_230706_i_.func_228018_at_();
        double scale = window.func_198100_s();
        int left = pageLeft() + 1;
        int right = pageLeft() + PAGE_WIDTH - 1;
        // The scissor works in window pixels measured from the bottom, so GUI values are scaled
        // and the y value is flipped. With scale 2, `func_198091_l()` 600, `fromY` 50 and `toY`
        // 200, y is 200 and the height is 300.
        RenderSystem.enableScissor((int) Math.round(left * scale),
                (int) Math.round(window.func_198091_l() - toY * scale),
                (int) Math.round((right - left) * scale),
                (int) Math.round(Math.max(0, toY - fromY) * scale));
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // Only button 0 is handled here. Other buttons go straight to `super`.
        if (button != 0) {
            return super.func_231044_a_(mouseX, mouseY, button);
        }

        int navButtonX = navLeft() + SIDE_PAD;
        int navButtonWidth = NAV_WIDTH - SIDE_PAD * 2;
        // The checks run in order: Done, then the header, then the sliders. Each returns on the
        // first hit.
        if (inside(mouseX, mouseY, navButtonX, doneY(), navButtonWidth, BUTTON_HEIGHT)) {
            click();
            this.func_231175_as__();
            return true;
        }

        if (overHeader(mouseX, mouseY)) {
            layout.toggle(0);
            click();
            return true;
        }
        // Sliders can only be grabbed once the fold has settled open, so a closed or moving fold
        // ignores presses on them. The press also jumps the value to the cursor.
        if (layout.isSettledOpen(0)) {
            for (boolean front : new boolean[] {true, false}) {
                if (linked(front) && overSlider(front, mouseX, mouseY)) {
                    dragging = front;
                    dragTo(mouseX);
                    return true;
                }
            }
        }

        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        // While dragging, each move only changes the working value. No packet is sent until
        // release.
        if (dragging != null) {
            dragTo(mouseX);
            return true;
        }
        return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        // `dragging` is cleared before `send`, so the thumb stops being lit by the drag. The
        // release sends only the side that was held.
        if (dragging != null) {
            boolean front = dragging;
            dragging = null;
            send(front);
            return true;
        }
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    private void dragTo(double mouseX) {
        // The cursor is turned into a fraction across the track before `TubeHandle.valueAt` turns
        // it into a value. A cursor 99 pixels into a 198-pixel track gives 0.5.
        float value = TubeHandle.valueAt((mouseX - sliderLeft()) / (double) (sliderRight() - sliderLeft()));
        if (dragging) {
            frontHandle = value;
        } else {
            backHandle = value;
        }
    }

    @Override
    public void func_231164_f_() {
        // Commit whatever is on screen however it closes.
        dragging = null;
        // Both sides go through `send`, which skips any side whose value matches what was last
        // sent.
        send(true);
        send(false);
        super.func_231164_f_();
    }

    @Override
    public boolean func_231177_au__() {
        return false;
    }

    private void send(boolean front) {
        float value = handle(front);
        // Exact float comparison: any difference, even a tiny one, is sent.
        if (value == (front ? sentFront : sentBack)) {
            return;
        }
        // The sent value is recorded before the packet goes out, and a click sound follows each
        // committed change.
        if (front) {
            sentFront = value;
        } else {
            sentBack = value;
        }
        PortalmodModMod.PACKET_HANDLER.sendToServer(new VacuumHandleSetMessage(node, front, value));
        click();
    }

    private void click() {
        if (this.field_230706_i_ != null) {
            this.field_230706_i_.func_147118_V().func_147682_a(
                    SimpleSound.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
        }
    }

    private static boolean inside(double mouseX, double mouseY, int x, int y, int width, int height) {
        // The bounds are half-open, so the pixel at `x + width` or `y + height` is outside.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    private static String text(String key, Object... args) {
        // Every key is prefixed with the screen's namespace. `args` fill the translation, such as
        // the count for "blocks".
        return new TranslationTextComponent("gui.portalmod_mod.vacuum_node." + key, args).getString();
    }
}
