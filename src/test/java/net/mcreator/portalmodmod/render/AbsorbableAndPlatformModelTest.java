/*
 * Places absorbable and platform blocks in a started game, ticks so the chunk layers are rebuilt,
 * and reads back the vertices drawn for one block position in the layer held in CUTOUT. Vertex
 * counts show how many four-vertex faces each model emits. The spans of vertex components 3 and 4
 * are matched against a sprite's bounds to show which texture the faces use. Each test starts its
 * own game, and each right click is followed by a tick before the layer is read again.
 */
package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

/** The wrapped absorbable models and the assembled platform models, as the chunk layers draw them. */
class AbsorbableAndPlatformModelTest {
	/**
	 * Every assertion here reads this one layer, so a face drawn in another layer is not counted.
	 */
	private static final RenderType CUTOUT = RenderType.func_228643_e_();

	/**
	 * Looks a sprite up by name in the block atlas of the running game, so the expected bounds
	 * come from that game's atlas.
	 */
	private static TextureAtlasSprite sprite(Game game, String name) {
		return game.mc.func_110434_K().getAtlas(AtlasTexture.field_110575_b).func_195424_a(new ResourceLocation(name));
	}

	/**
	 * Passes only when the vertices together cover exactly one sprite's region, to within 1e-6:
	 * component 3 against one pair of sprite bounds and component 4 against the other. A model
	 * mixing two sprites would widen a span and fail.
	 */
	private static void assertOnSprite(List<double[]> vertices, TextureAtlasSprite sprite) {
		assertArrayEquals(new double[] {sprite.func_94209_e(), sprite.func_94212_f()}, RenderRig.span(vertices, 3), 1e-6);
		assertArrayEquals(new double[] {sprite.func_94206_g(), sprite.func_94210_h()}, RenderRig.span(vertices, 4), 1e-6);
	}

	@Test
	void absorbableShowsTheAbsorbedBlocksSprites() {
		Game game = StandInLauncher.start();
		BlockPos cube = new BlockPos(2, 64, 0);
		RenderRig.place(game, PortalmodModModBlocks.ABSORBABLE_BLOCK.get(), cube, Direction.DOWN);
		game.tick(1);
		// Five faces (the one on the floor is culled), all from the absorber sheet.
		List<double[]> bare = RenderRig.blockDrawn(game, CUTOUT, cube);
		// 20 vertices is five faces of four vertices each.
		assertEquals(20, bare.size());
		assertOnSprite(bare, sprite(game, "portalmod_mod:block/absorber"));

		// Holding stone and right-clicking the west face makes the block absorb it; the face count
		// stays 20 and only the sprite changes.
		game.hold(new ItemStack(Blocks.field_150348_b));
		game.rightClickBlock(cube, Direction.WEST);
		game.tick(1);
		List<double[]> stone = RenderRig.blockDrawn(game, CUTOUT, cube);
		assertEquals(20, stone.size());
		assertOnSprite(stone, sprite(game, "minecraft:block/stone"));
		for (double[] v : stone)
			assertEquals(255, (int) v[5], "stone has no tint, so the absorbable's colour handler leaves it white");
	}

	@Test
	void platformIsAssembledFromItsQuartersAndStem() {
		Game game = StandInLauncher.start();
		BlockPos platform = new BlockPos(2, 64, 0);
		RenderRig.place(game, PortalmodModModBlocks.LUNECAST_PLATFORM.get(), platform, Direction.DOWN);
		game.tick(1);
		// Four deck quadrants, one quarter mesh (six faces) each.
		List<double[]> decks = RenderRig.blockDrawn(game, CUTOUT, platform);
		// 4 quadrants × 6 faces × 4 vertices = 96.
		assertEquals(4 * 6 * 4, decks.size());
		assertOnSprite(decks, sprite(game, "portalmod_mod:block/platform"));

		// With a beam, the stem of its mount is added.
		game.hold(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod", "platform_beam"))));
		game.rightClickBlock(platform, Direction.WEST);
		game.tick(1);
		// The beam is first checked in the client world's block state, so a count mismatch below
		// points at the model and not at the click.
		assertTrue(game.clientWorld.func_180495_p(platform).func_177229_b(net.mcreator.portalmodmod.block.PlatformBlock.BEAM));
		List<double[]> withBeam = RenderRig.blockDrawn(game, CUTOUT, platform);
		// 96 deck vertices plus 16 for the stem, which is four more faces.
		assertEquals(4 * 6 * 4 + 4 * 4, withBeam.size());

		// The absorbable platform is both: assembled, then wrapped, so its quarters show what it absorbed.
		BlockPos absorbable = new BlockPos(-2, 64, 0);
		// Placed at x -2 so its vertices are read apart from the first platform at x 2.
		RenderRig.place(game, PortalmodModModBlocks.ABSORBABLE_PLATFORM.get(), absorbable, Direction.DOWN);
		game.hold(new ItemStack(Blocks.field_150348_b));
		game.rightClickBlock(absorbable, Direction.EAST);
		game.tick(1);
		List<double[]> absorbed = RenderRig.blockDrawn(game, CUTOUT, absorbable);
		// Still 96 with no beam: wrapping swaps the sprite but adds or removes no faces, and every
		// face now lies on stone.
		assertEquals(4 * 6 * 4, absorbed.size());
		assertOnSprite(absorbed, sprite(game, "minecraft:block/stone"));
	}
}
