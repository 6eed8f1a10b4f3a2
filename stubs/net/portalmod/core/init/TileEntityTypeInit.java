// Stand-in for the extended mod (portalmod)'s tile entity registry (host, not rebuilt).
package net.portalmod.core.init;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.portalmod.common.sorted.cubedropper.CubeDropperTileEntity;
import net.portalmod.common.sorted.faithplate.FaithPlateTileEntity;

/** The host's tile entity types, under portalmod. */
public class TileEntityTypeInit {
	public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "portalmod");

	public static final RegistryObject<TileEntityType<CubeDropperTileEntity>> CUBE_DROPPER = TILE_ENTITIES.register("cube_dropper",
			() -> TileEntityType.Builder.func_223042_a(CubeDropperTileEntity::new, BlockInit.CUBE_DROPPER.get()).func_206865_a(null));
	public static final RegistryObject<TileEntityType<FaithPlateTileEntity>> FAITHPLATE = TILE_ENTITIES.register("faithplate",
			() -> TileEntityType.Builder.func_223042_a(FaithPlateTileEntity::new, BlockInit.FAITHPLATE.get()).func_206865_a(null));
}
