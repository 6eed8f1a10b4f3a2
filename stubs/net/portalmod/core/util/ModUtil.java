// Stand-in for the extended mod (portalmod)'s ModUtil (host, not rebuilt): only what this mod calls.
package net.portalmod.core.util;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

/** Small helpers shared by the host's blocks and items. */
public class ModUtil {
	private static final Random RANDOM = new Random();

	/** Adds the grey tooltip line "tooltip." + key. */
	public static void addTooltip(String key, List<ITextComponent> tooltip) {
		tooltip.add(new TranslationTextComponent("tooltip." + key).func_240699_a_(TextFormatting.GRAY));
	}

	/** A pitch close to 1: between 0.95 and 1.05. */
	public static float randomSlightSoundPitch() {
		return 0.95F + RANDOM.nextFloat() * 0.1F;
	}

	/** The first block (collision shapes, no fluids) along the player's look, up to reach blocks from the eyes. */
	public static BlockRayTraceResult rayTraceBlock(PlayerEntity player, World world, double reach) {
		Vector3d eyes = player.func_174824_e(1.0F);
		Vector3d end = eyes.func_178787_e(player.func_70676_i(1.0F).func_186678_a(reach));
		return world.func_217299_a(new RayTraceContext(eyes, end, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, player));
	}
}
