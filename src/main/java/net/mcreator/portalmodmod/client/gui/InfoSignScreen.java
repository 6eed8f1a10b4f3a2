/*
 * Lets the player pick an info-sign variant from a scrollable list with a live 3D preview, then
 * sends the choice to the server. The screen opens either for a held sign (hand set, pos null) or
 * for a placed one (pos set, hand null). Init builds one entry per variant and scrolls to the
 * current variant; clicking an entry updates selected and the preview. The list scroll is kept as
 * a 0..1 fraction shared by the mouse wheel, thumb dragging, drawing and hit-testing. On Apply or
 * any other close, sendChanges sends one packet, and only if the variant differs from the one the
 * screen opened with.
 */
package net.mcreator.portalmodmod.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.InfoSignVariant;
import net.mcreator.portalmodmod.network.InfoSignVariantMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.TranslationTextComponent;

public class InfoSignScreen extends Screen
{
	private static final int WIDTH = 328;
	private static final int HEIGHT = 172;

	private static final int TITLE_X = 8;
	private static final int TITLE_Y = 6;
	private static final int TITLE_COLOR = 0x404040;

	private static final int LIST_X = 8;
	private static final int LIST_Y = 18;
	private static final int LIST_WIDTH = 189;
	private static final int LIST_HEIGHT = 142;
	private static final int ENTRY_HEIGHT = 30;

	private static final int PREVIEW_X = 212;
	private static final int PREVIEW_Y = 12;
	private static final int PREVIEW_SIZE = 98;

	private static final int SCROLLBAR_THUMB_U = 336;
	private static final int SCROLLBAR_THUMB_V = 0;
	private static final int SCROLLBAR_THUMB_WIDTH = 7;
	private static final int SCROLLBAR_THUMB_EDGE_HEIGHT = 4;
	private static final int SCROLLBAR_THUMB_CENTER_HEIGHT = 6;

	private static final int SCROLL_PIXELS_PER_NOTCH = 15;

	/**
	 * The button row is split into three equal slots, and the Apply button takes the last one,
	 * index 2.
	 */
	private static final int BUTTON_COUNT = 3;
	private static final int BUTTON_INDEX = 2;
	private static final int BUTTON_HEIGHT = 20;
	private static final int BUTTON_GAP = 5;

	private static final int BUTTON_ROW_LEFT = 0;
	private static final int BUTTON_ROW_RIGHT = 214;

	// Null when the sign is edited from a hand rather than a placed block.
	@Nullable
	private final BlockPos pos;

	// Null when the sign is edited as a placed block.
	@Nullable
	private final Hand hand;

	// The variant the sign was in when opened, so the result packet is only sent if it actually changed.
	private final InfoSignVariant openedWith;

	private final List<InfoSignEntryWidget> entries = new ArrayList<InfoSignEntryWidget>();

	private InfoSignVariant selected;

	private InfoSignPreviewWidget preview;

	private boolean applied;

	/**
	 * Scroll position as a fraction of getScrollableRange, kept within 0..1; pixel offsets are
	 * derived from it each time they are used.
	 */
	private float scrollOffset;
	private boolean draggingScrollbar;
	/**
	 * Distance from the thumb's top to the pointer at the moment of the press, so dragging keeps
	 * the same point of the thumb under the pointer instead of jumping.
	 */
	private float draggingScrollbarGrabY;

	private InfoSignScreen(@Nullable BlockPos pos, @Nullable Hand hand, InfoSignVariant selected)
	{
		super(new TranslationTextComponent("gui.portalmod_mod.info_sign.title"));
		this.pos = pos;
		this.hand = hand;
		this.openedWith = selected;
		this.selected = selected;
	}

	public static void open(Hand hand, InfoSignVariant selected)
	{
		Minecraft.func_71410_x().func_147108_a(new InfoSignScreen(null, hand, selected));
	}

	public static void open(BlockPos pos, InfoSignVariant selected)
	{
		Minecraft.func_71410_x().func_147108_a(new InfoSignScreen(pos, null, selected));
	}

