/*
 * Shows a picker for one animated panel block. open reads the panel's current mode, deploy
 * direction, screen-0 texture, skin, wave mode, speed and beam state from the client world, and
 * the screen keeps both those opening values and editable copies of them. The left side lists the
 * family's modes as scrollable entries, and buttons around the window cycle the texture,
 * direction, wave, skin and beam while a slider sets the speed. Each change is pushed into a
 * preview widget, which is ticked, drawn clipped to its slot and fed mouse input. When the screen
 * is applied or torn down, the copies are compared with the opening values and one message goes to
 * the server if any differ.
 */
package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.AnimatedPanelTileEntity;
import net.mcreator.portalmodmod.block.PanelAnimationMode;
import net.mcreator.portalmodmod.block.PanelAnimationSpeed;
import net.mcreator.portalmodmod.block.PanelDeployDirection;
import net.mcreator.portalmodmod.block.PanelFamily;
import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.mcreator.portalmodmod.block.PanelSkin;
import net.mcreator.portalmodmod.block.PanelWaveMode;
import net.mcreator.portalmodmod.network.PanelAnimationModeMessage;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Shared animation + skin picker for every animated panel family. The picked settings are sent to
 * the server when the screen is applied or closed and something changed.
 */
public class PanelAnimationScreen extends Screen {
	static final ResourceLocation TEXTURE = new ResourceLocation("portalmod", "textures/gui/skinselector.png");
	/**
	 * Every blit passes 512 as the sheet size, so the 328x172 window at (0,0) and the thumb slices
	 * at u 336 come from the same sheet.
	 */
	static final int TEXTURE_SIZE = 512;
	private static final int WIDTH = 328;
	private static final int HEIGHT = 172;
	private static final int TITLE_X = 8;
	private static final int TITLE_Y = 6;
	private static final int TITLE_COLOR = 0x404040;

	private static final int LIST_X = 8;
	private static final int LIST_Y = 18;
	private static final int LIST_WIDTH = 189;
	private static final int LIST_HEIGHT = 142;
	/**
	 * Four entries (120 px) fit in the 142 px list, and five or more (150 px and up) make it
	 * scrollable.
	 */
	private static final int ENTRY_HEIGHT = 30;

	private static final int PREVIEW_X = 212;
	private static final int PREVIEW_Y = 12;
	private static final int PREVIEW_SIZE = 98;

	/**
	 * Thumb slices sit stacked on the sheet: a 4 px top cap at v 0, a 6 px center slice at v 4 and
	 * a 4 px bottom cap at v 10.
	 */
	private static final int SCROLLBAR_THUMB_U = 336;
	private static final int SCROLLBAR_THUMB_V = 0;
	private static final int SCROLLBAR_THUMB_WIDTH = 7;
	private static final int SCROLLBAR_THUMB_EDGE_HEIGHT = 4;
	private static final int SCROLLBAR_THUMB_CENTER_HEIGHT = 6;

	private static final int SCROLL_PIXELS_PER_NOTCH = 15;

	/**
	 * getButtonX splits the span from BUTTON_ROW_LEFT to BUTTON_ROW_RIGHT into three columns
	 * separated by BUTTON_GAP.
	 */
	private static final int BUTTON_COUNT = 3;
	private static final int BUTTON_HEIGHT = 20;
	private static final int BUTTON_GAP = 5;
	private static final int BUTTON_ROW_LEFT = 0;
	private static final int BUTTON_ROW_RIGHT = 214;
	private static final int WAVE_BUTTON_GAP = 1;
	private static final int SPEED_SLIDER_RIGHT = 212;
	private static final int BEAM_BUTTON_X = 217;
	private static final int BEAM_BUTTON_WIDTH = 93;
	private static final int SKIN_BUTTON_Y = 115;

	private final BlockPos pos;
	private final PanelFamily family;
	/**
	 * The opening values are never reassigned; sendChanges compares the working copies against
	 * them.
	 */
	private final PanelAnimationMode openedWith;
	private final PanelDeployDirection openedWithDirection;
	private final PanelScreenTexture openedWithTexture;
	private final PanelSkin openedWithSkin;
	private final PanelWaveMode openedWithWaveMode;
	private final int openedWithSpeedPercent;
	private final boolean openedWithBeam;
	private final boolean paintable;
	private final List<PanelAnimationEntryWidget> entries = new ArrayList<>();

