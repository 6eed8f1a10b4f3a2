/*
 * Defines the catalogue of panel animation modes as enum constants. Each constant fixes a family,
 * a lookup key, a clip kind and length, whether the clip plays reversed, whether the deploy
 * direction can be chosen, how far the panel carries entities, whether a beam shows, and the
 * geometry for the powered and unpowered states. Geometry lives in the nested Pose class: a static
 * factory builds each pose, then chained with-calls fill that same instance in place, while HOUSED
 * and LOOSE are shared poses without geometry that refuse those calls. Callers resolve a mode by
 * key, ordinal or family, then ask it for the pose matching the powered state and for the clip
 * time at a given progress.
 */
package net.mcreator.portalmodmod.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Direction;

/**
 * Animation modes of a projected panel. Each mode pairs its clip with the {@link Pose} shown while
 * powered and the one shown while unpowered.
 */
public enum PanelAnimationMode {
    /**
     * Arguments run family, key, kind, clip length in seconds, whether the clip starts unpowered,
     * whether the deploy direction can be chosen, travel in blocks, beam, powered pose and
     * unpowered pose. Each with-call mutates and returns the pose the factory just built, so each
     * single-panel pose here is its own instance.
     */
    SLAM(PanelFamily.SINGLE, "slam", Kind.REGULAR, 1.4583, false, true, 0, true,
            Pose.square(Direction.UP, new double[][]{{0, 14, -16, 16, 16, 0}},
                    new double[][]{{5, 3, -13, 11, 14, 0}}).withSheet(new double[][]{{8, 16, -8, 0, 1, 0}}), Pose.HOUSED),
    /**
     * Takes exactly the same arguments as SLAM and differs only by its key, so both give the same
     * geometry, clip length and clip timing.
     */
    CLOSE(PanelFamily.SINGLE, "close", Kind.REGULAR, 1.4583, false, true, 0, true,
            Pose.square(Direction.UP, new double[][]{{0, 14, -16, 16, 16, 0}},
                    new double[][]{{5, 3, -13, 11, 14, 0}}).withSheet(new double[][]{{8, 16, -8, 0, 1, 0}}), Pose.HOUSED),
    /**
     * Travel of 1 makes carriesEntities true; only EXTEND, EXTEND_2 and EXTEND_MID have non-zero
     * travel (1, 2 and 1.5 blocks). The clip starts unpowered, so progress 0.25 maps to 0.75 ×
     * 1.4583 ≈ 1.094 seconds in toClipSeconds.
     */
    EXTEND(PanelFamily.SINGLE, "extend", Kind.REGULAR, 1.4583, true, true, 1, true,
            Pose.square(Direction.NORTH, new double[][]{{0, 0, -16, 16, 16, -14}},
                    new double[][]{{5, 1, -14, 11, 16, 0}}).withSheet(new double[][]{{8, 7.9985, -16.0011, 0, 0, -1}}), Pose.HOUSED),
    EXTEND_2(PanelFamily.SINGLE, "extend2", Kind.REGULAR, 1.4583, true, true, 2, true,
            Pose.square(Direction.NORTH, new double[][]{{0, -0.007, -32, 16, 15.999, -28.500}},
                    new double[][]{{4.773, 2.393, -29.084, 11.137, 16.297, 4.452}})
                    .withSheet(new double[][]{{8, 7.9995, -31.9996, 0, 0, -1}}), Pose.HOUSED),
    /**
     * A square pose may name any Direction as its plate face; UP, NORTH and SOUTH are the ones
     * used by the modes here.
     */
    FLIP(PanelFamily.SINGLE, "flip", Kind.REGULAR, 1.4583, true, true, 0, true,
            Pose.square(Direction.SOUTH, new double[][]{{0, 16, -3.491, 16, 32.024, 0.142}},
                    new double[][]{{4.773, 2.567, -9.403, 11.137, 18.215, 5.773}})
                    .withSheet(new double[][]{{8, 24.0001, 0.0717, 0, -0.0087, 1}}), Pose.HOUSED),
    /**
     * Blind poses record no plate face; here the plate is a stack of six boxes with a separate
     * outline row, and the sheet is attached last in the chain.
     */
    LEAN_45(PanelFamily.SINGLE, "45", Kind.REGULAR, 1.4583, true, true, 0, true,
            Pose.blind(new double[][]{{0, 2.801, -11.379, 16, 6.778, -9.169},
                    {0, 3.243, -9.169, 16, 8.987, -6.959},
                    {0, 5.866, -6.959, 16, 11.196, -4.749},
                    {0, 8.075, -4.749, 16, 13.405, -2.539},
                    {0, 10.285, -2.539, 16, 15.615, -0.329},
                    {0, 11.461, -0.329, 16, 15.880, 1.881}},
                    new double[][]{{4.773, 1.452, 0.633, 11.137, 15.117, 13.459}})
                    .withOutline(new double[][]{{0, 0, 16, 2.801, -9.611, 3.062, -9.881, 3.946, -10.765, 4.569, -11.379,
                            15.880, -0.063, 14.466, 1.351, 12.875, 1.881, 11.461, 0.466, 3.861, -7.843}})
                    .withSheet(new double[][]{{8, 10.2246, -5.7211, 0, 0.7072, -0.707}}), Pose.HOUSED),
    /**
     * Uses a clip length of 1.5 rather than the 1.4583 of most regular single modes; the length is
     * returned by getLengthSeconds and only scales clip time, not geometry.
     */
    RAMP(PanelFamily.SINGLE, "ramp", Kind.REGULAR, 1.5, true, true, 0, true,
            Pose.blind(new double[][]{{0, 25.337, -14.606, 16, 29.576, -12.359},
                    {0, 24.010, -12.359, 16, 29.064, -10.112},
                    {0, 21.950, -10.112, 16, 27.004, -7.864},
                    {0, 18.981, -7.864, 16, 24.944, -5.617},
                    {0, 16.691, -5.617, 16, 22.884, -3.370},
                    {0, 17.290, -3.370, 16, 20.824, -1.123}},
                    new double[][]{{4.773, 0.245, -12.938, 11.137, 18.091, 1.358}})
                    .withOutline(new double[][]{{0, 0, 16, 16.691, -4.040, 18.043, -5.515, 26.013, -13.470, 27.733, -14.606,
                            28.014, -14.357, 28.935, -13.513, 29.576, -12.917, 18.764, -1.123, 17.290, -2.474}})
                    .withSheet(new double[][]{{8, 24.1702, -7.0198, 0, 0.7372, 0.6757}}), Pose.HOUSED),
    REACH(PanelFamily.SINGLE, "reach", Kind.REGULAR, 1.4583, false, true, 0, true,
            Pose.square(Direction.UP, new double[][]{{0, 28.499, -32.006, 16, 31.999, -16}},
                    new double[][]{{4.773, 6.715, -17.181, 11.137, 30.411, 1.160}})
                    .withSheet(new double[][]{{8, 31.9989, -24.0001, 0, 1, 0}}), Pose.HOUSED),
    /**
     * Beam is off for this and several later modes, so showsBeam returns false although the mode
     * still carries full geometry.
     */
    LOOKING(PanelFamily.SINGLE, "looking", Kind.REGULAR, 5, true, true, 0, false,
            Pose.blind(new double[][]{{-0.098, 12.511, -15.986, 15.924, 16.125, 0.033}},
                    new double[][]{{4.107, 2.079, -10.964, 10.471, 15.086, 4.923}})
                    .withSheet(new double[][]{{7.903, 15.9778, -7.9844, -0.0103, 0.9999, -0.0082}}), Pose.HOUSED),
    LOOKING_EXTEND(PanelFamily.SINGLE, "looking_extend", Kind.REGULAR, 5.1667, true, true, 0, false,
            Pose.blind(new double[][]{{0.076, 0.041, -16.358, 16.098, 16.079, -12.748}},
                    new double[][]{{4.107, 1.334, -13.475, 10.471, 15.436, 6.848}})
                    .withSheet(new double[][]{{8.0799, 8.0435, -16.1680, -0.0072, -0.0165, -0.9998}}), Pose.HOUSED),
    /**
     * The pose order is reversed from the modes above: powered is HOUSED and the geometry belongs
     * to the unpowered state, so getPose(false) returns the blind pose.
     */
    WAKE_UP(PanelFamily.SINGLE, "wake_up", Kind.REGULAR, 3.7917, true, true, 0,
            false, Pose.HOUSED, Pose.blind(new double[][]{{0.289, -0.026, -38.048, 16.289, 3.474, -22.043}},
                    new double[][]{{4.976, -1.251, -24.173, 11.334, 9.316, 3.535}}).withSheet(new double[][]{{8.2892, -0.0257, -30.0429, 0, -1, 0}})),
    WAKE_UP_FAIL(PanelFamily.SINGLE, "wake_up_fail", Kind.REGULAR, 3.5417, true, true, 0,
            false, Pose.HOUSED, Pose.blind(new double[][]{{-2.692, 0.570, -35.552, 13.432, 4.291, -32.988},
                    {-2.692, 0.991, -32.988, 13.432, 5.531, -30.423},
                    {-2.692, 2.845, -30.423, 13.432, 6.771, -27.859},
                    {-2.692, 4.086, -27.859, 13.432, 8.011, -25.294},
                    {-2.692, 5.229, -25.294, 13.432, 9.251, -22.730},
                    {-2.692, 5.438, -22.730, 13.432, 10.016, -20.165}},
                    new double[][]{{3.833, -0.894, -23.280, 12.493, 9.653, 3.594}})
                    .withOutline(new double[][]{{0, -2.692, 13.432, 0.570, -34.401, 0.841, -34.569, 2.640, -35.440, 3.051, -35.552,
                            5.227, -31.051, 10.016, -21.148, 8.216, -20.278, 7.806, -20.165, 6.309, -20.237, 5.438, -22.037,
                            0.991, -32.383}})
                    .withSheet(new double[][]{{5.3436, 6.3282, -28.2940, -0.0261, 0.8999, -0.4353}})),
    /**
     * Glitchy modes do not start unpowered, so toClipSeconds maps progress directly; progress 0.5
     * gives 0.5 × 3.2917 ≈ 1.646 seconds.
     */
    GLITCHY_1(PanelFamily.SINGLE, "glitchy1", Kind.REGULAR, 3.2917, false, true, 0,
            true, Pose.blind(new double[][]{{0.878, -0.389, -30.883, 18.086, 4.186, -13.651}},
                    new double[][]{{4.773, 0.461, -29.069, 11.377, 13.872, 3.423}}).withSheet(new double[][]{{9.5288, 0.3214, -22.3089, 0.0468, -0.9980, -0.0418}}), Pose.HOUSED),
    GLITCHY_2(PanelFamily.SINGLE, "glitchy2", Kind.REGULAR, 2.0417, false, true, 0,
            true, Pose.blind(new double[][]{{-3.473, 0.568, -34.791, 14.394, 4.610, -17.004}},
                    new double[][]{{3.285, 2.530, -32.836, 11.137, 14.224, 2.062}}).withSheet(new double[][]{{5.4053, 1.0360, -25.8938, -0.0552, -0.9985, 0.0033}}), Pose.HOUSED),
    GLITCHY_3(PanelFamily.SINGLE, "glitchy3", Kind.REGULAR, 2.9583, false, true, 0,
            false, Pose.blind(new double[][]{{2.120, -0.161, -29.831, 20.634, 3.610, -11.324}},
                    new double[][]{{4.773, 1.171, -27.522, 13.984, 14.016, 2.172}}).withSheet(new double[][]{{11.3902, 0.0201, -20.5860, 0.0135, -0.9999, -0.0087}}), Pose.HOUSED),
    /**
     * Passing null for the unpowered pose makes hasFixedPose true, so both states show this one
     * blind pose.
     */
    GAZE(PanelFamily.SINGLE, "gaze", Kind.ONE_SHOT, 5.875, false, true, 0, false,
            Pose.blind(new double[][]{{0, 12.5, -16.006, 16, 16, 0}},
                    new double[][]{{4.773, 2.687, -13.124, 11.137, 14.058, 1.912}})
                    .withSheet(new double[][]{{8, 16, -8, 0, 1, 0}}), null),
    /**
     * Both states resolve to the shared HOUSED pose, which has no plate or arms, so hasGeometry is
     * false whichever state is asked for.
     */
    PERCUSSIVE_MAINTENANCE(PanelFamily.SINGLE, "percussive_maintenance", Kind.ONE_SHOT, 2.7083, false, true, 0, false,
            Pose.HOUSED, null),
    /**
     * Loop modes pass LOOSE for both states: no geometry, isHoused false, and hasFixedPose true
     * since both references are the same instance.
     */
    DRUNK(PanelFamily.SINGLE, "drunk", Kind.LOOP, 3.25, false, true, 0, true,
            Pose.LOOSE, Pose.LOOSE),
    CARAMEL(PanelFamily.SINGLE, "caramel", Kind.LOOP, 1, false, true, 0, false,
            Pose.LOOSE, Pose.LOOSE),
    DANGLE(PanelFamily.SINGLE, "dangle", Kind.LOOP, 3.2917, false, true, 0, false,
            Pose.LOOSE, Pose.LOOSE),
    CRAZY(PanelFamily.SINGLE, "crazy", Kind.LOOP, 0.5417, false, true, 0, false,
            Pose.LOOSE, Pose.LOOSE),
    /**
     * Keys containing parentheses are matched by byKey with exact string equality, so a stored key
     * must match character for character.
     */
    STAIR_1(PanelFamily.SINGLE, "stair_(1_of_4)", Kind.REGULAR, 1.4583, true, true, 0, true,
            Pose.blind(new double[][]{{0, 0.077, -2.967, 16, 2.721, 0.251},
                    {0, 2.721, -3.800, 16, 5.364, 0.126},
                    {0, 5.364, -4.633, 16, 8.008, -1.486},
                    {0, 8.008, -5.466, 16, 10.651, -2.319},
                    {0, 10.651, -6.299, 16, 13.295, -2.811},
                    {0, 13.295, -6.943, 16, 15.938, -2.778}},
                    new double[][]{{4.773, 0.909, -3.740, 11.137, 15.963, 13.114}})
                    .withOutline(new double[][]{{0, 0, 16, 0.077, -2.134, 10.568, -5.440, 15.337, -6.943, 15.938, -5.035,
                            15.674, -3.379, 13.766, -2.778, 2.886, 0.126, 0.828, 0.251, 0.710, -0.105, 0.334, -1.298}})
                    .withSheet(new double[][]{{8, 7.7072, -4.5382, 0, -0.3005, -0.9538}}), Pose.HOUSED),
    STAIR_2(PanelFamily.SINGLE, "stair_(2_of_4)", Kind.REGULAR, 1.5, true, true, 0, true,
            Pose.blind(new double[][]{{0, 0, -11.013, 16, 2.639, -7.778},
                    {0, 2.639, -11.870, 16, 5.278, -7.920},
                    {0, 5.278, -12.727, 16, 7.918, -9.549},
                    {0, 7.918, -13.584, 16, 10.557, -10.406},
                    {0, 10.557, -14.441, 16, 13.196, -10.936},
                    {0, 13.196, -15.097, 16, 15.835, -10.919}},
                    new double[][]{{4.773, 1.475, -12.028, 11.137, 16.266, 8.800}})
                    .withOutline(new double[][]{{0, 0, 16, 0, -10.156, 1.902, -10.773, 15.218, -15.097, 15.835, -13.195,
                            15.585, -11.537, 13.683, -10.919, 2.829, -7.920, 0.772, -7.778, 0.651, -8.133, 0.265, -9.322}})
                    .withSheet(new double[][]{{8, 7.6089, -12.6265, 0, -0.3089, -0.9511}}), Pose.HOUSED),
    STAIR_3(PanelFamily.SINGLE, "stair_(3_of_4)", Kind.REGULAR, 1.5, true, true, 0, true,
            Pose.blind(new double[][]{{0, 0.077, -18.784, 16, 2.724, -15.584},
                    {0, 2.724, -19.593, 16, 5.372, -15.691},
                    {0, 5.372, -20.402, 16, 8.020, -17.285},
                    {0, 8.020, -21.211, 16, 10.667, -18.094},
                    {0, 10.667, -22.020, 16, 13.315, -18.549},
                    {0, 13.315, -22.651, 16, 15.963, -18.500}},
                    new double[][]{{4.773, 0.043, -19.641, 11.137, 16.480, 8.656}})
                    .withOutline(new double[][]{{0, 0, 16, 0.077, -17.975, 4.859, -19.436, 15.378, -22.651, 15.963, -20.738,
                            15.684, -19.084, 13.771, -18.500, 2.866, -15.691, 0.807, -15.584, 0.692, -15.941, 0.327, -17.137}})
                    .withSheet(new double[][]{{8, 7.7276, -20.3129, 0, -0.2922, -0.9564}}), Pose.HOUSED),
    STAIR_4(PanelFamily.SINGLE, "stair_(4_of_4)", Kind.REGULAR, 1.5, true, true, 0, true,
            Pose.blind(new double[][]{{0, 0.049, -26.961, 16, 2.691, -23.734},
                    {0, 2.691, -27.806, 16, 5.332, -23.868},
                    {0, 5.332, -28.651, 16, 7.974, -25.488},
                    {0, 7.974, -29.496, 16, 10.615, -26.333},
                    {0, 10.615, -30.341, 16, 13.257, -26.844},
                    {0, 13.257, -30.991, 16, 15.898, -26.819}},
                    new double[][]{{4.773, 1.973, -28.046, 11.137, 16.590, 4.671}})
                    .withOutline(new double[][]{{0, 0, 16, 0.049, -26.116, 15.289, -30.991, 15.898, -29.086, 15.641, -27.429,
                            13.736, -26.819, 2.868, -23.868, 0.811, -23.734, 0.691, -24.090, 0.310, -25.280}})
                    .withSheet(new double[][]{{8, 7.6691, -28.5531, 0, -0.3047, -0.9524}}), Pose.HOUSED),
    HIGH_CLOSE(PanelFamily.SINGLE, "high_close", Kind.REGULAR, 1.4583, false, true, 0, true,
            Pose.square(Direction.UP, new double[][]{{0, 20.499, -16.011, 16, 23.999, -0.005}},
                    new double[][]{{4.773, 2.960, -11.167, 11.137, 21.332, 1.972}})
                    .withSheet(new double[][]{{8, 23.9995, -8.0047, 0, 1, 0}}), Pose.HOUSED),
    /**
     * Travel of 1.5 is fractional; carriesEntities only tests for a value above zero, so any
     * positive travel enables it.
     */
    EXTEND_MID(PanelFamily.SINGLE, "extend_mid", Kind.REGULAR, 1.4583, true, true, 1.5, true,
            Pose.square(Direction.NORTH, new double[][]{{0, -0.007, -24.005, 16, 16, -20.494}},
                    new double[][]{{4.773, 3.034, -21.400, 11.137, 16.223, 4.286}})
                    .withSheet(new double[][]{{8, 8, -23.9993, 0, 0.0007, -1}}), Pose.HOUSED),

