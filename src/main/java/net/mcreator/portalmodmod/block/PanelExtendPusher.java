package net.mcreator.portalmodmod.block;

import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Physical pushing for the extending panel animations: entities in the path of
 * the travelling blade are moved along the panel's facing.
 */
public final class PanelExtendPusher {

	private PanelExtendPusher() {}

	/** Only panels facing up carry entities while retracting. */
	private static boolean lowers(BlockState state) {
		return state.func_177229_b(AnimatedPanelBlock.FACING) == Direction.UP;
	}

	public static double lengthTicks(PanelAnimationMode mode) {
		// At 20 ticks a second, a 1.5 second mode lasts 30 ticks.
		return mode.getLengthSeconds() * 20.0;
	}

	/**
	 * Normalised blade travel per mode, sampled evenly across the animation;
	 * 0 is housed and 1 is fully extended.
	 */
	private static final double[] EXTEND_TRAVEL = { 0.0000, 0.0172, 0.0344, 0.0512, 0.0696, 0.0921, 0.1223, 0.1457,
			0.1833, 0.2455, 0.3391, 0.4689, 0.6218, 0.7587, 0.8546, 0.9188, 0.9603, 0.9862, 1.0000, 1.0000, 1.0000,
			1.0000, 1.0000, 1.0000, 1.0000 };

	/**
	 * Each table has 25 samples, or 24 intervals. All start at 0 and end at 1.
	 */
	private static final double[] EXTEND_MID_TRAVEL = { 0.0000, 0.0027, 0.0049, 0.0117, 0.0200, 0.0364, 0.0722, 0.1158,
			0.1794, 0.2675, 0.3771, 0.4921, 0.5890, 0.6682, 0.7435, 0.8321, 0.9201, 0.9748, 1.0000, 1.0000, 1.0000,
			1.0000, 1.0000, 1.0000, 1.0000 };

	private static final double[] EXTEND_2_TRAVEL = { 0.0000, 0.0068, 0.0175, 0.0395, 0.0662, 0.1018, 0.1465, 0.2007,
			0.2668, 0.3473, 0.4450, 0.5649, 0.6797, 0.7669, 0.8349, 0.8906, 0.9369, 0.9756, 0.9884, 0.9940, 0.9972,
			0.9986, 0.9990, 0.9995, 1.0000 };

	private static double[] tableFor(PanelAnimationMode mode) {
		if (mode == PanelAnimationMode.EXTEND_2) {
			return EXTEND_2_TRAVEL;
		}
		return mode == PanelAnimationMode.EXTEND_MID ? EXTEND_MID_TRAVEL : EXTEND_TRAVEL;
	}

	/** Linearly interpolates the mode's travel table at {@code progress}, clamped to 0..1. */
	public static double travel(PanelAnimationMode mode, double progress) {
		double[] table = tableFor(mode);
		// Progress 0.52 gives position 12.48, which for EXTEND_TRAVEL is 0.6218 + 0.1369 * 0.48 ≈
		// 0.6875.
		double position = MathHelper.func_151237_a(progress, 0, 1) * (table.length - 1);
		int sample = (int) position;
		// Progress 1 gives position 24, where sample + 1 would run past the table.
		if (sample >= table.length - 1) {
			return table[table.length - 1];
		}
		return table[sample] + (table[sample + 1] - table[sample]) * (position - sample);
	}

	/**
	 * Pushes entities caught by the blade as it travels from progress
	 * {@code from} to {@code to}. Retracting only pushes for panels facing up;
	 * entities with an IGNORE push reaction are skipped.
	 */
	public static void carry(World world, BlockPos pos, BlockState state, PanelAnimationMode mode,
			PanelDeployDirection direction, double from, double to) {
		// Negative while retracting. It is zero once the table has flattened at 1.0, so a finished
		// blade pushes nothing.
		double blocks = travel(mode, to) - travel(mode, from);
		double movement = blocks * mode.getTravelBlocks();
		if (movement == 0) {
			return;
		}
		if (movement < 0 && !lowers(state)) {
			return;
		}
		Direction facing = state.func_177229_b(AnimatedPanelBlock.FACING);
		Vector3d motion = new Vector3d(facing.func_82601_c() * movement, facing.func_96559_d() * movement,
				facing.func_82599_e() * movement);

		boolean moving = movement > 0;
		// The shape is taken at the more extended end of the step: 'to' while extending, 'from'
		// while retracting.
		VoxelShape shape = AnimatedPanelBlock.travellingShape(state, mode, direction, travel(mode, moving ? to : from));
		if (shape.func_197766_b()) {
			return;
		}
		// Sweep each box of the shape along the motion and collect their union
		Vector3d reach = moving ? motion : motion.func_216371_e();
		List<AxisAlignedBB> boxes = shape.func_197756_d();
		AxisAlignedBB swept = null;
		for (int i = 0; i < boxes.size(); i++) {
			AxisAlignedBB box = boxes.get(i).func_186670_a(pos).func_216361_a(reach);
			// The list is reused to hold the moved and grown boxes read by the per-entity test
			// below.
			boxes.set(i, box);
			swept = swept == null ? box : swept.func_111270_a(box);
		}
		if (swept == null) {
			return;
		}
		// The union is only a coarse query. Entities in its gaps are skipped by the per-box test,
		// and the break moves each entity at most once.
		for (Entity entity : world.func_72839_b(null, swept)) {
			if (entity.func_184192_z() == PushReaction.IGNORE) {
				continue;
			}
			for (AxisAlignedBB box : boxes) {
				if (entity.func_174813_aQ().func_72326_a(box)) {
					entity.func_213315_a(MoverType.PISTON, motion);
					break;
				}
			}
		}
	}
}