	/**
	 * Working copies changed by the buttons, the slider and selectEntry, and sent as they stand.
	 */
	private PanelAnimationMode selected;
	private PanelDeployDirection direction;
	private PanelScreenTexture screenTexture;
	private PanelSkin skin;
	private PanelWaveMode waveMode;
	private int speedPercent;
	private boolean beam;
	private Button directionButton;
	private Button textureButton;
	private Button skinButton;
	private Button waveButton;
	private Button beamButton;
	/**
	 * Set by the first sendChanges call, whether or not a message was sent.
	 */
	private boolean applied;

	private PanelPreviewWidget preview;
	/**
	 * Scroll position as a fraction from 0 to 1; the list shifts by this times getScrollableRange
	 * pixels.
	 */
	private float scrollOffset;
	private boolean draggingScrollbar;
	/**
	 * Distance from the thumb's top to the point where it was grabbed, so the thumb does not jump
	 * under the cursor while dragging.
	 */
	private float draggingScrollbarGrabY;

	private PanelAnimationScreen(BlockPos pos, PanelFamily family, PanelAnimationMode selected, PanelDeployDirection direction, PanelScreenTexture screenTexture, PanelSkin skin,
			PanelWaveMode waveMode, int speedPercent, boolean beam, boolean paintable) {
		super(new TranslationTextComponent("gui.portalmod_mod.panel_lunecast.animation.title"));
		this.pos = pos;
		this.family = family;
		this.openedWith = selected;
		this.openedWithDirection = direction;
		this.openedWithTexture = screenTexture;
		this.openedWithSkin = skin;
		this.openedWithWaveMode = waveMode;
		this.openedWithSpeedPercent = speedPercent;
		this.openedWithBeam = beam;
		this.paintable = paintable;
		this.selected = selected;
		this.direction = direction;
		this.screenTexture = screenTexture;
		this.skin = skin;
		this.waveMode = waveMode;
		this.speedPercent = speedPercent;
		this.beam = beam;
	}

	public static void open(BlockPos pos) {
		Minecraft minecraft = Minecraft.func_71410_x();
		// Returns without opening anything when there is no client world or the block at pos has
		// no AnimatedPanelTileEntity.
		if (minecraft.field_71441_e == null)
			return;
		TileEntity tileEntity = minecraft.field_71441_e.func_175625_s(pos);
		if (!(tileEntity instanceof AnimatedPanelTileEntity))
			return;
		AnimatedPanelTileEntity panel = (AnimatedPanelTileEntity) tileEntity;
		PanelFamily family = PanelFamily.of(minecraft.field_71441_e.func_180495_p(pos).func_177230_c());
		Block block = minecraft.field_71441_e.func_180495_p(pos).func_177230_c();
		boolean paintable = block instanceof AnimatedPanelBlock && ((AnimatedPanelBlock) block).isPaintable();
		BlockState state = minecraft.field_71441_e.func_180495_p(pos);
		// Beam is true only when the state has the BEAM property and it is set, so blocks without
		// the property open with beam off.
		boolean beam = state.func_235901_b_(AnimatedPanelBlock.BEAM) && state.func_177229_b(AnimatedPanelBlock.BEAM);
		minecraft.func_147108_a(new PanelAnimationScreen(pos, family, panel.getAnimationMode(), panel.getDeployDirection(), panel.getScreen(0).getTexture(), panel.getSkin(),
				panel.getWaveMode(), panel.getAnimationSpeedPercent(), beam, paintable));
	}