    /**
     * Tall modes use the TallPose instances, cannot choose a deploy direction, so
     * getEffectiveDirection always returns the default for them, and none of them shows a beam.
     */
    ANGLE_45(PanelFamily.TALL, "45_angle", Kind.REGULAR, 1.45833, true, false, 0, false,
            PanelAnimationMode.TallPose.RAMP, PanelAnimationMode.Pose.HOUSED),
    ANGLE_90(PanelFamily.TALL, "90_angle", Kind.REGULAR, 1.45833, true, false, 0, false, PanelAnimationMode.TallPose.SHELF, PanelAnimationMode.Pose.HOUSED),
    /**
     * Powered shows SHELF and unpowered shows RAMP, the same instances used by ANGLE_90 and
     * ANGLE_45, so any change to either pose reaches both modes that hold it.
     */
    ANGLE_45_TO_90(PanelFamily.TALL, "45_to_90", Kind.REGULAR, 0.875, true, false, 0, false, PanelAnimationMode.TallPose.SHELF, PanelAnimationMode.TallPose.RAMP);

    /**
     * Only REGULAR changes behaviour in toClipSeconds; LOOP and ONE_SHOT are both mapped straight
     * across there.
     */
    public enum Kind {
        REGULAR,
        LOOP,
        ONE_SHOT
    }

