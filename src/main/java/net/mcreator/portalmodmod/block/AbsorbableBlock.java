/*
 * Supplies the default behaviour for absorbable blocks: portal checks go through Absorbables using
 * the block and side that were hit. Worn-state hooks default to a full-block region and pass the
 * chosen face and saved picture through unchanged.
 */
package net.mcreator.portalmodmod.block;

import net.mcreator.portalmodmod.api.HitPortalableBlock;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.World;

public interface AbsorbableBlock extends HitPortalableBlock {
    @Override
    default boolean isPortalableAt(BlockState state, BlockRayTraceResult hit, World world) {
        // The hit's block position and hit side are passed on, so any side of the block can
        // qualify.
        return Absorbables.isPortalable(world, hit.func_216350_a(), hit.func_216354_b());
    }

    /**
     * Default allows a portal in the block's own cell; implementers may return false.
     */
    default boolean supportsPortalInOwnCell() {
        return true;
    }

    // Defaults to the full block.
    default VoxelShape wornPortalableRegion(BlockState state, Direction face) {
        return VoxelShapes.func_197868_b();
    }

    // Keeps the chosen face by default.
    default PanelScreenFace wornFace(BlockState state, Direction quadFace, PanelScreenFace chosen) {
        return chosen;
    }

    // Keeps the saved picture by default.
    default AbsorbablePicture wornPicture(BlockState state, AbsorbablePicture saved) {
        return saved;
    }
}