	@Override
	protected void func_231160_c_() {
		super.func_231160_c_();
		// Entries are rebuilt on every run, so the list is cleared first; each mode's row is
		// placed 30 px below the last, unscrolled.
		entries.clear();
		int y = getY() + LIST_Y;
		for (PanelAnimationMode mode : family.getModes()) {
			PanelAnimationEntryWidget entry = new PanelAnimationEntryWidget(getX() + LIST_X, y, LIST_WIDTH, ENTRY_HEIGHT, this, mode);
			entry.setSelected(mode == selected);
			entries.add(entry);
			y += ENTRY_HEIGHT;
		}

		this.textureButton = this.func_230480_a_(new Button(getButtonX(0), getButtonRowY(), getButtonWidth(0), BUTTON_HEIGHT, new TranslationTextComponent(screenTexture.getTranslationKey()), button -> cycleScreenTexture()));
		// The texture button's flag follows whether the block is paintable.
		this.textureButton.field_230694_p_ = paintable;
		this.directionButton = this.func_230480_a_(new Button(getButtonX(1), getButtonRowY(), getButtonWidth(1), BUTTON_HEIGHT, new TranslationTextComponent(direction.getTranslationKey()), button -> cycleDirection()));
		// The update has to run after directionButton is assigned, since it reads that field; the
		// same holds for updateBeamButton below.
		updateDirectionButton();
		this.func_230480_a_(new Button(getButtonX(2), getButtonRowY(), getButtonWidth(2), BUTTON_HEIGHT, new TranslationTextComponent("gui.portalmod_mod.panel_lunecast.animation.apply"), button -> apply()));
		// Top row: wave cycler, the speed slider (filling the rest of the row), and the beam toggle.
		this.waveButton = this.func_230480_a_(new Button(getButtonX(0), getWaveButtonY(), getButtonWidth(0), BUTTON_HEIGHT, new TranslationTextComponent(waveMode.getTranslationKey()), button -> cycleWaveMode()));
		this.func_230480_a_(new PanelSpeedSliderWidget(getSpeedSliderX(), getWaveButtonY(), getSpeedSliderWidth(), BUTTON_HEIGHT, speedPercent, this::setSpeedPercent));
		this.beamButton = this.func_230480_a_(new Button(getX() + BEAM_BUTTON_X, getWaveButtonY(), BEAM_BUTTON_WIDTH, BUTTON_HEIGHT, beamLabel(beam), button -> toggleBeam()));
		updateBeamButton();
		this.skinButton = this.func_230480_a_(new Button(getX() + BEAM_BUTTON_X, getY() + SKIN_BUTTON_Y, BEAM_BUTTON_WIDTH, BUTTON_HEIGHT, new TranslationTextComponent(skin.getTranslationKey()), button -> cycleSkin()));
		// The preview is built only once and kept across later runs, so its state survives; only
		// its speed and position are refreshed from the current layout.
		if (preview == null)
			preview = new PanelPreviewWidget(getPreviewX(), getPreviewY(), PREVIEW_SIZE, PREVIEW_SIZE, pos, family, selected, direction, screenTexture, skin, beam);
		preview.setSpeedFactor(PanelAnimationSpeed.factor(speedPercent));
		preview.field_230690_l_ = getPreviewX();
		preview.field_230691_m_ = getPreviewY();
	}

	// Button rows sit just outside the skin-selector window: one below the bottom edge, one above
	// the top edge.
	private int getButtonRowY() {
		return getY() + HEIGHT + WAVE_BUTTON_GAP;
	}

	private int getWaveButtonY() {
		return getY() - WAVE_BUTTON_GAP - BUTTON_HEIGHT;
	}

	private int getSpeedSliderX() {
		// The slider starts where the middle button column does.
		return getButtonX(1);
	}

	private int getSpeedSliderWidth() {
		// With x at 73, the slider is 212 - 73 = 139 px wide and ends just before the beam button
		// at 217.
		return getX() + SPEED_SLIDER_RIGHT - getSpeedSliderX();
	}

	private int getButtonX(int index) {
		int span = BUTTON_ROW_RIGHT - BUTTON_ROW_LEFT + BUTTON_GAP;
		// span is 214 - 0 + 5 = 219, so columns start at offsets round(0), round(73) and
		// round(146), and index 3 gives 219.
		return getX() + BUTTON_ROW_LEFT + Math.round((float) span * index / BUTTON_COUNT);
	}

	private int getButtonWidth(int index) {
		// Each width runs to the next column's start less the gap: 73 - 5 - 0 = 68, 146 - 5 - 73 =
		// 68 and 219 - 5 - 146 = 68.
		return getButtonX(index + 1) - BUTTON_GAP - getButtonX(index);
	}

	private void cycleDirection() {
		direction = direction.next();
		preview.setDirection(direction);
		updateDirectionButton();
	}

	private void cycleScreenTexture() {
		screenTexture = screenTexture.next();
		preview.setScreenTexture(screenTexture);
		textureButton.func_238482_a_(new TranslationTextComponent(screenTexture.getTranslationKey()));
	}

	private void cycleSkin() {
		// The next skin depends on the panel family passed in.
		skin = skin.next(family);
		preview.setSkin(skin);
		skinButton.func_238482_a_(new TranslationTextComponent(skin.getTranslationKey()));
	}