    /** Poses shared by the tall panel modes. */
    private static final class TallPose {
        /**
         * Built with angled, so hasSlantedPlate is true and plateFace is null. It is the only pose
         * here with a slanted plate centre, and together with SHELF the only poses carrying
         * screens and two sheet rows.
         */
        static final Pose RAMP = Pose.angled(new double[]{8, 20.5705, -11.381},
                new double[][]{{0, 7.489, -22.695, 16, 11.304, -20.647},
                        {0, 7.769, -20.647, 16, 13.351, -18.599},
                        {0, 9.110, -18.599, 16, 15.399, -16.551},
                        {0, 12.571, -16.551, 16, 17.446, -14.503},
                        {0, 14.618, -14.503, 16, 19.493, -12.455},
                        {0, 15.958, -12.455, 16, 21.540, -10.407},
                        {0, 18.712, -10.407, 16, 23.588, -8.359},
                        {0, 19.861, -8.359, 16, 25.635, -6.311},
                        {0, 22.807, -6.311, 16, 27.682, -4.263},
                        {0, 24.854, -4.263, 16, 29.729, -2.215},
                        {0, 26.901, -2.215, 16, 31.777, -0.167},
                        {0, 27.461, -0.167, 16, 31.880, 1.881}},
                new double[][]{{5, 1.439, -12.989, 11, 19.690, -6.331},
                        {5, 0.830, -6.331, 11, 12.958, 0.326},
                        {5, 2.732, 0.326, 11, 29.641, 6.984},
                        {5, 15.523, 6.984, 11, 30.928, 13.641}})
                .withOutline(new double[][]{{0, 0, 16, 7.489, -20.927, 7.751, -21.196, 8.635, -22.080, 9.257,
                        -22.695, 31.880, -0.063, 30.466, 1.351, 28.875, 1.881, 27.461, 0.466, 8.549, -19.159}})
                .withScreens(new int[][]{{0, 1, 0, 1}, {0, 1, -1, 1}, {0, 0, -1, 0}, {0, 0, -2, 0}},
                        new double[][]{{8, 14.206, -16.330}, {8, 25.517, -5.014}})
                .withSheet(new double[][]{{8, 14.9128, -17.0368, 0, 0.7072, -0.707},
                        {8, 26.2246, -5.7211, 0, 0.7072, -0.707}});
        /**
         * Square to UP, with four arm boxes, two screen cells and two sheet rows; it is one
         * instance reached from both ANGLE_90 and ANGLE_45_TO_90.
         */
        static final Pose SHELF = Pose.square(Direction.UP, new double[][]{{0, 28.5, -32, 16, 32, 0}},
                new double[][]{{5, 13.112, -17.852, 11, 31.505, -12.743},
                        {5, 9.990, -12.743, 11, 28.600, -7.635},
                        {5, 7.405, -7.635, 11, 30.147, -2.527},
                        {5, 9.395, -2.527, 11, 30.076, 2.582}})
                .withScreens(new int[][]{{0, 1, -1, 1}, {0, 1, -2, 0}},
                        new double[][]{{8, 31, -24}, {8, 31, -8}})
                .withSheet(new double[][]{{8, 32, -24, 0, 1, 0}, {8, 32, -8, 0, 1, 0}});
    }

