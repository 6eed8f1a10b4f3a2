// Stand-in for Forge 36's ForgeRegistries (host, not rebuilt): only what this mod calls.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleType;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = make("block", Block.class, "air");
	public static final IForgeRegistry<Item> ITEMS = make("item", Item.class, "air");
	public static final IForgeRegistry<EntityType<?>> ENTITIES = make("entity_type", ForgeRegistries.<EntityType<?>>type(EntityType.class), "pig");
	public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = make("block_entity_type", ForgeRegistries.<TileEntityType<?>>type(TileEntityType.class), null);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event", SoundEvent.class, null);
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type", ForgeRegistries.<ParticleType<?>>type(ParticleType.class), null);

	private ForgeRegistries() {
	}

	/**
	 * Each registry starts empty here, so air or pig resolves only once it is registered. Forge's
	 * registries already hold every vanilla entry.
	 */
	private static <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> make(String name, Class<V> type, String defaultKey) {
		return new ForgeRegistry<>(new ResourceLocation("minecraft", name), type,
				defaultKey == null ? null : new ResourceLocation("minecraft", defaultKey));
	}

	@SuppressWarnings("unchecked")
	private static <V> Class<V> type(Class<?> raw) {
		return (Class<V>) raw;
	}
}
