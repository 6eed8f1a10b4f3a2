// Stand-in for Minecraft 1.16.5's TileEntityType (host, not rebuilt): only what this mod calls.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.block.Block;

/**
 * A kind of tile entity: which blocks may carry it, and its factory (the blocks make their tile
 * entities themselves; a tile entity loaded from a save is made by its type).
 */
public class TileEntityType<T extends net.minecraft.tileentity.TileEntity> extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.tileentity.TileEntityType<?>> {
	private final Supplier<? extends T> factory;
	private final Set<Block> validBlocks;

	private TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks) {
		this.factory = factory;
		this.validBlocks = validBlocks;
	}

	/** create: a new tile entity of this type, not yet in a world. */
	public T func_200968_a() {
		return factory.get();
	}

	/** isValidBlock: whether the block may carry this tile entity. */
	public boolean func_223045_a(Block block) {
		return validBlocks.contains(block);
	}

	public static final class Builder<T extends net.minecraft.tileentity.TileEntity> {
		private final Supplier<? extends T> factory;
		private final Set<Block> blocks;

		private Builder(Supplier<? extends T> factory, Set<Block> blocks) {
			this.factory = factory;
			this.blocks = blocks;
		}

		/** create: a builder for tile entities made by the factory, carried by the given blocks. */
		public static <T extends net.minecraft.tileentity.TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... blocks) {
			return new Builder<>(factory, Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(blocks))));
		}

		/** build: the data-fixer type is not used here (the mod passes null). */
		public TileEntityType<T> func_206865_a(Object dataFixerType) {
			return new TileEntityType<>(factory, blocks);
		}
	}
}