    /**
     * Holds one state's geometry: plate boxes, arm boxes, an optional outline, sheet rows and
     * screen cells with their centres. Factories set the final fields and the with-methods fill
     * the mutable ones on the same instance, so all with-calls happen while the enum constants are
     * built. Getters hand out the stored arrays themselves rather than copies.
     */
    public static final class Pose {
        /**
         * Declared before HOUSED and LOOSE so it is already set when their constructor runs, since
         * static fields initialise in textual order. Placed below them, the shared poses would
         * keep null plate and arms and hasGeometry would throw.
         */
        private static final double[][] NO_BOXES = new double[0][];
        /** Shared poses that carry no geometry of their own. */
        public static final Pose HOUSED = new Pose(null, null, (double[][]) null, (double[][]) null, true);
        /**
         * Same as HOUSED except housed is false; the with-methods reject both, because each is
         * reached from many modes.
         */
        public static final Pose LOOSE = new Pose(null, null, (double[][]) null, (double[][]) null, false);

        /** The face the plate box is square to; null for poses whose plate is not square. */
        private final Direction plateFace;

        /** Centre of a slanted plate; null for all other poses. */
        private final double[] slantedPlateCenter;

        private final double[][] plate;

        /**
         * Starts as the empty array, so poses without withOutline report zero outline rows instead
         * of null; sheet defaults the same way.
         */
        private double[][] outline = NO_BOXES;

