// Stand-in for Minecraft 1.16.5's ResourceLoadProgressGui (host, not rebuilt): only what this mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.IAsyncReloader;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;

/**
 * The loading overlay shown while a resource reload runs. render() draws nothing itself (no GL context; it only
 * binds its logo's texture) but keeps the game's timing: a reload started from a screen fades in, the callback is
 * told the outcome once the reloader is fully done, the open screen is re-initialised, and after the two-second
 * fade-out the overlay removes itself.
 */
public class ResourceLoadProgressGui extends LoadingGui {
	/** The logo drawn on the overlay. */
	private static final ResourceLocation MOJANG_LOGO = new ResourceLocation("textures/gui/title/mojangstudios.png");
	/** mc */
	private final Minecraft field_212974_b;
	/** asyncReloader */
	private final IAsyncReloader field_212975_c;
	/** completedCallback */
	private final Consumer<Optional<Throwable>> field_212976_d;
	/** reloading: a reload started while playing (fades in over the open screen) */
	private final boolean field_212977_e;
	/** fadeOutStart */
	private long field_212979_g = -1L;
	/** fadeInStart */
	private long field_212980_h = -1L;

	public ResourceLoadProgressGui(Minecraft mc, IAsyncReloader reloader, Consumer<Optional<Throwable>> callback, boolean reloading) {
		this.field_212974_b = mc;
		this.field_212975_c = reloader;
		this.field_212976_d = callback;
		this.field_212977_e = reloading;
	}

	/** render */
	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		long now = Util.func_211177_b();
		if (this.field_212977_e && (this.field_212975_c.func_219553_c() || this.field_212974_b.field_71462_r != null) && this.field_212980_h == -1L) {
			this.field_212980_h = now;
		}
		float fadeOut = this.field_212979_g > -1L ? (float)(now - this.field_212979_g) / 1000.0F : -1.0F;
		float fadeIn = this.field_212980_h > -1L ? (float)(now - this.field_212980_h) / 500.0F : -1.0F;
		if (fadeOut >= 1.0F) {
			if (this.field_212974_b.field_71462_r != null) {
				this.field_212974_b.field_71462_r.func_230430_a_(matrixStack, 0, 0, partialTicks);
			}
		} else if (this.field_212977_e) {
			if (this.field_212974_b.field_71462_r != null && fadeIn < 1.0F) {
				this.field_212974_b.field_71462_r.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
			}
		}
		// The logo and the progress bar (only the logo's texture is bound here: nothing is drawn).
		this.field_212974_b.func_110434_K().func_110577_a(MOJANG_LOGO);
		if (fadeOut >= 2.0F) {
			this.field_212974_b.func_213268_a(null);
		}
		if (this.field_212979_g == -1L && this.field_212975_c.func_219554_d() && (!this.field_212977_e || fadeIn >= 2.0F)) {
			try {
				this.field_212975_c.func_219556_e();
				this.field_212976_d.accept(Optional.empty());
			} catch (Throwable throwable) {
				this.field_212976_d.accept(Optional.of(throwable));
			}
			this.field_212979_g = Util.func_211177_b();
			if (this.field_212974_b.field_71462_r != null) {
				this.field_212974_b.field_71462_r.func_231158_b_(this.field_212974_b, this.field_212974_b.func_228018_at_().func_198107_o(), this.field_212974_b.func_228018_at_().func_198087_p());
			}
		}
	}
}
