// Stand-in for Minecraft 1.16.5's ItemUseContext (host, not rebuilt): only what this mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** A use of a held item on a block: who, which hand and stack, and where the ray hit. */
public class ItemUseContext {
	@Nullable
	private final PlayerEntity player;
	private final Hand hand;
	private final BlockRayTraceResult rayTraceResult;
	private final World world;
	private final ItemStack item;

	public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
		this(player.field_70170_p, player, hand, player.func_184586_b(hand), rayTraceResult);
	}

	protected ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack item, BlockRayTraceResult rayTraceResult) {
		this.player = player;
		this.hand = hand;
		this.rayTraceResult = rayTraceResult;
		this.item = item;
		this.world = world;
	}

	/** The ray trace the use came from. */
	protected final BlockRayTraceResult func_242401_i() {
		return this.rayTraceResult;
	}

	public BlockPos func_195995_a() {
		return this.rayTraceResult.func_216350_a();
	}

	public Direction func_196000_l() {
		return this.rayTraceResult.func_216354_b();
	}

	public Vector3d func_221532_j() {
		return this.rayTraceResult.func_216347_e();
	}

	public ItemStack func_195996_i() {
		return this.item;
	}

	@Nullable
	public PlayerEntity func_195999_j() {
		return this.player;
	}

	public Hand func_221531_n() {
		return this.hand;
	}

	public World func_195991_k() {
		return this.world;
	}

	/** getPlacementHorizontalFacing: the way the player faces, north without a player. */
	public Direction func_195992_f() {
		return this.player == null ? Direction.NORTH : this.player.func_174811_aO();
	}
}
