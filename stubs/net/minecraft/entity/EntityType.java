// Stand-in for Minecraft 1.16.5's EntityType (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

public class EntityType<T extends net.minecraft.entity.Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<net.minecraft.entity.EntityType<?>> {

	public static class Builder<T extends net.minecraft.entity.Entity> {
	}

	public interface IFactory<T extends net.minecraft.entity.Entity> {
	}
}
