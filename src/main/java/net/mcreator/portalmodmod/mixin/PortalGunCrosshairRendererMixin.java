/*
 * Hooks the portal-gun crosshair render so this mod's blocks decide whether the aimed-at spot
 * shows as portalable. The redirect records the hit from PortalGun.customClip in a thread-local.
 * The variable hook then reads and clears that hit when the renderer stores its portalability
 * boolean in local slot 16. The clip must therefore happen before that store within the same
 * render call. Sources are tried in order: animated panel plates, absorbable leanings, then any
 * HitPortalableBlock, with the renderer's own value as fallback.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.mcreator.portalmodmod.block.AbsorbableLeanings;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.world.World;
import net.portalmod.common.sorted.portalgun.PortalGun;
import net.portalmod.common.sorted.portalgun.PortalGunCrosshairRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(PortalGunCrosshairRenderer.class)
public abstract class PortalGunCrosshairRendererMixin {
	// hit captured from the clip call, consumed when the portalability local is stored
	private static final ThreadLocal<BlockRayTraceResult> porthook_mod$CROSSHAIR_HIT = new ThreadLocal<>();

	/**
	 * The call still goes to PortalGun.customClip and its result is returned unchanged, so the
	 * renderer works as before; recording the hit is the only added effect.
	 */
	@Redirect(method = "render(Lcom/mojang/blaze3d/matrix/MatrixStack;)V",
		at = @At(value = "INVOKE",
			target = "Lnet/portalmod/common/sorted/portalgun/PortalGun;customClip(Lnet/minecraft/world/World;Lnet/minecraft/util/math/RayTraceContext;)Lnet/minecraft/util/math/BlockRayTraceResult;"),
		remap = false
	)
	private static BlockRayTraceResult captureCrosshairHit(World world, RayTraceContext context) {
		BlockRayTraceResult hit = PortalGun.customClip(world, context);
		porthook_mod$CROSSHAIR_HIT.set(hit);
		return hit;
	}

	@ModifyVariable(method = "render(Lcom/mojang/blaze3d/matrix/MatrixStack;)V",
		at = @At("STORE"), index = 16, remap = false
	)
	private static boolean checkPortalabilityAtHit(boolean originalPortalability) {
		BlockRayTraceResult hit = porthook_mod$CROSSHAIR_HIT.get();
		// The hit is removed right after reading so an earlier frame's hit is never reused; if no
		// clip ran first, get yields null and the original value is kept.
		porthook_mod$CROSSHAIR_HIT.remove();

		Minecraft minecraft = Minecraft.func_71410_x();
		if (hit == null || minecraft.field_71441_e == null) return originalPortalability;

		// A null Boolean means the plate check has no opinion at this hit, so the next source is
		// asked; a true or false answer is final.
		Boolean plate = AnimatedPanelBlock.platePortalabilityAtHit(minecraft.field_71441_e, hit.func_216347_e(), hit.func_216354_b());
		if (plate != null) return plate;

		Boolean board = AbsorbableLeanings.portalabilityAtHit(minecraft.field_71441_e, hit.func_216347_e(), hit.func_216354_b());
		if (board != null) return board;

		BlockState state = minecraft.field_71441_e.func_180495_p(hit.func_216350_a());
		// The hit block only overrides the renderer if its block implements HitPortalableBlock;
		// then the full hit, not just the face, decides.
		if (state.func_177230_c() instanceof HitPortalableBlock) {
			return HitPortalableBlock.isPortalable(state, hit, minecraft.field_71441_e);
		}
		return originalPortalability;
	}
}
