// Stand-in for the extended mod (portalmod)'s PortalGunCrosshairRenderer (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.portalgun;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.portalmod.common.blocks.PortalableBlock;

/**
 * The portal gun's crosshair: while the player holds a gun it traces the gun's shot and shows
 * whether the surface hit takes a portal. The GUI is not drawn; the answer of the last frame is kept
 * in lastPortalable (host: read by tests), false when no gun is held or nothing is hit.
 */
public class PortalGunCrosshairRenderer {
	public static boolean lastPortalable;

	public static void render(MatrixStack stack) {
		Minecraft minecraft = Minecraft.func_71410_x();
		ClientPlayerEntity player = minecraft.field_71439_g;
		ClientWorld world = minecraft.field_71441_e;
		if (player == null || world == null) {
			lastPortalable = false;
			return;
		}
		ItemStack held = player.func_184614_ca();
		boolean holding = held.func_77973_b() instanceof PortalGun;
		if (!holding) {
			lastPortalable = false;
			return;
		}
		Vector3d eyes = player.func_174824_e(1.0F);
		Vector3d look = player.func_70676_i(1.0F);
		Vector3d end = eyes.func_178787_e(look.func_186678_a(PortalGun.RANGE));
		RayTraceContext context = new RayTraceContext(eyes, end, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, player);
		BlockRayTraceResult hit = PortalGun.customClip(world, context);
		boolean hitBlock = hit != null && hit.func_216346_c() == RayTraceResult.Type.BLOCK;
		if (!hitBlock) {
			lastPortalable = false;
			return;
		}
		Direction face = hit.func_216354_b();
		Vector3d hitVec = hit.func_216347_e();
		BlockPos pos = hit.func_216350_a();
		BlockState state = world.func_180495_p(pos);
		// local 16: whether the surface hit takes a portal
		boolean portalable = PortalableBlock.isPortalable(state, face, world);
		lastPortalable = portalable;
	}
}