        /**
         * Filled together by withScreens; only the tall poses set them, and every other pose keeps
         * these empty arrays.
         */
        private int[][] screenCells = {};
        private double[][] screenCenters = {};
        /**
         * True only for HOUSED; every factory passes false.
         */
        private final boolean housed;

        private Pose(Direction plateFace, double[] slantedPlateCenter, double[][] plate, double[][] arms, boolean housed) {
            this.plateFace = plateFace;
            this.slantedPlateCenter = slantedPlateCenter;
            // Null plate or arms become the shared empty array, which lets HOUSED and LOOSE report
            // no geometry instead of failing in hasGeometry.
            this.plate = plate == null ? NO_BOXES : plate;
            this.arms = arms == null ? NO_BOXES : arms;
            this.housed = housed;
        }

        /**
         * The only factory that records a plate face; blind and angled leave it null.
         */
        public static Pose square(Direction plateFace, double[][] plate, double[][] arms) {
            return new Pose(plateFace, null, plate, arms, false);
        }

        public static Pose blind(double[][] plate, double[][] arms) {
            return new Pose(null, null, plate, arms, false);
        }

        public static Pose angled(double[] slantedPlateCenter, double[][] plate, double[][] arms) {
            return new Pose(null, slantedPlateCenter, plate, arms, false);
        }