	@Override
	protected void func_231160_c_()
	{
		super.func_231160_c_();

		// Init can run again on the same screen, for example after a resize, so the entries are
		// rebuilt rather than added twice.
		entries.clear();

		// Entries are placed at their unscrolled positions, one ENTRY_HEIGHT apart; renderList and
		// the mouse handlers apply the scroll offset instead of moving them.
		int entryY = getY() + LIST_Y;
		for(InfoSignVariant variant : InfoSignVariant.getVariants())
		{
			InfoSignEntryWidget entry = new InfoSignEntryWidget(getX() + LIST_X, entryY, LIST_WIDTH, ENTRY_HEIGHT, this, variant);
			entry.setSelected(variant == selected);
			entries.add(entry);
			entryY += ENTRY_HEIGHT;
		}

		func_230480_a_(new Button(getButtonX(BUTTON_INDEX), getButtonRowY(), getButtonWidth(BUTTON_INDEX), BUTTON_HEIGHT, new TranslationTextComponent("gui.portalmod_mod.info_sign.apply"), button -> apply()));

		// Built from the current selected value, so a rebuild keeps the chosen variant in the
		// preview.
		preview = new InfoSignPreviewWidget(getPreviewX(), getPreviewY(), PREVIEW_SIZE, selected);

		// Let a list taller than the panel open scrolled to the starting variant.
		scrollToSelected();
	}

	// Centres the selected entry in the list view, as far as the scroll range allows.
	private void scrollToSelected()
	{
		int range = getScrollableRange();
		if(range <= 0)
		{
			return;
		}

		// The row is taken as the variant's ordinal. With eight entries the range is 240 - 142 =
		// 98; ordinal 4 gives top 120 and centred 120 - 56 = 64, so the offset is 64 / 98 and that
		// entry sits 56 pixels down the 142-pixel view. Rows near either end clamp to 0 or 1.
		int top = selected.ordinal() * ENTRY_HEIGHT;
		int centered = top - (LIST_HEIGHT - ENTRY_HEIGHT) / 2;
		scrollOffset = MathHelper.func_76131_a((float)centered / range, 0, 1);
	}

	private int getButtonRowY()
	{
		// One pixel below the panel's bottom edge.
		return getY() + HEIGHT + 1;
	}

	// Splits the button row into equal slots.
	private int getButtonX(int index)
	{
		// Adding one gap to the span makes the last slot end exactly at BUTTON_ROW_RIGHT once
		// getButtonWidth subtracts the gap. A span of 219 puts slot 2 at round(219 * 2 / 3) = 146
		// with width 219 - 5 - 146 = 68, ending at 214.
		int span = BUTTON_ROW_RIGHT - BUTTON_ROW_LEFT + BUTTON_GAP;
		return getX() + BUTTON_ROW_LEFT + Math.round((float)span * index / BUTTON_COUNT);
	}

	private int getButtonWidth(int index)
	{
		return getButtonX(index + 1) - BUTTON_GAP - getButtonX(index);
	}

	private int getPreviewX()
	{
		return getX() + PREVIEW_X;
	}

	private int getPreviewY()
	{
		return getY() + PREVIEW_Y;
	}

	private int getX()
	{
		// Centres the panel across the screen width, as getY does vertically; every other position
		// is derived from these two.
		return (field_230708_k_ - WIDTH) / 2;
	}

	private int getY()
	{
		return (field_230709_l_ - HEIGHT) / 2;
	}

	public void selectEntry(InfoSignEntryWidget entry)
	{
		// Only one entry is highlighted at a time. Nothing is sent yet; the choice is held until
		// the screen closes.
		entries.forEach(item -> item.setSelected(false));
		entry.setSelected(true);
		selected = entry.getVariant();
		preview.setVariant(selected);
	}

	private void apply()
	{
		sendChanges();
		func_231175_as__();
	}

	private void sendChanges()
	{
		if(applied)
		{
			return;
		}
		applied = true;

		// An unchanged selection sends nothing. Both hand and pos go into the message as they are,
		// and one of them is null depending on which open overload built the screen.
		if(selected != openedWith)
		{
			PortalmodModMod.PACKET_HANDLER.sendToServer(new InfoSignVariantMessage(selected, hand, pos));
		}
	}

	@Override
	public void func_231164_f_()
	{
		// Sends on any route out; sendChanges() ignores repeat calls after apply().
		sendChanges();
		super.func_231164_f_();
	}