	/** Cycles the wave animation. */
	private void cycleWaveMode() {
		waveMode = waveMode.next();
		waveButton.func_238482_a_(new TranslationTextComponent(waveMode.getTranslationKey()));
	}

	/** Updates the animation speed from the slider and the preview with it. */
	private void setSpeedPercent(int percent) {
		// The clamped value is both stored and turned into the preview's speed factor, so both use
		// the same number.
		speedPercent = PanelAnimationSpeed.clamp(percent);
		preview.setSpeedFactor(PanelAnimationSpeed.factor(speedPercent));
	}

	/** Toggles the beam and its preview. */
	private void toggleBeam() {
		beam = !beam;
		preview.setBeam(beam);
		updateBeamButton();
	}

	private void updateBeamButton() {
		// The button's flag follows whether the selected mode shows a beam, while the beam value
		// itself is kept and still sent.
		beamButton.field_230694_p_ = selected.showsBeam();
		beamButton.func_238482_a_(beamLabel(beam));
	}

	private static TranslationTextComponent beamLabel(boolean beam) {
		return new TranslationTextComponent("gui.portalmod_mod.panel_lunecast.animation.beam." + (beam ? "yes" : "no"));
	}

	private void updateDirectionButton() {
		directionButton.field_230694_p_ = selected.supportsDeployDirection();
		directionButton.func_238482_a_(new TranslationTextComponent(direction.getTranslationKey()));
	}

	private int getPreviewX() {
		return getX() + PREVIEW_X;
	}

	private int getPreviewY() {
		return getY() + PREVIEW_Y;
	}

	private int getX() {
		// Centers the window with integer division: a width of 427 gives (427 - 328) / 2 = 49.
		return (field_230708_k_ - WIDTH) / 2;
	}

	private int getY() {
		return (field_230709_l_ - HEIGHT) / 2;
	}

	public void selectEntry(PanelAnimationEntryWidget entry) {
		// All entries are cleared first so that exactly one stays selected; the direction and beam
		// buttons are refreshed because their flags depend on the new mode.
		entries.forEach(item -> item.setSelected(false));
		entry.setSelected(true);
		selected = entry.getMode();
		preview.setMode(selected);
		updateDirectionButton();
		updateBeamButton();
	}

	private void apply() {
		sendChanges();
		func_231175_as__();
	}

	/** Sends the picked settings once (only when something changed); reused by apply and close. */
	private void sendChanges() {
		if (applied)
			return;
		applied = true;
		// Only send when something differs from the values the screen was opened with.
		if (selected != openedWith || direction != openedWithDirection || screenTexture != openedWithTexture || skin != openedWithSkin || waveMode != openedWithWaveMode
				|| speedPercent != openedWithSpeedPercent || beam != openedWithBeam) {
			PortalmodModMod.PACKET_HANDLER.sendToServer(new PanelAnimationModeMessage(pos, selected, direction, screenTexture, skin, waveMode, speedPercent, beam));
		}
	}

	@Override
	public void func_231164_f_() {
		// Teardown sends too, so closing without pressing apply still keeps the changes; the
		// applied flag stops a second send.
		sendChanges();
		super.func_231164_f_();
	}

	@Override
	public boolean func_231177_au__() {
		return false;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// Drawn in order: background, window, title, list, scrollbar and preview, with super last
		// so the buttons appear on top.
		func_230446_a_(matrixStack);
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
		func_238463_a_(matrixStack, getX(), getY(), 0, 0, WIDTH, HEIGHT, TEXTURE_SIZE, TEXTURE_SIZE);
		this.field_230712_o_.func_238421_b_(matrixStack, field_230704_d_.getString(), getX() + TITLE_X, getY() + TITLE_Y, TITLE_COLOR);
		renderList(matrixStack, mouseX, mouseY, partialTicks);
		renderScrollbar(matrixStack);
		renderPreview(matrixStack, mouseX, mouseY, partialTicks);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	private void renderList(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		matrixStack.func_227860_a_();
		// The stack is shifted up by the scroll pixels while entries keep their unscrolled
		// positions; the scissor hides rows pushed outside the list box.
		matrixStack.func_227861_a_(0.0D, -getScrollPixels(), 0.0D);
		enableScissor(getX() + LIST_X, getY() + LIST_Y, LIST_WIDTH, LIST_HEIGHT);
		entries.forEach(entry -> entry.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks));
		RenderSystem.disableScissor();
		matrixStack.func_227865_b_();
	}

