// Stand-in for Minecraft 1.16.5's TileEntityType (host, not rebuilt): only what this mod calls.
package net.minecraft.tileentity;

public class TileEntityType<T extends net.minecraft.tileentity.TileEntity> extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.tileentity.TileEntityType<?>> {

	public static final class Builder<T extends net.minecraft.tileentity.TileEntity> {
	}
}
