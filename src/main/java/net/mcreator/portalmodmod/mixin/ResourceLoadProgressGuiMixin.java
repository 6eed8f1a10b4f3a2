/*
 * Replaces the resource-loading overlay's render with PortalLoadingScreen when the client config
 * enables it and the screen is available; otherwise the original render runs. The overlay's
 * shadowed fields drive two clocks: field_212980_h starts a fade-in and field_212979_g starts a
 * fade-out. Both set an alpha for the video, and the fade-out path calls the completion callback
 * and re-initialises the open screen. The handler always cancels the original render once it takes
 * over. The constructor hook restarts the video each time a new overlay is built.
 */
package net.mcreator.portalmodmod.mixin;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Optional;
import java.util.function.Consumer;

import net.mcreator.portalmodmod.client.PortalmodModModClientConfig;
import net.mcreator.portalmodmod.client.gui.PortalLoadingScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ResourceLoadProgressGui;
import net.minecraft.resources.IAsyncReloader;
import net.minecraft.util.Util;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.client.ClientModLoader;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ResourceLoadProgressGui.class)
public abstract class ResourceLoadProgressGuiMixin {
	@Shadow @Final private Minecraft field_212974_b;
	@Shadow @Final private IAsyncReloader field_212975_c;
	@Shadow @Final private Consumer<Optional<Throwable>> field_212976_d;
	@Shadow @Final private boolean field_212977_e;
	@Shadow private long field_212979_g;
	@Shadow private long field_212980_h;

	@Inject(method = "<init>", at = @At("RETURN"))
	private void portalmod_mod$restartVideo(Minecraft mc, IAsyncReloader reloader, Consumer<Optional<Throwable>> callback, boolean reloading, CallbackInfo ci) {
		PortalLoadingScreen.restart();
	}

	@Inject(method = "render(Lcom/mojang/blaze3d/matrix/MatrixStack;IIF)V", at = @At("HEAD"), cancellable = true)
	private void portalmod_mod$renderVideo(MatrixStack matrix, int mouseX, int mouseY, float partialTicks, CallbackInfo ci) {
		if (!PortalmodModModClientConfig.customLoadingScreen() || !PortalLoadingScreen.isAvailable()) return;

		long now = Util.func_211177_b();
		// The fade-in clock starts only once: while field_212977_e is true, either func_219553_c
		// reports true or a screen is open, and the clock is still -1.
		if (this.field_212977_e && (this.field_212975_c.func_219553_c() || this.field_212974_b.field_71462_r != null) && this.field_212980_h == -1L) {
			this.field_212980_h = now;
		}
		// Fade-out is measured in seconds and fade-in in half-seconds, with -1 meaning not
		// started. Example: 1500 ms after field_212979_g, fadeOut is 1.5 and alpha becomes 1 - 0.5
		// = 0.5.
		float fadeOut = this.field_212979_g > -1L ? (now - this.field_212979_g) / 1000.0F : -1.0F;
		float fadeIn = this.field_212980_h > -1L ? (now - this.field_212980_h) / 500.0F : -1.0F;

		float alpha;
		// After one second of fade-out the open screen is drawn underneath, with the mouse passed
		// as 0,0, while the video fades over the next second.
		if (fadeOut >= 1.0F) {
			if (this.field_212974_b.field_71462_r != null) {
				this.field_212974_b.field_71462_r.func_230430_a_(matrix, 0, 0, partialTicks);
			}
			alpha = 1.0F - MathHelper.func_76131_a(fadeOut - 1.0F, 0.0F, 1.0F);
		} else if (this.field_212977_e) {
			// During fade-in the open screen is drawn under the video only until fadeIn reaches 1,
			// and the video's alpha rises with fadeIn.
			if (this.field_212974_b.field_71462_r != null && fadeIn < 1.0F) {
				this.field_212974_b.field_71462_r.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
			}
			alpha = MathHelper.func_76131_a(fadeIn, 0.0F, 1.0F);
		} else {
			alpha = 1.0F;
		}

		PortalLoadingScreen.render(matrix, alpha);
		ClientModLoader.renderProgressText();

		// remove the loading overlay once the fade-out has finished
		if (fadeOut >= 2.0F) {
			this.field_212974_b.func_213268_a(null);
		}

		// The fade-out clock starts once, when func_219554_d reports true and either
		// field_212977_e is false or fade-in has run a full second; the callback then gets empty
		// or the thrown error.
		if (this.field_212979_g == -1L && this.field_212975_c.func_219554_d() && (!this.field_212977_e || fadeIn >= 2.0F)) {
			this.field_212979_g = Util.func_211177_b();
			try {
				this.field_212975_c.func_219556_e();
				this.field_212976_d.accept(Optional.empty());
			} catch (Throwable throwable) {
				this.field_212976_d.accept(Optional.of(throwable));
			}

			if (this.field_212974_b.field_71462_r != null) {
				// The open screen is re-initialised against the current window so it lays out
				// correctly once the overlay is gone.
				this.field_212974_b.field_71462_r.func_231158_b_(this.field_212974_b, this.field_212974_b.func_228018_at_().func_198107_o(), this.field_212974_b.func_228018_at_().func_198087_p());
			}
		}

		// Cancelling here means the original render never draws while the custom screen is in use.
		ci.cancel();
	}
}
