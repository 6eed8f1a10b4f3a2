// Stand-in for Minecraft 1.16.5's BlockItemUseContext (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/**
 * Placing a block: the block goes into the clicked block when that one is replaceable, otherwise
 * next to it on the clicked face.
 */
public class BlockItemUseContext extends ItemUseContext {
	private final BlockPos offsetPos;
	protected boolean field_196013_a = true;

	public BlockItemUseContext(ItemUseContext context) {
		this(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(), context.func_242401_i());
	}

	protected BlockItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockRayTraceResult rayTraceResult) {
		super(world, player, hand, stack, rayTraceResult);
		this.offsetPos = rayTraceResult.func_216350_a().func_177972_a(rayTraceResult.func_216354_b());
		// While this is asked the context still points at the offset position.
		this.field_196013_a = false;
		this.field_196013_a = world.func_180495_p(rayTraceResult.func_216350_a()).func_196953_a(this);
	}

	/** A context for placing at another position, as if that block's given face had been clicked. */
	public static BlockItemUseContext func_221536_a(BlockItemUseContext context, BlockPos pos, Direction face) {
		Vector3d hit = new Vector3d(pos.func_177958_n() + 0.5D + face.func_82601_c() * 0.5D, pos.func_177956_o() + 0.5D + face.func_96559_d() * 0.5D,
				pos.func_177952_p() + 0.5D + face.func_82599_e() * 0.5D);
		return new BlockItemUseContext(context.func_195991_k(), context.func_195999_j(), context.func_221531_n(), context.func_195996_i(),
				new BlockRayTraceResult(hit, face, pos, false));
	}

	@Override
	public BlockPos func_195995_a() {
		return this.field_196013_a ? super.func_195995_a() : this.offsetPos;
	}

	/** canPlace: the target block can be replaced. */
	public boolean func_196011_b() {
		return this.field_196013_a || this.func_195991_k().func_180495_p(this.func_195995_a()).func_196953_a(this);
	}

	/** replacingClickedOnBlock */
	public boolean func_196012_c() {
		return this.field_196013_a;
	}

	/** getNearestLookingDirection: the direction the player looks most along (the clicked face plays no part). */
	public Direction func_196010_d() {
		return facingDirections(this.func_195999_j())[0];
	}

	/** The six directions ordered by how closely they follow the look (the opposites come last, reversed). */
	private static Direction[] facingDirections(@Nullable PlayerEntity player) {
		Direction[] directions = Direction.values().clone();
		if (player == null) {
			return new Direction[] { Direction.DOWN, Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP };
		}
		Vector3d look = player.func_70676_i(1.0F);
		Arrays.sort(directions, Comparator.comparingDouble(
				(Direction d) -> -(d.func_82601_c() * look.field_72450_a + d.func_96559_d() * look.field_72448_b + d.func_82599_e() * look.field_72449_c)));
		return directions;
	}
}
