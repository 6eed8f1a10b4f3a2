// Stand-in for Minecraft 1.16.5's EntityType (host, not rebuilt): only what this mod calls.
package net.minecraft.entity;

import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>> {
	/** minecraft:item */
	public static final EntityType<ItemEntity> field_200765_E = Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC)
			.func_220321_a(0.25F, 0.25F).setTrackingRange(6).setUpdateInterval(20).func_206830_a("item");
	/** minecraft:player: built by the host, never by its type. */
	public static final EntityType<PlayerEntity> field_200729_aH = Builder.<PlayerEntity>func_220319_a(EntityClassification.MISC)
			.func_200705_b().func_220321_a(0.6F, 1.8F).setTrackingRange(32).setUpdateInterval(2).func_206830_a("player");

	@Nullable
	private final IFactory<T> factory;
	private final EntitySize size;
	@Nullable
	private String translationKey;

	public EntityType(@Nullable IFactory<T> factory, EntitySize size) {
		this.factory = factory;
		this.size = size;
	}

	/** Host side: registers the vanilla entity types under their minecraft: ids. */
	public static void registerAll(IForgeRegistry<EntityType<?>> registry) {
		if (field_200765_E.getRegistryName() == null)
			field_200765_E.setRegistryName(new ResourceLocation("minecraft", "item"));
		if (field_200729_aH.getRegistryName() == null)
			field_200729_aH.setRegistryName(new ResourceLocation("minecraft", "player"));
		registry.register(field_200765_E);
		registry.register(field_200729_aH);
	}

	/** create: a new entity of this type in the world, or null when the type has no factory. */
	@Nullable
	public T func_200721_a(World world) {
		return this.factory == null ? null : this.factory.create(this, world);
	}

	/**
	 * applyItemNBT: the stack's "EntityTag" data is read into the new entity (the entity keeps its
	 * own UUID).
	 */
	public static void func_208048_a(World world, @Nullable PlayerEntity player, @Nullable Entity entity, @Nullable CompoundNBT itemNBT) {
		if (entity == null || itemNBT == null || !itemNBT.func_74764_b("EntityTag"))
			return;
		if (world.field_72995_K)
			return;
		CompoundNBT data = (CompoundNBT) itemNBT.func_74775_l("EntityTag").func_74737_b();
		data.func_82580_o("UUID");
		entity.func_70020_e(data);
	}

	/**
	 * loadEntityAndExecute: builds the entity named by the data's "id", reads the data into it and
	 * hands it to the function; null when the id is unknown or the function returns null.
	 */
	@Nullable
	public static Entity func_220335_a(CompoundNBT nbt, World world, Function<Entity, Entity> then) {
		if (!nbt.func_74764_b("id"))
			return null;
		ResourceLocation id = ResourceLocation.func_208304_a(nbt.func_74779_i("id"));
		EntityType<?> type = id == null ? null : ForgeRegistries.ENTITIES.getValue(id);
		if (type == null || !id.equals(type.getRegistryName()))
			return null;
		Entity entity = type.func_200721_a(world);
		if (entity == null)
			return null;
		entity.func_70020_e(nbt);
		return then.apply(entity);
	}

	/** getSize */
	public EntitySize func_220334_j() {
		return this.size;
	}

	public float func_220333_h() {
		return this.size.field_220315_a;
	}

	public float func_220344_i() {
		return this.size.field_220316_b;
	}

	public String func_210760_d() {
		if (this.translationKey == null) {
			ResourceLocation id = this.getRegistryName();
			this.translationKey = id == null ? "entity.unregistered_sadface" : "entity." + id.func_110624_b() + "." + id.func_110623_a().replace('/', '.');
		}
		return this.translationKey;
	}

	public ITextComponent func_212546_e() {
		return new TranslationTextComponent(this.func_210760_d());
	}

	@Override
	public String toString() {
		return String.valueOf(this.getRegistryName());
	}

	/**
	 * Builds a type. The host copies entities to the client itself, so the serialization, tracking, update,
	 * velocity and client-factory settings are taken but not kept.
	 */
	public static class Builder<T extends Entity> {
		@Nullable
		private final IFactory<T> factory;
		private EntitySize size = EntitySize.func_220314_b(0.6F, 1.8F);

		private Builder(@Nullable IFactory<T> factory) {
			this.factory = factory;
		}

		public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
			return new Builder<>(factory);
		}

		/** create(classification): a type whose entities the host builds itself. */
		public static <T extends Entity> Builder<T> func_220319_a(EntityClassification classification) {
			return new Builder<>(null);
		}

		public Builder<T> func_220321_a(float width, float height) {
			this.size = EntitySize.func_220314_b(width, height);
			return this;
		}

		/** disableSerialization */
		public Builder<T> func_200705_b() {
			return this;
		}

		public Builder<T> setTrackingRange(int range) {
			return this;
		}

		public Builder<T> setUpdateInterval(int interval) {
			return this;
		}

		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
			return this;
		}

		public Builder<T> setCustomClientFactory(BiFunction<FMLPlayMessages.SpawnEntity, World, T> factory) {
			return this;
		}

		/** build: the id is only a name here (the registry gives the type its registry name). */
		public EntityType<T> func_206830_a(String id) {
			return new EntityType<>(this.factory, this.size);
		}
	}

	public interface IFactory<T extends Entity> {
		T create(EntityType<T> type, World world);
	}
}