        /**
         * Mutates this pose and returns it for chaining. If an enum constant called it on a shared
         * pose, the exception would surface as an initialisation error of the enum class.
         */
        public Pose withScreens(int[][] screenCells, double[][] screenCenters) {
            if (this == HOUSED || this == LOOSE) {
                throw new IllegalStateException("the shared poses carry no geometry to describe");
            }
            // Both arrays are kept by reference as given; TallPose.RAMP passes four cell rows and
            // two centre rows, so the two lengths need not match.
            this.screenCells = screenCells;
            this.screenCenters = screenCenters;
            return this;
        }

        public Pose withOutline(double[][] plateOutline) {
            if (this == HOUSED || this == LOOSE) {
                throw new IllegalStateException("the shared poses carry no geometry to describe");
            }
            outline = plateOutline;
            return this;
        }

        /**
         * Same guard as the other with-methods; the sheet field is declared further down, which
         * does not matter to an instance method.
         */
        public Pose withSheet(double[][] sheet) {
            if (this == HOUSED || this == LOOSE) {
                throw new IllegalStateException("the shared poses carry no geometry to describe");
            }
            this.sheet = sheet;
            return this;
        }

        /**
         * Arms are final and set only by the constructor, while sheet stays mutable so withSheet
         * can replace its empty default.
         */
        private final double[][] arms;
        private double[][] sheet = NO_BOXES;

