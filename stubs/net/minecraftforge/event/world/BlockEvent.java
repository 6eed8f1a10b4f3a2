// Stand-in for Forge 36's BlockEvent (host, not rebuilt): only what this mod calls.
package net.minecraftforge.event.world;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
	private final IWorld world;
	private final BlockPos pos;
	private final BlockState state;

	public BlockEvent(IWorld world, BlockPos pos, BlockState state) {
		this.world = world;
		this.pos = pos;
		this.state = state;
	}

	public IWorld getWorld() {
		return world;
	}

	public BlockPos getPos() {
		return pos;
	}

	public BlockState getState() {
		return state;
	}

	/** Posted on the server before a player breaks a block; cancelling keeps the block. */
	public static class BreakEvent extends BlockEvent {
		private final PlayerEntity player;

		public BreakEvent(IWorld world, BlockPos pos, BlockState state, PlayerEntity player) {
			super(world, pos, state);
			this.player = player;
		}

		@Override
		public boolean isCancelable() {
			return true;
		}

		public PlayerEntity getPlayer() {
			return player;
		}
	}

	/** Posted when an entity places a block (state is the placed one); cancelling undoes the placement. */
	public static class EntityPlaceEvent extends BlockEvent {
		@Nullable
		private final Entity entity;

		public EntityPlaceEvent(IWorld world, BlockPos pos, BlockState state, @Nullable Entity entity) {
			super(world, pos, state);
			this.entity = entity;
		}

		@Override
		public boolean isCancelable() {
			return true;
		}

		@Nullable
		public Entity getEntity() {
			return entity;
		}
	}
}
