/*
 * Gives each cube dropper tile entity a lazily created CubeDropperTubeEnd. While that tube end
 * reports it is linked, the tube end takes over ticking and resetting from the dropper's own
 * logic. When the dropper is removed with a linked tube end, every tube end at its position is
 * unlinked. The tube end's data is written into and read from the same NBT the dropper saves.
 */
package net.mcreator.portalmodmod.mixin;

import net.mcreator.portalmodmod.block.CubeDropperTubeEnd;
import net.mcreator.portalmodmod.block.CubeDropperTubeHolder;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.portalmod.common.sorted.cubedropper.CubeDropperTileEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CubeDropperTileEntity.class, remap = false)
public abstract class CubeDropperTileEntityMixin implements CubeDropperTubeHolder {
    /**
     * Created on first use by portalmodmodTubeEnd(), so the hooks below never see it null. It is
     * persisted only through the write and read hooks.
     */
    @Unique
    private CubeDropperTubeEnd portalmodmod$tube;

    @Override
    public CubeDropperTubeEnd portalmodmodTubeEnd() {
        if (this.portalmodmod$tube == null)
            this.portalmodmod$tube = new CubeDropperTubeEnd((CubeDropperTileEntity) (Object) this);
        return this.portalmodmod$tube;
    }

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = true)
    private void portalmodmod$tick(CallbackInfo callback) {
        CubeDropperTubeEnd tube = portalmodmodTubeEnd();
        // An unlinked tube end leaves the dropper's own tick to run unchanged.
        if (tube.isLinked()) {
            tube.tick();
            // Cancelling at HEAD skips the whole original tick, so the dropper's own logic and the
            // tube end's logic never run in the same tick.
            callback.cancel();
        }
    }

    @Inject(method = "resetDropper", at = @At("HEAD"), cancellable = true)
    private void portalmodmod$resetDropper(CallbackInfo callback) {
        CubeDropperTubeEnd tube = portalmodmodTubeEnd();
        // Same hand-over as tick: a linked tube end resets itself and the dropper's own reset is
        // skipped.
        if (tube.isLinked()) {
            tube.reset();
            callback.cancel();
        }
    }

    @Inject(method = "onRemove", at = @At("HEAD"))
    private void portalmodmod$onRemove(CallbackInfo callback) {
        TileEntity tileEntity = (TileEntity)(Object) this;
        // Returns early when there is no world, when field_72995_K is set, or when the tube end is
        // unlinked. So unlinkAll runs only for a linked tube end in a world where that flag is
        // false.
        if (tileEntity.func_145831_w() == null
            || tileEntity.func_145831_w().field_72995_K
            || !portalmodmodTubeEnd().isLinked())
            return;
        TubeEnds.unlinkAll(tileEntity.func_145831_w(), tileEntity.func_174877_v());
    }

    @Inject(method = "write", at = @At("RETURN"), remap = true)
    private void portalmodmod$write(CompoundNBT nbt, CallbackInfoReturnable<CompoundNBT> callback) {
        // The return value of write is the compound the dropper filled, so the tube data lands in
        // the same tag that is saved.
        portalmodmodTubeEnd().write(callback.getReturnValue());
    }

    @Inject(method = "read", at = @At("RETURN"), remap = true)
    private void portalmodmod$read(BlockState state, CompoundNBT nbt, CallbackInfo callback) {
        // Runs after the dropper's own read has finished, and reads the tube data from the
        // incoming compound.
        portalmodmodTubeEnd().read(nbt);
    }
}
