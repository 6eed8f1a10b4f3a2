/*
 * Overrides WrenchItem.getTargetPos with a point taken from a panel plate, using the client's
 * player and world. Each lookup can yield null; any null returns early and lets the original
 * method compute the position.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.block.PanelPlateSurface;
import net.mcreator.portalmodmod.client.renderer.PanelPickTarget;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.items.WrenchItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When the wrench is aimed at a panel plate, the target position is snapped
 * onto the plate instead of the clicked block face. Otherwise the original
 * behaviour is kept.
 */
@Mixin(value = WrenchItem.class, remap = false)
public abstract class WrenchItemMixin
{
    /**
     * The method is static because getTargetPos is static; it reads the client's player and world
     * from Minecraft's singleton.
     */
    @Inject(
        method = "getTargetPos",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void portalmodmod$snapTargetToPanel(
        Direction clickFace, Vector3d clickPos,
        CallbackInfoReturnable<Vector3d> callback
    ) {
        // Another head injection may already have set a result, so this one steps aside rather
        // than overwrite it.
        if (callback.isCancelled()) {
            return;
        }
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        World world = minecraft.field_71441_e;
        // With no player or world loaded, the original target position is used.
        if (player == null || world == null) {
            return;
        }
        BlockPos picked = PanelPickTarget.under(player, world);
        if (picked == null) {
            return;
        }
        // A picked block that carries no plate surface falls through to the original behaviour.
        PanelPlateSurface plate = PanelPlateSurface.face(world, picked);
        if (plate == null) {
            return;
        }
        Vector3d aim = PanelPickTarget.pointOn(plate, player);
        if (aim == null) {
            return;
        }
        // Two offsets are applied to the snapped point: a fixed 0.5 on every axis, then half of
        // the click face's step per axis, so only the face's own axis gets a nonzero second
        // offset; a face stepping (0,1,0) gives (0,0.5,0).
        callback.setReturnValue(
            plate.snap(world, aim)
                 .func_178786_a(0.5, 0.5, 0.5)
                 .func_178786_a(
                     clickFace.func_82601_c() * 0.5, // X
                     clickFace.func_96559_d() * 0.5, // Y
                     clickFace.func_82599_e() * 0.5  // Z
                 )
        );
    }
}
