package net.mcreator.portalmodmod.decor;

import static net.mcreator.portalmodmod.decor.Decor.WRENCH;
import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.decor.Decor.name;
import static net.mcreator.portalmodmod.decor.Decor.sounds;
import static net.mcreator.portalmodmod.decor.Decor.state;
import static net.mcreator.portalmodmod.decor.Decor.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.block.CitraniumMachineGlowTileEntity;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The Citranium soda machine; placed as a pair, lit when used, swapped by the wrench, vending on redstone, broken as a pair. */
class SodaMachineTest {

	@Test
	void theMachineIsPlacedUsedSwappedPoweredAndBrokenAsAPair() {
		Game game = StandInLauncher.start();
		BlockPos bottom = new BlockPos(2, 64, 0), top = bottom.func_177984_a();
		game.hold(item("citrainium_machine_bottom"));
		game.rightClickBlock(bottom.func_177972_a(Direction.DOWN), Direction.UP);
		// The top appears facing the same way (back at the player), both halves glowing.
		assertEquals("citrainium_machine_top", name(game, top));
		assertEquals(Direction.WEST, state(game, bottom).func_177229_b(HorizontalBlock.field_185512_D));
		assertEquals(Direction.WEST, state(game, top).func_177229_b(HorizontalBlock.field_185512_D));
		assertTrue(game.serverWorld.func_175625_s(top) instanceof CitraniumMachineGlowTileEntity);
		assertTrue(game.clientWorld.func_175625_s(bottom) instanceof CitraniumMachineGlowTileEntity);

		// Using the top lights it; a second later it goes out.
		game.hold(ItemStack.field_190927_a);
		use(game, top);
		assertEquals("citranium_machine_top_powered", name(game, top));
		game.tick(20);
		assertEquals("citrainium_machine_top", name(game, top));

		// The wrench on the bottom swaps the flavour of both halves.
		game.hold(item(WRENCH));
		use(game, bottom);
		assertEquals("citranium_machine_bottom_diet", name(game, bottom));
		assertEquals("citranium_machine_top_diet", name(game, top));
		assertEquals(Direction.WEST, state(game, top).func_177229_b(HorizontalBlock.field_185512_D));

		// Redstone beside the bottom vends a drink in front; the next pulse takes that can back first.
		game.hold(item("minecraft:redstone_block"));
		BlockPos power = bottom.func_177982_a(0, 0, 1);
		game.rightClickBlock(power.func_177972_a(Direction.DOWN), Direction.UP);
		List<ItemEntity> drinks = game.serverEntities(ItemEntity.class);
		assertEquals(1, drinks.size());
		assertEquals("citranium_diet", drinks.get(0).func_92059_d().func_77973_b().getRegistryName().func_110623_a());
		assertTrue(drinks.get(0).func_226277_ct_() < 2.5, "in front, on the west side");
		assertTrue(sounds(game.serverWorld).contains("portalmod_mod:vend"));
		// A neighbour changing while the signal stays on vends nothing more: the can stays.
		game.setBlock(bottom.func_177972_a(Direction.NORTH), Blocks.field_150348_b.func_176223_P());
		assertTrue(drinks.get(0).func_70089_S(), "one signal, one can");
		game.hold(ItemStack.field_190927_a);
		game.breakBlock(power);
		game.hold(item("minecraft:redstone_block"));
		game.rightClickBlock(power.func_177972_a(Direction.DOWN), Direction.UP);
		assertEquals(1, game.serverEntities(ItemEntity.class).stream().filter(e -> e.func_70089_S() && e.func_92059_d().func_77973_b() == drinks.get(0).func_92059_d().func_77973_b()).count());
		assertTrue(!drinks.get(0).func_70089_S(), "the first can was taken");

		// With redstone beside it, using the top does not light it.
		game.hold(ItemStack.field_190927_a);
		use(game, top);
		assertEquals("citranium_machine_top_diet", name(game, top));

		// Breaking the bottom takes the top.
		game.breakBlock(bottom);
		assertTrue(state(game, top).func_196958_f());
	}
}