        /**
         * Returns the internal array directly; writing into it changes what every later caller of
         * this pose sees, and for the tall poses every mode holding them.
         */
        public double[][] getSheet() {
            return sheet;
        }

        public double[][] getPlate() {
            return plate;
        }

        public double[][] getPlateOutline() {
            return outline;
        }

        public double[][] getArms() {
            return arms;
        }

        /**
         * Looks only at plate and arms; outline, sheets and screens do not count. False for HOUSED
         * and LOOSE, true for every pose built by a factory in this enum.
         */
        public boolean hasGeometry() {
            return plate.length > 0 || arms.length > 0;
        }

        public boolean isHoused() {
            return housed;
        }

        public Direction getPlateFace() {
            return plateFace;
        }

        public double[] getSlantedPlateCenter() {
            return slantedPlateCenter;
        }

        /**
         * True only for poses built with angled.
         */
        public boolean hasSlantedPlate() {
            return slantedPlateCenter != null;
        }

        public int[][] getScreenCells() {
            return screenCells;
        }

        public double[][] getScreenCenters() {
            return screenCenters;
        }
    }

    /**
     * Cached because values() returns a fresh copy on each call; the lookups below scan this array
     * in declaration order.
     */
    private static final PanelAnimationMode[] VALUES = values();

    private final PanelFamily family;
    private final String key;
    private final Kind kind;
    private final double lengthSeconds;
    /** Whether a regular clip plays from the unpowered state, so its progress runs in reverse. */
    private final boolean clipStartsUnpowered;
    /**
     * Read by supportsDeployDirection and getEffectiveDirection; true for every single-panel mode
     * and false for the tall ones.
     */
    private final boolean rollable;
    /**
     * Zero for most modes; a positive value both marks the mode as carrying entities and gives the
     * distance returned by getTravelBlocks.
     */
    private final double travelBlocks;
    private final boolean beam;

