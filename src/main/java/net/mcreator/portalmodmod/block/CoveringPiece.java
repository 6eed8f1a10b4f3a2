package net.mcreator.portalmodmod.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.IBooleanFunction;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.EmptyBlockReader;

/**
 * One piece shape of the coverings, with its block-name suffix and the lunecast block whose shape defines it.
 */
public enum CoveringPiece {
	/**
	 * Suppliers defer reading the registered blocks until a shape is first needed.
	 */
	FULL("", () -> PortalmodModModBlocks.LUNECAST_COVERING.get()),
	HALF("_half", () -> PortalmodModModBlocks.LUNECAST_COVERING_HALF.get()),
	HALF_2("_half_2", () -> PortalmodModModBlocks.LUNECAST_COVERING_HALF_2.get()),
	HALF_3("_half_3", () -> PortalmodModModBlocks.LUNECAST_COVERING_HALF_3.get()),
	HALF_4("_half_4", () -> PortalmodModModBlocks.LUNECAST_COVERING_HALF_4.get()),
	CORNER("_corner", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER.get()),
	CORNER_2("_corner_2", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER_2.get()),
	CORNER_3("_corner_3", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER_3.get()),
	CORNER_4("_corner_4", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER_4.get()),
	CORNER_5("_corner_5", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER_5.get()),
	CORNER_6("_corner_6", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER_6.get()),
	CORNER_7("_corner_7", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER_7.get()),
	CORNER_8("_corner_8", () -> PortalmodModModBlocks.LUNECAST_COVERING_CORNER_8.get()),
	CHECKERED("_checkered", () -> PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED.get()),
	CHECKERED_2("_checkered_2", () -> PortalmodModModBlocks.LUNECAST_COVERING_CHECKERED_2.get());

	/**
	 * The order decides byQuadrants: the first piece whose mask matches wins.
	 */
	public static final CoveringPiece[] VALUES = values();

	private final String suffix;
	private final Supplier<Block> lunecast;
	/**
	 * Lazily filled per-facing caches. A racing fill recomputes identical values and publishes a
	 * complete array.
	 */
	private volatile VoxelShape[] shapes;
	private volatile VoxelShape[] supportShapes;
	private volatile int[] quadrants;

	CoveringPiece(String suffix, Supplier<Block> lunecast) {
		this.suffix = suffix;
		this.lunecast = lunecast;
	}

	/**
	 * The block-name suffix, appended to a family's prefix.
	 */
	public String getSuffix() {
		return this.suffix;
	}

	/**
	 * The quadrants of the face this piece covers, as a bitmask of {@code 1 << quadrant}.
	 */
	public int getQuadrants(Direction facing) {
		int[] cached = this.quadrants;
		if (cached == null) {
			cached = new int[Direction.values().length];
			for (Direction direction : Direction.values()) {
				// A quadrant counts as covered whenever the support shape overlaps its cell.
				VoxelShape shape = getPortalSupportShape(direction);
				int mask = 0;
				for (int quadrant = 0; quadrant < 4; quadrant++) {
					if (VoxelShapes.func_197879_c(shape, FaceQuadrants.quadrantShape(direction, quadrant),
							IBooleanFunction.field_223238_i_))
						mask |= 1 << quadrant;
				}
				cached[direction.ordinal()] = mask;
			}
			this.quadrants = cached;
		}
		return cached[facing.ordinal()];
	}

	/**
	 * The piece covering exactly the given quadrant set, or {@code null} for the empty set or when no piece matches.
	 */
	@Nullable
	public static CoveringPiece byQuadrants(Direction facing, int quadrants) {
		// An empty mask means nothing remains, so no piece matches.
		if (quadrants == 0)
			return null;
		for (CoveringPiece variant : VALUES) {
			if (variant.getQuadrants(facing) == quadrants)
				return variant;
		}
		return null;
	}

	/**
	 * The outline shape of this piece's lunecast block for the given facing.
	 */
	public VoxelShape getShape(Direction facing) {
		VoxelShape[] cached = this.shapes;
		if (cached == null) {
			cached = new VoxelShape[Direction.values().length];
			// Every family shares the lunecast shapes. The shape is taken at the origin of an
			// empty world with an empty context, so it must not depend on neighbours.
			Block block = this.lunecast.get();
			for (Direction direction : Direction.values()) {
				BlockState state = block.func_176223_P().func_206870_a(DirectionalBlock.field_176387_N, direction);
				cached[direction.ordinal()] = block.func_220053_a(state, EmptyBlockReader.INSTANCE, BlockPos.field_177992_a,
						ISelectionContext.func_216377_a());
			}
			this.shapes = cached;
		}
		return cached[facing.ordinal()];
	}

	/**
	 * The piece's shape extended through the whole cell along the facing axis, used to work out its quadrants.
	 */
	public VoxelShape getPortalSupportShape(Direction facing) {
		VoxelShape[] cached = this.supportShapes;
		if (cached == null) {
			cached = new VoxelShape[Direction.values().length];
			for (Direction direction : Direction.values()) {
				// The first call here also fills the outline cache through getShape.
				cached[direction.ordinal()] = FaceQuadrants.throughCell(getShape(direction),
						direction.func_176740_k());
			}
			this.supportShapes = cached;
		}
		return cached[facing.ordinal()];
	}
}
