package net.mcreator.portalmodmod.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.portalmodmod.block.PanelPlateSurface;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

/**
 * The square centres and normal of each panel plate, as published by the
 * renderer this frame.
 *
 * <p>It is only a cache: a panel the renderer stops publishing goes stale
 * after {@link #GRACE_FRAMES} frames.
 */
public final class PanelPlateQuads {

    private static final Map<BlockPos, Vector3d[]> SQUARES = new HashMap<>();
    private static final Map<BlockPos, Vector3d> NORMALS = new HashMap<>();
    private static final Map<BlockPos, Integer> FRAME = new HashMap<>();
    /**
     * Differences such as frame - last stay correct across int wrap-around while the gap is under
     * 2^31 frames.
     */
    private static int frame;
    /** How many frames a panel's published squares stay usable. */
    private static final int GRACE_FRAMES = 3;

    private PanelPlateQuads() { }

    /** Advances the frame counter; called once per rendered frame. */
    public static void beginFrame() {
        frame++;
    }

    /** Records one square's centre for this frame; a new frame or a changed
     *  square count starts a fresh set of squares. */
    public static void publish(BlockPos panel, int square, int squareCount, Vector3d centre, Vector3d normal) {
        // Keys must be immutable; a mutable position changed after insertion would be lost in the
        // map.
        panel = panel.func_185334_h();
        Integer last = FRAME.get(panel);
        // An array from an earlier frame is never reused, so squares from two frames never mix.
        Vector3d[] squares = last != null && last.intValue() == frame ? SQUARES.get(panel) : null;
        if (squares == null || squares.length != squareCount)
            squares = new Vector3d[squareCount];
        // An out-of-range index stores nothing but still updates the normal and the frame.
        if (square >= 0 && square < squares.length)
            squares[square] = centre;
        SQUARES.put(panel, squares);
        NORMALS.put(panel, normal);
        FRAME.put(panel, frame);
    }

    /** The plate built from the published squares, or null when they are
     *  stale, missing or incomplete. */
    public static PanelPlateSurface face(BlockPos panel) {
        Integer last = FRAME.get(panel);
        // Published at frame 10, the squares are usable through frame 13 and give null from frame
        // 14.
        if (last == null || frame - last > GRACE_FRAMES)
            return null;
        Vector3d[] squares = SQUARES.get(panel);
        Vector3d normal = NORMALS.get(panel);
        if (squares == null || normal == null)
            return null;
        // Every square has to have been published.
        for (Vector3d square : squares)
            if (square == null)
                return null;
        return PanelPlateSurface.live(panel, normal, squares);
    }

    /** Drops everything cached. */
    public static void clear() {
        SQUARES.clear();
        NORMALS.clear();
        FRAME.clear();
    }
}