	@Override
	public boolean func_231177_au__()
	{
		// Returns false so the game keeps running while the screen is open.
		return false;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// Drawing runs back to front: background, panel, title, list, scrollbar, preview, and
		// finally super draws the Apply button over them.
		func_230446_a_(matrixStack);

		RenderSystem.color4f(1, 1, 1, 1);
		this.field_230706_i_.func_110434_K().func_110577_a(PanelAnimationScreen.TEXTURE);
		func_238463_a_(matrixStack, getX(), getY(), 0, 0, WIDTH, HEIGHT, 512, 512);

		this.field_230712_o_.func_238421_b_(matrixStack, this.field_230704_d_.getString(), getX() + TITLE_X, getY() + TITLE_Y, TITLE_COLOR);

		renderList(matrixStack, mouseX, mouseY, partialTicks);
		renderScrollbar(matrixStack);
		renderPreview();

		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	private void renderList(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks)
	{
		// The push and pop confine the scroll translation to the list, so the scrollbar and
		// preview are drawn unshifted; the scissor hides entries scrolled outside the list box.
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0, -getScrollPixels(), 0);
		enableScissor(getX() + LIST_X, getY() + LIST_Y, LIST_WIDTH, LIST_HEIGHT);
		entries.forEach(entry -> entry.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks));
		RenderSystem.disableScissor();
		matrixStack.func_227865_b_();
	}

	private void renderPreview()
	{
		enableScissor(getPreviewX(), getPreviewY(), PREVIEW_SIZE, PREVIEW_SIZE);
		preview.render();
		RenderSystem.disableScissor();
	}

	private void enableScissor(int x, int y, int width, int height)
	{
		double scale = this.field_230706_i_.func_228018_at_().func_198100_s();
		// Scissor coordinates are framebuffer pixels measured from the bottom, so the box's lower
		// edge is turned into a distance from the screen bottom and all four values are multiplied
		// by the GUI scale. With scale 2, screen height 240, y 60 and height 100, bottom is 80, so
		// the box starts 160 pixels up and is 200 tall.
		int bottom = this.field_230709_l_ - (y + height);
		RenderSystem.enableScissor((int)(scale * x), (int)(scale * bottom), (int)(scale * width), (int)(scale * height));
	}

	private void renderScrollbar(MatrixStack matrixStack)
	{
		// No scrollbar is drawn when every entry fits.
		if(getScrollableRange() <= 0)
		{
			return;
		}

		RenderSystem.color4f(1, 1, 1, 1);
		this.field_230706_i_.func_110434_K().func_110577_a(PanelAnimationScreen.TEXTURE);

		int yOffset = 0;
		int vOffset = 0;

		// The thumb is stacked from a top cap, repeated middle tiles and a bottom cap, all from
		// one texture column at SCROLLBAR_THUMB_U; the middle tile sits at V 4 and the bottom cap
		// at V 10.
		blitScrollbarThumbPart(matrixStack, yOffset, vOffset, SCROLLBAR_THUMB_EDGE_HEIGHT);
		yOffset += SCROLLBAR_THUMB_EDGE_HEIGHT;
		vOffset += SCROLLBAR_THUMB_EDGE_HEIGHT;

		// getScrollbarThumbHeight is always two caps plus whole middle tiles, so this loop stops
		// exactly where the bottom cap belongs.
		while(yOffset < getScrollbarThumbHeight() - SCROLLBAR_THUMB_EDGE_HEIGHT)
		{
			blitScrollbarThumbPart(matrixStack, yOffset, vOffset, SCROLLBAR_THUMB_CENTER_HEIGHT);
			yOffset += SCROLLBAR_THUMB_CENTER_HEIGHT;
		}

		vOffset += SCROLLBAR_THUMB_CENTER_HEIGHT;
		blitScrollbarThumbPart(matrixStack, yOffset, vOffset, SCROLLBAR_THUMB_EDGE_HEIGHT);
	}

	private void blitScrollbarThumbPart(MatrixStack matrixStack, int yOffset, int vOffset, int height)
	{
		func_238463_a_(matrixStack, getScrollbarX(), getScrollbarThumbY() + yOffset, SCROLLBAR_THUMB_U, SCROLLBAR_THUMB_V + vOffset, SCROLLBAR_THUMB_WIDTH, height, 512, 512);
	}

	private int getScrollbarX()
	{
		return getX() + LIST_X + LIST_WIDTH + 1;
	}

	private int getScrollbarTop()
	{
		return getY() + LIST_Y + 1;
	}

	private int getScrollbarHeight()
	{
		return LIST_HEIGHT - 2;
	}

	private int getScrollbarThumbHeight()
	{
		// The raw height is the visible share of the 140-pixel track; the part between the caps is
		// then rounded down to whole 6-pixel tiles. With eight entries, 142 / 240 * 140 gives 82,
		// the middle 74 rounds down to 72, and the thumb is 80. A tiny raw height still yields the
		// two 4-pixel caps.
		int height = (int)((float)LIST_HEIGHT / getListHeight() * getScrollbarHeight());
		return Math.max(height - SCROLLBAR_THUMB_EDGE_HEIGHT * 2, 0) / SCROLLBAR_THUMB_CENTER_HEIGHT * SCROLLBAR_THUMB_CENTER_HEIGHT + SCROLLBAR_THUMB_EDGE_HEIGHT * 2;
	}

	private int getScrollbarThumbY()
	{
		// An offset of 0 puts the thumb at the top of the track, and 1 puts it at the track bottom
		// minus the thumb height.
		return getScrollbarTop() + (int)(scrollOffset * getScrollbarThumbRange());
	}

	private int getScrollbarThumbRange()
	{
		return getScrollbarHeight() - getScrollbarThumbHeight();
	}

	private int getListHeight()
	{
		return entries.size() * ENTRY_HEIGHT;
	}

	private int getScrollableRange()
	{
		// Zero while the entries fit: four 30-pixel rows (120) fit in 142, while five (150) leave
		// 8 pixels to scroll.
		return Math.max(getListHeight() - LIST_HEIGHT, 0);
	}

	private float getScrollPixels()
	{
		return scrollOffset * getScrollableRange();
	}

	private boolean isOverList(double mouseX, double mouseY)
	{
		int left = getX() + LIST_X;
		int top = getY() + LIST_Y;
		// Half-open bounds, so a pixel on the right or bottom edge counts as outside.
		return mouseX >= left && mouseX < left + LIST_WIDTH && mouseY >= top && mouseY < top + LIST_HEIGHT;
	}

	private boolean isOverScrollbarThumb(double mouseX, double mouseY)
	{
		if(getScrollableRange() <= 0)
		{
			return false;
		}

		int left = getScrollbarX();
		int top = getScrollbarThumbY();
		return mouseX >= left && mouseX < left + SCROLLBAR_THUMB_WIDTH && mouseY >= top && mouseY < top + getScrollbarThumbHeight();
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button)
	{
		// A press on the thumb starts a drag and is consumed.
		if(isOverScrollbarThumb(mouseX, mouseY))
		{
			draggingScrollbar = true;
			draggingScrollbarGrabY = (float)mouseY - getScrollbarThumbY();
			return true;
		}

		if(isOverList(mouseX, mouseY))
		{
			// Entries are laid out unscrolled, so offset the mouse by the current scroll.
			double listY = mouseY + getScrollPixels();
			for(InfoSignEntryWidget entry : entries)
			{
				if(entry.func_231044_a_(mouseX, listY, button))
				{
					return true;
				}
			}
			// A press inside the list that hits no entry returns false without reaching super.
			// Entries scrolled out of view cannot be hit, because the pointer is already confined
			// to the list box.
			return false;
		}

		return super.func_231044_a_(mouseX, mouseY, button);
	}

	@Override
	public boolean func_231048_c_(double mouseX, double mouseY, int button)
	{
		// Any release ends a drag, even one outside the thumb.
		draggingScrollbar = false;
		return super.func_231048_c_(mouseX, mouseY, button);
	}

	@Override
	public void func_212927_b(double mouseX, double mouseY)
	{
		if(draggingScrollbar && getScrollbarThumbRange() > 0)
		{
			// Inverts getScrollbarThumbY: it takes the thumb top implied by the pointer, measures
			// it from the track top, divides by the thumb's travel, then clamps. The range check
			// avoids dividing by zero when the thumb fills the track.
			scrollOffset = (float)((mouseY - getScrollbarTop() - draggingScrollbarGrabY) / getScrollbarThumbRange());
			scrollOffset = MathHelper.func_76131_a(scrollOffset, 0, 1);
		}

		super.func_212927_b(mouseX, mouseY);
	}

	@Override
	public boolean func_231043_a_(double mouseX, double mouseY, double amount)
	{
		int range = getScrollableRange();
		if(range > 0 && isOverList(mouseX, mouseY))
		{
			// Each notch moves 15 pixels, converted to a fraction of the range, and positive
			// amounts scroll toward the top. With a range of 98, one notch changes the offset by
			// 15 / 98.
			scrollOffset -= (float)(amount * SCROLL_PIXELS_PER_NOTCH / range);
			scrollOffset = MathHelper.func_76131_a(scrollOffset, 0, 1);
			return true;
		}

		return super.func_231043_a_(mouseX, mouseY, amount);
	}
}
