// Stand-in for Forge 36's PlayerInteractEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * A player's click, posted on the Forge bus on each side where the game handles it. When a
 * cancelable one is cancelled, the host ends the action with getCancellationResult().
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final Hand hand;
	private final BlockPos pos;
	@Nullable
	private final Direction face;
	private ActionResultType cancellationResult = ActionResultType.PASS;

	public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, @Nullable Direction face) {
		super(player);
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public Hand getHand() {
		return hand;
	}

	/** The stack in the hand used. */
	public ItemStack getItemStack() {
		return getPlayer().func_184586_b(hand);
	}

	/** The clicked block, or the player's position when no block is involved. */
	public BlockPos getPos() {
		return pos;
	}

	@Nullable
	public Direction getFace() {
		return face;
	}

	public World getWorld() {
		return getPlayer().field_70170_p;
	}

	public ActionResultType getCancellationResult() {
		return cancellationResult;
	}

	public void setCancellationResult(ActionResultType result) {
		cancellationResult = result;
	}

	/** Right click on a block; useBlock / useItem DENY skip onBlockActivated / the item's use. */
	public static class RightClickBlock extends PlayerInteractEvent {
		private final BlockRayTraceResult hitVec;
		private Result useBlock = Result.DEFAULT;
		private Result useItem = Result.DEFAULT;

		public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hitVec) {
			super(player, hand, pos, hitVec.func_216354_b());
			this.hitVec = hitVec;
		}

		@Override
		public boolean isCancelable() {
			return true;
		}

		public BlockRayTraceResult getHitVec() {
			return hitVec;
		}

		public Result getUseBlock() {
			return useBlock;
		}

		public void setUseBlock(Result value) {
			useBlock = value;
		}

		public Result getUseItem() {
			return useItem;
		}

		public void setUseItem(Result value) {
			useItem = value;
		}
	}

	/** Right click with an item, not aimed at a block. */
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(PlayerEntity player, Hand hand) {
			super(player, hand, player.func_233580_cy_(), null);
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}

	/** Left click on a block (start of breaking); always the main hand. */
	public static class LeftClickBlock extends PlayerInteractEvent {
		public LeftClickBlock(PlayerEntity player, BlockPos pos, Direction face) {
			super(player, Hand.MAIN_HAND, pos, face);
		}

		@Override
		public boolean isCancelable() {
			return true;
		}

		/** The stand-in's left click only asks whether the event was cancelled, so this is not kept. */
		public void setUseBlock(Result value) {
		}

		/** The stand-in's left click only asks whether the event was cancelled, so this is not kept. */
		public void setUseItem(Result value) {
		}
	}

	/** Left click at nothing, posted on the client only; not cancelable. */
	public static class LeftClickEmpty extends PlayerInteractEvent {
		public LeftClickEmpty(PlayerEntity player) {
			super(player, Hand.MAIN_HAND, player.func_233580_cy_(), null);
		}
	}
}
