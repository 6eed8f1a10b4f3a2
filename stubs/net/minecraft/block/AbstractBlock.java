// Stand-in for Minecraft 1.16.5's AbstractBlock (host, not rebuilt): only what this mod calls.
package net.minecraft.block;

public abstract class AbstractBlock extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.block.Block> {

	public static class Properties {
	}

	public abstract static class AbstractBlockState extends net.minecraft.state.StateHolder<net.minecraft.block.Block, net.minecraft.block.BlockState> {
	}

	public static enum OffsetType {
		;
	}

	public interface IPositionPredicate {
	}
}
