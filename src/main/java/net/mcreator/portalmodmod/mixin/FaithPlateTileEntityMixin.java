/*
 * Lets a faith plate keep its target attached to a panel through a PanelDecalAnchor, which is
 * saved under its own NBT key. On server-side ticks with a target set, every tenth tick compares
 * the plate's current target point with the last one this mixin saw. If the point was changed by
 * other means, the anchor is re-resolved from it; otherwise, if the anchored panel point has
 * moved, the target is rewritten to follow it. Every change is pushed through the plate's own
 * load, then marked dirty with a block update, so normal saving and syncing carry it.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.block.PanelAnchoredPlate;
import net.mcreator.portalmodmod.block.PanelDecalAnchor;
import net.mcreator.portalmodmod.block.PanelPlateSurface;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.portalmod.common.sorted.faithplate.FaithPlateTileEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = FaithPlateTileEntity.class, remap = false)
public abstract class FaithPlateTileEntityMixin implements PanelAnchoredPlate {
    /**
     * Period of the follow check, in ticks that pass the early-return guards.
     */
    @Unique
    private static final int PORTALMODMOD_REFRESH_TICKS = 10;

    /**
     * The same key is used by the write, read and load hooks, so all three agree on where the
     * anchor lives.
     */
    @Unique
    private static final String PORTALMODMOD_ANCHOR_TAG = "PanelTarget";

    /**
     * Null when no panel anchors the target. FaithPlateTERMixin reads it through
     * portalmodmod$getAnchor().
     */
    @Unique
    private PanelDecalAnchor portalmodmod$anchor;

    /**
     * Countdown for the follow check. It starts at 0, so the first eligible tick decrements to -1
     * and runs the check at once.
     */
    @Unique
    private int portalmodmod$refresh;

    // The target point last seen or written by this plate; a different point on a later pass
    // means the target was changed elsewhere.
    @Unique
    private Vector3d portalmodmod$written;

    @Override
    public PanelDecalAnchor portalmodmod$getAnchor() {
        return this.portalmodmod$anchor;
    }

    @Inject(method = "write", at = @At("RETURN"), remap = true)
    private void portalmodmod$writeAnchor(CompoundNBT nbt, CallbackInfoReturnable<CompoundNBT> callback) {
        CompoundNBT written = callback.getReturnValue();
        // Guards against the overridden write having produced no compound.
        if (written == null) return;
        // With no anchor, func_82580_o is applied to the key. Otherwise the compound from
        // anchor.write() is stored under it.
        if (portalmodmod$anchor == null) written.func_82580_o(PORTALMODMOD_ANCHOR_TAG);
        else written.func_218657_a(PORTALMODMOD_ANCHOR_TAG, portalmodmod$anchor.write());
    }

    @Inject(method = "read", at = @At("RETURN"), remap = true)
    private void portalmodmod$readAnchor(BlockState state, CompoundNBT nbt, CallbackInfo callback) {
        // Both read and load restore the anchor from the same key, so either entry path leaves the
        // anchor matching the saved tag.
        portalmodmod$anchor = PanelDecalAnchor.read(nbt.func_74775_l(PORTALMODMOD_ANCHOR_TAG));
    }

    @Inject(method = "load", at = @At("RETURN"), remap = false)
    private void portalmodmod$loadAnchor(CompoundNBT nbt, CallbackInfo callback) {
        // load is also what portalmodmod$sync calls. Reloading the plate's own written tag
        // therefore keeps the anchor it just wrote.
        portalmodmod$anchor = PanelDecalAnchor.read(nbt.func_74775_l(PORTALMODMOD_ANCHOR_TAG));
    }

    @Inject(method = "tick", at = @At("RETURN"), remap = true)
    private void portalmodmod$followPanel(CallbackInfo callback) {
        FaithPlateTileEntity plate = (FaithPlateTileEntity)(Object) this;
        World world = plate.func_145831_w();
        // Nothing happens without a world, when field_72995_K is set, or when the plate has no
        // target position or face.
        if (world == null || world.field_72995_K
            || plate.getTargetPos() == null || plate.getTargetFace() == null) return;
        // Leave the plate alone while it is being configured.
        if (plate.isBeingConfigured()) return;
        // Example: after a check the counter is 10; later ticks take it to 9 … 1 and return, and
        // the tick that reaches 0 runs the check again.
        if (--portalmodmod$refresh > 0) return;
        portalmodmod$refresh = PORTALMODMOD_REFRESH_TICKS;

        BlockPos platePos = plate.func_174877_v();
        Vector3d point = portalmodmod$surfacePoint(plate, platePos);
        boolean first = portalmodmod$written == null;
        // The first pass has nothing to compare with. After that, a change larger than the 1.0E-8
        // tolerance from the last recorded point counts as a change made elsewhere.
        boolean foreign = !first && point.func_72436_e(portalmodmod$written) > 1.0E-8D;
        // Recorded before branching, so the next pass compares against this pass's point.
        portalmodmod$written = point;

        // Re-resolve the anchor when the target was changed elsewhere, or on the first pass without one.
        if (foreign || (first && portalmodmod$anchor == null)) {
            PanelDecalAnchor found = PanelDecalAnchor.of(world, platePos, point);
            // Nothing found and nothing held means there is nothing to change. If an old anchor
            // existed but nothing is found now, the anchor is cleared and synced.
            if (found == null && portalmodmod$anchor == null) return;
            portalmodmod$anchor = found;
            // Null point and face make sync reload the plate's current tag unchanged. It still
            // marks dirty and sends an update, so the new anchor is saved.
            portalmodmod$sync(plate, world, platePos, null, null);
            return;
        }
        if (portalmodmod$anchor == null) return;

        PanelPlateSurface face = portalmodmod$anchor.plate(world, platePos);
        // The anchored panel surface may no longer resolve; the target is then left where it is.
        if (face == null) return;
        Vector3d moved = portalmodmod$anchor.pointOn(face);
        // The anchored point has not moved.
        if (moved.func_72436_e(point) < 1.0E-8D) return;
        Vector3d normal = face.getNormal();
        // Set before syncing, so the next pass sees the rewritten target as its own change and not
        // a foreign one.
        portalmodmod$written = moved;
        portalmodmod$sync(plate, world, platePos, moved,
            Direction.func_210769_a(normal.field_72450_a, normal.field_72448_b, normal.field_72449_c));
    }

    @Unique
    private Vector3d portalmodmod$surfacePoint(FaithPlateTileEntity plate, BlockPos platePos) {
        Direction face = plate.getTargetFace();
        return plate.getTargetPos().func_72441_c(
            platePos.func_177958_n() + 0.5D,
            platePos.func_177956_o() + 0.5D,
            platePos.func_177952_p() + 0.5D
        ).func_72441_c(
            face.func_82601_c() * 0.5D,
            face.func_96559_d() * 0.5D,
            face.func_82599_e() * 0.5D
        );
    }

    @Unique
    private void portalmodmod$sync(
        FaithPlateTileEntity plate,
        World world,
        BlockPos platePos,
        Vector3d moved,
        Direction face
    ) {
        // Starts from the plate's full saved tag, so load receives every other field unchanged.
        CompoundNBT nbt = plate.func_189515_b(new CompoundNBT());
        if (moved != null && face != null) {
            CompoundNBT target = nbt.func_74775_l("target");
            // Inverse of portalmodmod$surfacePoint. Example: moved (10.5,67,-2.5), plate
            // (10,64,-3), face offsets (0,1,0) give (0,2.5,0), then a stored relative target of
            // (0,2,0).
            Vector3d stored = moved.func_178786_a(
                platePos.func_177958_n() + 0.5D,
                platePos.func_177956_o() + 0.5D,
                platePos.func_177952_p() + 0.5D
            ).func_178786_a(
                face.func_82601_c() * 0.5D,
                face.func_96559_d() * 0.5D,
                face.func_82599_e() * 0.5D
            );
            target.func_74780_a("x", stored.field_72450_a);
            target.func_74780_a("y", stored.field_72448_b);
            target.func_74780_a("z", stored.field_72449_c);
            // The face is stored as a byte of func_176745_a(), next to the relative coordinates.
            target.func_74774_a("side", (byte) face.func_176745_a());
            nbt.func_218657_a("target", target);
        }
        // The edited tag goes through the plate's own parsing, so its target fields update the
        // same way a loaded save would.
        plate.load(nbt);
        ((TileEntity)(Object) this).func_70296_d();
        BlockState state = world.func_180495_p(platePos);
        world.func_184138_a(platePos, state, state, 3);
    }
}
