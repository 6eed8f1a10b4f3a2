package net.mcreator.portalmodmod.faith;

import static net.mcreator.portalmodmod.Registered.item;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.registries.ForgeRegistries;

/** Shared set-up for the faith-plate and linkage tests: items, blocks, and the player's usual moves. */
public final class Play {
	static final String WRENCH = "portalmod:wrench";

	private Play() {
	}

	static BlockState block(String id) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id)).func_176223_P();
	}

	/** The ids of the sounds the world has played, oldest first. */
	static List<String> sounds(World world) {
		return world.sounds.stream().map(s -> s.soundId.toString()).collect(Collectors.toList());
	}

	/** The player, at the start, places a faith plate on the floor beside them; it faces up. */
	public static BlockPos placeFaithPlate(Game game) {
		BlockPos plate = new BlockPos(1, Game.FLOOR_Y + 1, 0);
		game.hold(item("portalmod_mod:panel_faith_plate"));
		game.rightClickBlock(plate.func_177979_c(1), Direction.UP);
		return plate;
	}

	/** Clicks the middle of the open screen's button with this translation key. */
	static void press(Game game, String key) {
		Widget found = null;
		for (Widget button : game.screen().getButtons())
			if (button.func_230458_i_().getString().equals(key))
				found = button;
		assertNotNull(found, key);
		game.click(found.field_230690_l_ + found.field_230688_j_ / 2.0, found.field_230691_m_ + found.field_230689_k_ / 2.0);
	}

	/** With the wrench: opens the plate's editor, presses Select, then clicks the face of the target block. */
	public static void aim(Game game, BlockPos plate, BlockPos target, Direction face) {
		game.hold(item(WRENCH));
		game.rightClickBlock(plate, Direction.UP);
		press(game, "gui.portalmod_mod.panel_faith_plate.select");
		game.tick();
		game.rightClickBlock(target, face);
		game.tick();
	}
}
