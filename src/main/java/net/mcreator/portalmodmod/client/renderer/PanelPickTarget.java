package net.mcreator.portalmodmod.client.renderer;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PanelPlateSurface;
import net.mcreator.portalmodmod.block.PanelScreens;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.core.util.ModUtil;

/** The single shared notion of "which panel are you looking at, and where on it". */
public final class PanelPickTarget {

    /** How far the player's look ray reaches, in blocks. */
    public static final int AIM_RANGE = 64;

    private PanelPickTarget() { }

    /** Where the player's look ray meets the given plate. */
    public static Vector3d pointOn(PanelPlateSurface surface, PlayerEntity player) {
        // The look vector scaled by AIM_RANGE puts the segment end 64 blocks from the eye.
        Vector3d eye = player.func_174824_e(1F);
        return surface.intersect(eye, eye.func_178787_e(player.func_70676_i(1F).func_186678_a(AIM_RANGE)));
    }

    /** The panel block under the crosshair, if any: a screen under the ray
     *  first, then a panel plate the ray crosses before the block it stopped in. */
    public static BlockPos under(PlayerEntity player, World world) {
        BlockRayTraceResult ray = ModUtil.rayTraceBlock(player, world, AIM_RANGE);
        boolean missed = ray.func_216346_c() == RayTraceResult.Type.MISS;
        // On a miss no hit point or block is passed on. A screen found along the ray wins over any
        // plate.
        PanelScreens.Target screen = AnimatedPanelBlock.findScreenUnderRay(world, player,
                missed ? null : ray.func_216347_e(), missed ? null : ray.func_216350_a(), AIM_RANGE);
        if (screen != null)
            return screen.getPanelPos();
        // Plates are searched only when the ray stopped in a block; a miss with no screen gives
        // null.
        return missed ? null : sheetUnder(player, world, ray.func_216350_a());
    }

    private static BlockPos sheetUnder(PlayerEntity player, World world, BlockPos stoppedIn) {
        Vector3d eye = player.func_174824_e(1F);
        // The same 64-block segment as pointOn; only plates crossed before stoppedIn count.
        PanelPlateSurface surface = PanelPlateSurface.under(world, eye,
                eye.func_178787_e(player.func_70676_i(1F).func_186678_a(AIM_RANGE)), stoppedIn);
        return surface != null ? surface.getPanelPos() : null;
    }
}