    private final Pose powered;
    private final Pose unpowered;

    /** A null unpowered pose falls back to the powered one. */
    PanelAnimationMode(PanelFamily family, String key, Kind kind, double lengthSeconds, boolean clipStartsUnpowered,
                       boolean rollable, double travelBlocks, boolean beam, Pose powered, Pose unpowered) {
        this.family = family;
        this.key = key;
        this.kind = kind;
        this.lengthSeconds = lengthSeconds;
        this.clipStartsUnpowered = clipStartsUnpowered;
        this.rollable = rollable;
        this.travelBlocks = travelBlocks;
        this.beam = beam;
        this.powered = powered;
        this.unpowered = unpowered == null ? powered : unpowered;
    }

    public PanelFamily getFamily() {
        return family;
    }

    public String getKey() {
        return key;
    }

    public Kind getKind() {
        return kind;
    }

    public double getLengthSeconds() {
        return lengthSeconds;
    }

    /**
     * True selects the powered pose; for modes built with null or the same pose twice, both
     * branches return one instance.
     */
    public Pose getPose(boolean extended) {
        return extended ? powered : unpowered;
    }

    /**
     * Reference comparison: true when the constructor received null or the same instance twice,
     * such as the loop modes with LOOSE or PERCUSSIVE_MAINTENANCE with HOUSED.
     */
    public boolean hasFixedPose() {
        return powered == unpowered;
    }

    public boolean carriesEntities() {
        return travelBlocks > 0;
    }

    public double getTravelBlocks() {
        return travelBlocks;
    }

    public boolean showsBeam() {
        return beam;
    }

    public boolean supportsDeployDirection() {
        return rollable;
    }

    /** Modes that cannot roll always use the default direction. */
    public PanelDeployDirection getEffectiveDirection(PanelDeployDirection direction) {
        // A null direction also falls back to the default, even for a mode that can roll.
        return rollable && direction != null ? direction : PanelDeployDirection.getDefault();
    }

    /**
     * Maps progress to clip time. Regular clips that start unpowered have their progress reversed;
     * loops and one-shots map straight across.
     */
    public double toClipSeconds(double progress, double lengthSeconds) {
        // The length comes from the parameter, not from this mode's field, so a caller may scale
        // to another duration; a loop at progress 0.4 with length 3.25 gives 1.3 seconds.
        if (kind != Kind.REGULAR) {
            return progress * lengthSeconds;
        }
        // EXTEND at progress 0 gives 1.4583 seconds, the clip's end, and at progress 1 gives 0;
        // SLAM at progress 0.5 gives about 0.729 seconds.
        return (clipStartsUnpowered ? 1.0 - progress : progress) * lengthSeconds;
    }

    public String getTranslationKey() {
        // Built from the mode key, so renaming a key changes both this translation key and what
        // byKey accepts.
        return "gui.portalmod_mod.panel_lunecast.animation." + key;
    }

    public String getDescriptionTranslationKey() {
        return getTranslationKey() + ".description";
    }

    public static PanelAnimationMode getDefault() {
        return SLAM;
    }

    /**
     * Linear scan in declaration order that returns the first exact key match; a null or unknown
     * key yields the fallback, which may itself be null.
     */
    public static PanelAnimationMode byKey(String key, PanelAnimationMode fallback) {
        for (PanelAnimationMode mode : VALUES) {
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        return fallback;
    }

    /** Out-of-range ordinals fall back to the default mode. */
    public static PanelAnimationMode byOrdinal(int ordinal) {
        // Ordinals follow declaration order, so inserting or reordering constants changes which
        // mode a stored number maps to; with the thirty constants here, both 30 and -1 give SLAM.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : getDefault();
    }

    /**
     * Keeps declaration order and returns an empty array when no constant belongs to the family,
     * for example when passed null.
     */
    public static PanelAnimationMode[] forFamily(PanelFamily family) {
        List<PanelAnimationMode> modes = new ArrayList<>(VALUES.length);
        for (PanelAnimationMode candidate : VALUES) {
            if (candidate.family == family) {
                modes.add(candidate);
            }
        }
        return modes.toArray(new PanelAnimationMode[0]);
    }
}
