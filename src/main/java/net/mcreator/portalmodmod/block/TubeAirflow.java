package net.mcreator.portalmodmod.block;

import net.minecraft.util.math.vector.Vector3d;

// Airflow of a tube mouth: a linear falloff from full strength at the mouth to zero at the reach.
public final class TubeAirflow {

    // Reach and strength of the intake (pull) and the exhaust (push).
    public static final double PULL_REACH = 6.0;
    public static final double PUSH_REACH = 4.0;
    public static final double PULL_STRENGTH = 0.09;
    public static final double PUSH_STRENGTH = 0.19;

    // Drag on the exhaust against the speed already along the push direction.
    public static final double PUSH_DRAG = 0.10;

    private TubeAirflow() {
    }

    public static double reachOf(boolean intake) {
        return intake ? PULL_REACH : PUSH_REACH;
    }

    // 1 at the mouth, 0 at the reach, linear.
    public static double shapeAt(boolean intake, double along) {
        return shapeAt(along, reachOf(intake));
    }

    // A non-positive reach gives no flow.
    public static double shapeAt(double along, double reach) {
        if (reach <= 0.0) {
            return 0.0;
        }
        // Negative along clamps to full strength, and anything past the reach gives 0. An intake
        // at along 3 gives 1 - 3/6 = 0.5.
        return 1.0 - Math.min(1.0, Math.max(0.0, along) / reach);
    }

    // The pull on a point: against `fromMouth`, strongest at the mouth, zero at the reach.
    public static Vector3d pull(Vector3d fromMouth, double along) {
        return pull(fromMouth, along, PULL_REACH);
    }

    public static Vector3d pull(Vector3d fromMouth, double along, double reach) {
        double falloff = PULL_STRENGTH * shapeAt(along, reach);
        // The 0.001 floor avoids division by zero at the mouth. Otherwise the result has length
        // falloff: fromMouth (0,0,3) with along 3 gives (0,0,-0.045).
        double distance = Math.max(fromMouth.func_72433_c(), 0.001);
        return fromMouth.func_186678_a(-falloff / distance);
    }

    // The push along `ahead`: falls off with distance and is damped by the speed already along it.
    public static Vector3d push(Vector3d ahead, double alongAhead, double speedAlong) {
        return push(ahead, alongAhead, speedAlong, PUSH_REACH);
    }

    public static Vector3d push(Vector3d ahead, double alongAhead, double speedAlong, double reach) {
        // ahead is not normalized, so its length scales the push. The factor turns negative once
        // PUSH_DRAG times speedAlong exceeds the shaped strength. At shape 0.5 and speedAlong 0.5
        // it is 0.095 - 0.05 = 0.045.
        return ahead.func_186678_a(PUSH_STRENGTH * shapeAt(alongAhead, reach) - PUSH_DRAG * speedAlong);
    }
}