	// The preview is clipped to its inset slot so it never renders outside the GUI.
	private void renderPreview(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		enableScissor(getPreviewX(), getPreviewY(), PREVIEW_SIZE, PREVIEW_SIZE);
		preview.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		RenderSystem.disableScissor();
	}

	// Scissor coords are window pixels with a BOTTOM-left origin, so the GUI-scaled rect is
	// converted (top + height) and multiplied by the GUI scale factor.
	private void enableScissor(int x, int y, int width, int height) {
		double scale = this.field_230706_i_.func_228018_at_().func_198100_s();
		// Example: a GUI height of 240 with y 50 and height 98 gives bottom 92, which is 184
		// window pixels at scale 2.
		int bottom = this.field_230709_l_ - (y + height);
		RenderSystem.enableScissor((int) (scale * x), (int) (scale * bottom), (int) (scale * width), (int) (scale * height));
	}

	private void renderScrollbar(MatrixStack matrixStack) {
		// When all entries fit there is nothing to scroll, so no thumb is drawn.
		if (getScrollableRange() <= 0)
			return;
		RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_230706_i_.func_110434_K().func_110577_a(TEXTURE);
		// Top edge
		int yOffset = 0;
		int vOffset = 0;
		blitScrollbarThumbPart(matrixStack, yOffset, vOffset, SCROLLBAR_THUMB_EDGE_HEIGHT);
		// Center - If needed
		yOffset += SCROLLBAR_THUMB_EDGE_HEIGHT;
		vOffset += SCROLLBAR_THUMB_EDGE_HEIGHT;
		// For an 80 px thumb the center loop starts at 4 and draws 12 slices up to 76, leaving the
		// last 4 px for the bottom cap.
		while (yOffset < getScrollbarThumbHeight() - SCROLLBAR_THUMB_EDGE_HEIGHT) {
			blitScrollbarThumbPart(matrixStack, yOffset, vOffset, SCROLLBAR_THUMB_CENTER_HEIGHT);
			yOffset += SCROLLBAR_THUMB_CENTER_HEIGHT;
		}
		// The center slice is read from one place, so the sheet offset moves past it only once, to
		// the bottom cap at v 10.
		vOffset += SCROLLBAR_THUMB_CENTER_HEIGHT;
		// Bottom edge
		blitScrollbarThumbPart(matrixStack, yOffset, vOffset, SCROLLBAR_THUMB_EDGE_HEIGHT);
	}

	private void blitScrollbarThumbPart(MatrixStack matrixStack, int yOffset, int vOffset, int height) {
		func_238463_a_(
			matrixStack,
			getScrollbarX(), getScrollbarThumbY() + yOffset,
			SCROLLBAR_THUMB_U, SCROLLBAR_THUMB_V + vOffset,
			SCROLLBAR_THUMB_WIDTH, height,
			TEXTURE_SIZE, TEXTURE_SIZE
		);
	}

	private int getScrollbarX() {
		return getX() + LIST_X + LIST_WIDTH + 1;
	}

	private int getScrollbarTop() {
		return getY() + LIST_Y + 1;
	}

	private int getScrollbarHeight() {
		return LIST_HEIGHT - 2;
	}

	// The thumb keeps top + bottom caps and only repeats the short center slice while stretching.
	private int getScrollbarThumbHeight() {
		// Eight entries give 240 px: (int)(142 / 240 * 140) = 82, then (82 - 8) / 6 * 6 + 8 = 80,
		// so the thumb is always two caps plus whole center slices.
		int height = (int) ((float) LIST_HEIGHT / getListHeight() * getScrollbarHeight());
		return Math.max(height - 2 * SCROLLBAR_THUMB_EDGE_HEIGHT, 0) / SCROLLBAR_THUMB_CENTER_HEIGHT * SCROLLBAR_THUMB_CENTER_HEIGHT + 2 * SCROLLBAR_THUMB_EDGE_HEIGHT;
	}

	private int getScrollbarThumbY() {
		// With an 80 px thumb the travel is 140 - 80 = 60 px, so an offset of 0.5 places the thumb
		// 30 px below the track top.
		return getScrollbarTop() + (int) (scrollOffset * getScrollbarThumbRange());
	}

