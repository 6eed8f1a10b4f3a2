// Stand-in for the extended mod (portalmod)'s FaithPlateParabola (host, not rebuilt): only what this mod calls.
package net.portalmod.common.sorted.faithplate;

import net.minecraft.util.math.vector.Vector3d;
import net.portalmod.core.math.Vec3;

/**
 * The arc of a faith plate throw from the origin to a target offset, peaking height above the start.
 * Over the horizontal distance x travelled towards the target the arc is y = a·x² + b·x: it starts at
 * 0, peaks at height at the middle point x = -b / 2a, and passes through the target (horizontal
 * distance d, rise dy). An apex below the target's rise is taken as the rise (the throw then peaks
 * at the target). The launch is worked out for a body falling under GRAVITY blocks per tick² without
 * drag: vertical speed √(2·g·height), horizontal speed middle point / time to the apex.
 */
public class FaithPlateParabola {
	/** Gravity of living entities, blocks per tick². */
	public static final double GRAVITY = 0.08;
	/** Horizontal distances below this count as straight up. */
	private static final double VERTICAL_EPSILON = 1.0E-4;
	/** The lowest apex worked with. */
	private static final double MIN_HEIGHT = 0.01;

	private final Vector3d target;
	private double height;

	private double a;
	private double b;
	private double angle;
	private double velocity;
	private double rotation;
	private double middlePoint;
	private double componentX;
	private double componentZ;
	private boolean vertical;

	public FaithPlateParabola(Vector3d target, double height) {
		this.target = target;
		this.height = height;
		compute();
	}

	private void compute() {
		double dx = target.field_72450_a;
		double dy = target.field_72448_b;
		double dz = target.field_72449_c;
		double distance = Math.sqrt(dx * dx + dz * dz);
		double apex = Math.max(Math.max(height, dy), MIN_HEIGHT);
		double up = Math.sqrt(2.0 * GRAVITY * apex);

		vertical = distance < VERTICAL_EPSILON;
		rotation = Math.atan2(dz, dx);
		if (vertical) {
			a = 0;
			b = 0;
			middlePoint = 0;
			componentX = 0;
			componentZ = 0;
			angle = Math.PI / 2;
			velocity = up;
			return;
		}
		componentX = dx / distance;
		componentZ = dz / distance;
		// through (0, 0) with apex height "apex", and through (distance, dy)
		b = 2.0 * apex / distance * (1.0 + Math.sqrt(Math.max(0.0, 1.0 - dy / apex)));
		a = -b * b / (4.0 * apex);
		middlePoint = -b / (2.0 * a);
		double ticksToApex = up / GRAVITY;
		double across = middlePoint / ticksToApex;
		angle = Math.atan2(up, across);
		velocity = Math.sqrt(up * up + across * across);
	}

	public double getA() {
		return a;
	}

	public double getB() {
		return b;
	}

	/** Elevation of the launch, radians above the horizontal. */
	public double getAngle() {
		return angle;
	}

	/** Launch speed, blocks per tick. */
	public double getVelocity() {
		return velocity;
	}

	/** Heading of the launch in the horizontal plane: atan2(z, x) of the target offset, radians. */
	public double getRotation() {
		return rotation;
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
		compute();
	}

	/** Horizontal distance from the start to the apex. */
	public double getMiddlePoint() {
		return middlePoint;
	}

	/** The target in the arc's plane: x the horizontal distance, y the rise. */
	public Vec3 getProjectedTarget() {
		return new Vec3(Math.sqrt(target.field_72450_a * target.field_72450_a + target.field_72449_c * target.field_72449_c),
				target.field_72448_b, 0.0);
	}

	/** Whether the target lies straight above or below the start. */
	public boolean isVertical() {
		return vertical;
	}

	/** The x part of the unit horizontal direction to the target. */
	public double getComponentX() {
		return componentX;
	}

	/** The z part of the unit horizontal direction to the target. */
	public double getComponentZ() {
		return componentZ;
	}
}
