// Stand-in for Minecraft 1.16.5's BlockStateProperties (host, not rebuilt): only what this mod calls.
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;

/** The shared properties the game's blocks (and this mod's) are built from. */
public class BlockStateProperties {
	/** INVERTED */
	public static final BooleanProperty field_208188_o = BooleanProperty.func_177716_a("inverted");
	/** POWERED */
	public static final BooleanProperty field_208194_u = BooleanProperty.func_177716_a("powered");
	/** WATERLOGGED */
	public static final BooleanProperty field_208198_y = BooleanProperty.func_177716_a("waterlogged");
	/** AXIS: x, y, z */
	public static final EnumProperty<Direction.Axis> field_208148_A = EnumProperty.func_177709_a("axis", Direction.Axis.class);
	/** HORIZONTAL_AXIS: x, z */
	public static final EnumProperty<Direction.Axis> field_208199_z = new HorizontalAxisProperty();
	/** UP */
	public static final BooleanProperty field_208149_B = BooleanProperty.func_177716_a("up");
	/** DOWN */
	public static final BooleanProperty field_208150_C = BooleanProperty.func_177716_a("down");
	/** NORTH */
	public static final BooleanProperty field_208151_D = BooleanProperty.func_177716_a("north");
	/** EAST */
	public static final BooleanProperty field_208152_E = BooleanProperty.func_177716_a("east");
	/** SOUTH */
	public static final BooleanProperty field_208153_F = BooleanProperty.func_177716_a("south");
	/** WEST */
	public static final BooleanProperty field_208154_G = BooleanProperty.func_177716_a("west");
	/** FACING: all six directions, in the enum's order */
	public static final DirectionProperty field_208155_H = DirectionProperty.func_196962_a("facing", Direction.values());
	/** HORIZONTAL_FACING: the four horizontal directions (the same property as HorizontalBlock's). */
	public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.func_196962_a("facing",
			Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	/** FACE: floor, wall, ceiling */
	public static final EnumProperty<AttachFace> field_208158_K = EnumProperty.func_177709_a("face", AttachFace.class);

	private static final class HorizontalAxisProperty extends EnumProperty<Direction.Axis> {
		HorizontalAxisProperty() {
			super("axis", Direction.Axis.class, java.util.Arrays.asList(Direction.Axis.X, Direction.Axis.Z));
		}
	}
}