	private int getScrollbarThumbRange() {
		return getScrollbarHeight() - getScrollbarThumbHeight();
	}

	private int getListHeight() {
		return entries.size() * ENTRY_HEIGHT;
	}

	private int getScrollableRange() {
		// Eight entries give 240 - 142 = 98 scrollable pixels; five or fewer rows up to 142 px
		// give 0.
		return Math.max(getListHeight() - LIST_HEIGHT, 0);
	}

	private float getScrollPixels() {
		return scrollOffset * getScrollableRange();
	}

	private boolean isOverList(double mouseX, double mouseY) {
		int left = getX() + LIST_X;
		int top = getY() + LIST_Y;
		return mouseX >= left && mouseX < left + LIST_WIDTH && mouseY >= top && mouseY < top + LIST_HEIGHT;
	}

	private boolean isOverScrollbarThumb(double mouseX, double mouseY) {
		// The thumb is not drawn when nothing scrolls, so it cannot be grabbed either.
		if (getScrollableRange() <= 0)
			return false;
		int left = getScrollbarX();
		int top = getScrollbarThumbY();
		return mouseX >= left && mouseX < left + SCROLLBAR_THUMB_WIDTH && mouseY >= top && mouseY < top + getScrollbarThumbHeight();
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
		// The preview needs its tick forwarded from the screen.
		this.preview.tick();
	}

	private boolean isOverPreview(double mouseX, double mouseY) {
		return mouseX >= getPreviewX() && mouseX < getPreviewX() + PREVIEW_SIZE && mouseY >= getPreviewY() && mouseY < getPreviewY() + PREVIEW_SIZE;
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		// Clicks on the preview go only to it and are always consumed, even if the preview does
		// not use them.
		if (isOverPreview(mouseX, mouseY)) {
			preview.func_231044_a_(mouseX, mouseY, button);
			return true;
		}
		if (isOverScrollbarThumb(mouseX, mouseY)) {
			draggingScrollbar = true;
			// Example: the thumb top at 100 and a click at 112 store 12, the offset kept while
			// dragging.
			draggingScrollbarGrabY = (float) mouseY - getScrollbarThumbY();
			return true;
		}
		if (isOverList(mouseX, mouseY)) {
			// Entries sit at unscrolled positions, so the scroll pixels are added to the mouse y
			// before hit-testing.
			double listY = mouseY + getScrollPixels();
			for (PanelAnimationEntryWidget entry : entries) {
				if (entry.func_231044_a_(mouseX, listY, button))
					return true;
			}
			// A click inside the list that hits no entry is consumed here and does not reach the
			// other widgets.
			return false;
		}
		return super.func_231044_a_(mouseX, mouseY, button);
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button) {
		// Releasing any button ends a scrollbar drag, wherever the mouse is.
		draggingScrollbar = false;
		// Stop any drag-rotation even if the mouse was released off the preview slot.
		preview.mouseReleasedAnywhere();
		return super.func_231048_c_(mouseX, mouseY, button);
	}

	@Override
	public void func_212927_b(double mouseX, double mouseY) {
		if (draggingScrollbar && getScrollbarThumbRange() > 0) {
			// With top 60, grab 12 and a 60 px range, a mouse y of 102 gives (102 - 60 - 12) / 60
			// = 0.5, then clamped to 0..1.
			scrollOffset = (float) ((mouseY - getScrollbarTop() - draggingScrollbarGrabY) / getScrollbarThumbRange());
			scrollOffset = MathHelper.func_76131_a(scrollOffset, 0.0F, 1.0F);
		}
		preview.func_212927_b(mouseX, mouseY);
		super.func_212927_b(mouseX, mouseY);
	}

	@Override
	public boolean func_231043_a_(double mouseX, double mouseY, double amount) {
		int range = getScrollableRange();
		if (range > 0 && isOverList(mouseX, mouseY)) {
			// One notch moves 15 px of list: with a 98 px range the offset drops by 15 / 98, about
			// 0.153, and scrolling up moves toward 0.
			scrollOffset -= (float) (amount * SCROLL_PIXELS_PER_NOTCH / range);
			scrollOffset = MathHelper.func_76131_a(scrollOffset, 0.0F, 1.0F);
			return true;
		}
		return super.func_231043_a_(mouseX, mouseY, amount);
	}
}
