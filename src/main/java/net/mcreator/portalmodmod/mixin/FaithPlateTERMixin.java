/*
 * Before the faith plate renderer draws its target marker, tries to draw the marker as a decal on
 * a panel instead. The default drawing is cancelled only when one of the two PanelTargetDecal
 * calls reports that it rendered. The plate's stored anchor comes from FaithPlateTileEntityMixin
 * via PanelAnchoredPlate.
 */
package net.mcreator.portalmodmod.mixin;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.mcreator.portalmodmod.block.PanelAnchoredPlate;
import net.mcreator.portalmodmod.block.PanelDecalAnchor;
import net.mcreator.portalmodmod.client.renderer.PanelTargetDecal;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.faithplate.FaithPlateTER;
import net.portalmod.common.sorted.faithplate.FaithPlateTileEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FaithPlateTER.class, remap = false)
public abstract class FaithPlateTERMixin {
    @Inject(method = "renderTarget", at = @At("HEAD"), cancellable = true)
    private void portalmodmod$panelFlushDecal(
        FaithPlateTileEntity plate,
        MatrixStack stack,
        IRenderTypeBuffer buffers,
        Vector3d relative,
        Direction face,
        int light,
        int overlay,
        CallbackInfo callback
    ) {
        // Another HEAD injector may already have cancelled this call; nothing is drawn twice in
        // that case.
        if (callback.isCancelled()) return;
        World world = plate.func_145831_w();
        if (world == null) return;
        BlockPos platePos = plate.func_174877_v();
        // Turns the plate-relative target into a world point: add the block centre, then half a
        // block along the face's x, y and z offsets. Example: plate at (10,64,-3), relative
        // (0,2,0), face offsets (0,1,0) give (10.5,66.5,-2.5), then (10.5,67,-2.5).
        Vector3d point = relative.func_72441_c(
            platePos.func_177958_n() + 0.5D,
            platePos.func_177956_o() + 0.5D,
            platePos.func_177952_p() + 0.5D
        ).func_72441_c(
            face.func_82601_c() * 0.5D,
            face.func_96559_d() * 0.5D,
            face.func_82599_e() * 0.5D
        );
        // The currently selected plate is drawn without its stored anchor.
        PanelDecalAnchor anchor =
            !platePos.equals(FaithPlateTER.selected)
            && plate instanceof PanelAnchoredPlate
            ? ((PanelAnchoredPlate) plate).portalmodmod$getAnchor() : null;
        // The || short-circuits, so renderOnPanelFace is tried only when renderOnPanel returns
        // false. If both return false, the original renderTarget draws as usual.
        if (PanelTargetDecal.renderOnPanel(stack, buffers, world, platePos, anchor, point, overlay)
            || PanelTargetDecal.renderOnPanelFace(
                stack,
                buffers,
                world,
                platePos,
                point,
                face,
                overlay
            )) {
            callback.cancel();
        }
    }
}
