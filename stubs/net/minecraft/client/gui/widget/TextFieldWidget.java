// Stand-in for Minecraft 1.16.5's TextFieldWidget (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.text.ITextComponent;

/**
 * A one-line text box. While it is focused (isFocused(), which subclasses may narrow), enabled and visible it takes
 * typed characters and the editing keys: Backspace/Delete (with Ctrl: a word), Left/Right (with Ctrl: a word;
 * with Shift: extends the selection), Home/End, Ctrl+A. Every change must pass the validator; the responder hears
 * each new text. There is no clipboard.
 */
public class TextFieldWidget extends Widget {
	private final FontRenderer fontRenderer;
	private String text = "";
	private int maxStringLength = 32;
	private int cursorCounter;
	private final boolean enableBackgroundDrawing = true;
	private final boolean canLoseFocus = true;
	private boolean isEnabled = true;
	private boolean shiftDown;
	private int lineScrollOffset;
	private int cursorPosition;
	private int selectionEnd;
	@Nullable
	private Consumer<String> guiResponder;
	private Predicate<String> validator = Objects::nonNull;

	public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
		super(x, y, width, height, title);
		this.fontRenderer = font;
	}

	/** setResponder */
	public void func_212954_a(Consumer<String> responder) {
		this.guiResponder = responder;
	}

	/** tick: advances the cursor blink. */
	public void func_146178_a() {
		++this.cursorCounter;
	}

	/** setText: replaces the text (cut to the maximum length) if the validator accepts it; cursor to the end. */
	public void func_146180_a(String textIn) {
		if (this.validator.test(textIn)) {
			this.text = textIn.length() > this.maxStringLength ? textIn.substring(0, this.maxStringLength) : textIn;
			this.func_146202_e();
			this.setSelectionPos(this.cursorPosition);
			this.onTextChanged(textIn);
		}
	}

	/** getText */
	public String func_146179_b() {
		return this.text;
	}

	/** setValidator */
	public void func_200675_a(Predicate<String> validator) {
		this.validator = validator;
	}

	/** writeText: replaces the selection with the allowed characters of textToWrite, as far as they fit. */
	private void writeText(String textToWrite) {
		int start = Math.min(this.cursorPosition, this.selectionEnd);
		int end = Math.max(this.cursorPosition, this.selectionEnd);
		int room = this.maxStringLength - this.text.length() + (end - start);
		String allowed = filterAllowedCharacters(textToWrite);
		int length = allowed.length();
		if (room < length) {
			allowed = allowed.substring(0, Math.max(0, room));
			length = allowed.length();
		}
		String result = new StringBuilder(this.text).replace(start, end, allowed).toString();
		if (this.validator.test(result)) {
			this.text = result;
			this.setCursorPosition(start + length);
			this.setSelectionPos(this.cursorPosition);
			this.onTextChanged(this.text);
		}
	}

	private void onTextChanged(String newText) {
		if (this.guiResponder != null) {
			this.guiResponder.accept(newText);
		}
	}

	private void delete(int amount) {
		if (Screen.func_231172_r_()) {
			this.deleteWords(amount);
		} else {
			this.deleteFromCursor(amount);
		}
	}

	/** deleteWords */
	private void deleteWords(int num) {
		if (!this.text.isEmpty()) {
			if (this.selectionEnd != this.cursorPosition) {
				this.writeText("");
			} else {
				this.deleteFromCursor(this.getNthWordFromCursor(num) - this.cursorPosition);
			}
		}
	}

	/** deleteFromCursor: num characters after (positive) or before (negative) the cursor, or the selection. */
	private void deleteFromCursor(int num) {
		if (!this.text.isEmpty()) {
			if (this.selectionEnd != this.cursorPosition) {
				this.writeText("");
			} else {
				int other = Math.max(0, Math.min(this.text.length(), this.cursorPosition + num));
				int start = Math.min(other, this.cursorPosition);
				int end = Math.max(other, this.cursorPosition);
				if (start != end) {
					String result = new StringBuilder(this.text).delete(start, end).toString();
					if (this.validator.test(result)) {
						this.text = result;
						this.setCursorPosition(start);
						this.setSelectionPos(this.cursorPosition);
						this.onTextChanged(this.text);
					}
				}
			}
		}
	}

	/** getNthWordFromCursor */
	private int getNthWordFromCursor(int numWords) {
		int pos = this.cursorPosition;
		boolean back = numWords < 0;
		for (int n = 0; n < Math.abs(numWords); ++n) {
			if (!back) {
				int length = this.text.length();
				pos = this.text.indexOf(' ', pos);
				if (pos == -1) {
					pos = length;
				} else {
					while (pos < length && this.text.charAt(pos) == ' ') {
						++pos;
					}
				}
			} else {
				while (pos > 0 && this.text.charAt(pos - 1) == ' ') {
					--pos;
				}
				while (pos > 0 && this.text.charAt(pos - 1) != ' ') {
					--pos;
				}
			}
		}
		return pos;
	}

	/** moveCursorBy: moves the cursor; without Shift the selection collapses onto it. */
	private void moveCursorBy(int num) {
		this.setCursorPosition(this.cursorPosition + num);
		if (!this.shiftDown) {
			this.setSelectionPos(this.cursorPosition);
		}
	}

	/** setCursorPosition */
	private void setCursorPosition(int pos) {
		this.cursorPosition = Math.max(0, Math.min(this.text.length(), pos));
		this.scrollToCursor();
	}

	/** setCursorPositionEnd */
	public void func_146202_e() {
		this.setCursorPosition(this.text.length());
	}

	/** setSelectionPos: the other end of the selection. */
	private void setSelectionPos(int position) {
		this.selectionEnd = Math.max(0, Math.min(this.text.length(), position));
	}

	private void scrollToCursor() {
		if (this.lineScrollOffset > this.text.length()) {
			this.lineScrollOffset = this.text.length();
		}
		if (this.cursorPosition < this.lineScrollOffset) {
			this.lineScrollOffset = this.cursorPosition;
		}
		int width = this.getAdjustedWidth();
		while (this.lineScrollOffset < this.cursorPosition && this.fontRenderer.func_78256_a(this.text.substring(this.lineScrollOffset, this.cursorPosition)) > width) {
			++this.lineScrollOffset;
		}
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (!this.canWrite()) {
			return false;
		}
		this.shiftDown = Screen.func_231173_s_();
		if (keyCode == InputMappings.KEY_A && Screen.func_231172_r_() && !Screen.func_231173_s_() && !Screen.func_231174_t_()) {
			this.func_146202_e();
			this.setSelectionPos(0);
			return true;
		}
		switch (keyCode) {
		case InputMappings.KEY_BACKSPACE:
			if (this.isEnabled) {
				this.shiftDown = false;
				this.delete(-1);
				this.shiftDown = Screen.func_231173_s_();
			}
			return true;
		case InputMappings.KEY_DELETE:
			if (this.isEnabled) {
				this.shiftDown = false;
				this.delete(1);
				this.shiftDown = Screen.func_231173_s_();
			}
			return true;
		case InputMappings.KEY_RIGHT:
			if (Screen.func_231172_r_()) {
				this.moveCursorBy(this.getNthWordFromCursor(1) - this.cursorPosition);
			} else {
				this.moveCursorBy(1);
			}
			return true;
		case InputMappings.KEY_LEFT:
			if (Screen.func_231172_r_()) {
				this.moveCursorBy(this.getNthWordFromCursor(-1) - this.cursorPosition);
			} else {
				this.moveCursorBy(-1);
			}
			return true;
		case InputMappings.KEY_HOME:
			this.moveCursorBy(-this.cursorPosition);
			return true;
		case InputMappings.KEY_END:
			this.moveCursorBy(this.text.length() - this.cursorPosition);
			return true;
		default:
			return false;
		}
	}

	/** canWrite: visible, focused and enabled. */
	private boolean canWrite() {
		return this.field_230694_p_ && this.func_230999_j_() && this.isEnabled;
	}

	@Override
	public boolean func_231042_a_(char codePoint, int modifiers) {
		if (!this.canWrite()) {
			return false;
		}
		if (isAllowedCharacter(codePoint)) {
			if (this.isEnabled) {
				this.writeText(Character.toString(codePoint));
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		if (!this.field_230694_p_) {
			return false;
		}
		boolean inside = mouseX >= (double)this.field_230690_l_ && mouseX < (double)(this.field_230690_l_ + this.field_230688_j_) && mouseY >= (double)this.field_230691_m_ && mouseY < (double)(this.field_230691_m_ + this.field_230689_k_);
		if (this.canLoseFocus) {
			this.func_146195_b(inside);
		}
		if (this.func_230999_j_() && inside && button == 0) {
			int offset = (int)Math.floor(mouseX) - this.field_230690_l_;
			if (this.enableBackgroundDrawing) {
				offset -= 4;
			}
			String shown = this.fontRenderer.func_238412_a_(this.text.substring(this.lineScrollOffset), this.getAdjustedWidth());
			this.setCursorPosition(this.fontRenderer.func_238412_a_(shown, offset).length() + this.lineScrollOffset);
			this.setSelectionPos(this.cursorPosition);
			return true;
		}
		return false;
	}

	/** setFocused2 */
	public void func_146195_b(boolean isFocused) {
		this.func_230996_d_(isFocused);
	}

	/** renderButton: nothing is drawn in the stand-in (no GL context). */
	@Override
	public void func_230431_b_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
	}

	/** setMaxStringLength: cuts the text if it is longer. */
	public void func_146203_f(int length) {
		this.maxStringLength = length;
		if (this.text.length() > length) {
			this.text = this.text.substring(0, length);
			this.onTextChanged(this.text);
		}
	}

	/** setTextColor: nothing is drawn in the stand-in, so the colour is not kept. */
	public void func_146193_g(int color) {
	}

	/** setEnabled */
	public void func_146184_c(boolean enabled) {
		this.isEnabled = enabled;
	}

	public boolean isEnabled() {
		return this.isEnabled;
	}

	/** getAdjustedWidth: the width available to text. */
	private int getAdjustedWidth() {
		return this.enableBackgroundDrawing ? this.field_230688_j_ - 8 : this.field_230688_j_;
	}

	private static boolean isAllowedCharacter(char character) {
		return character != '\u00a7' && character >= ' ' && character != 127;
	}

	private static String filterAllowedCharacters(String input) {
		StringBuilder builder = new StringBuilder();
		for (char c : input.toCharArray()) {
			if (isAllowedCharacter(c)) {
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
