// Stand-in for Minecraft 1.16.5's SoundEvents (host, not rebuilt): only what this mod calls.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistry;

public class SoundEvents {
	/** BLOCK_BEACON_AMBIENT */
	public static final SoundEvent field_206939_L = vanilla("block.beacon.ambient");
	/** BLOCK_METAL_PLACE */
	public static final SoundEvent field_187772_dn = vanilla("block.metal.place");
	/** BLOCK_NOTE_BLOCK_BASS */
	public static final SoundEvent field_187679_dF = vanilla("block.note_block.bass");
	/** BLOCK_NOTE_BLOCK_PLING */
	public static final SoundEvent field_189107_dL = vanilla("block.note_block.pling");
	/** BLOCK_STONE_PLACE */
	public static final SoundEvent field_187845_fY = vanilla("block.stone.place");
	/** UI_BUTTON_CLICK */
	public static final SoundEvent field_187909_gi = vanilla("ui.button.click");

	private static SoundEvent vanilla(String id) {
		return new SoundEvent(new ResourceLocation(id));
	}

	/** Host: registers the sounds above under their minecraft: ids, as the game's sound registry holds them. */
	public static void registerAll(IForgeRegistry<SoundEvent> registry) {
		for (SoundEvent sound : new SoundEvent[] {field_206939_L, field_187772_dn, field_187679_dF, field_189107_dL, field_187845_fY, field_187909_gi}) {
			if (sound.getRegistryName() == null)
				sound.setRegistryName(sound.func_187503_a());
			registry.register(sound);
		}
	}
}
