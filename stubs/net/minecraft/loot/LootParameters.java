// Stand-in for Minecraft 1.16.5's LootParameters (host, not rebuilt): only what this mod calls.
package net.minecraft.loot;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/** The loot parameters this mod reads. */
public class LootParameters {
	/** BLOCK_ENTITY: the tile entity of the block being broken, if it has one. */
	public static final LootParameter<TileEntity> field_216288_h = new LootParameter<>(new ResourceLocation("minecraft", "block_entity"));
}
