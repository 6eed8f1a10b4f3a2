package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.widget.Widget;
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

/** The animated panel renderer draws the GeckoLib body, the screen on the plate, and follows the clip. */
class AnimatedPanelRendererTest {
	private static final BlockPos PANEL = new BlockPos(1, 64, 0);

	@Test
	void panelDrawsItsBodyAndScreenAndFollowsItsClip() {
		Game game = StandInLauncher.start();
		RenderRig.place(game, PortalmodModModBlocks.PANEL.get(), PANEL, Direction.DOWN);
		game.tick(1);
		assertEquals(16, RenderRig.drawn(game, "gek_panel.png").size(), "plate and housing faces of the body pass");
		assertEquals(0, RenderRig.drawn(game, "gek_panel_emission.png").size(), "the blank emission sheet lights no cube");
		List<double[]> screen = RenderRig.drawn(game, "panel_screen_blank.png");
		assertEquals(4, screen.size());
		// The housed plate lies flat on a face of the panel's own block.
		double[] x = RenderRig.span(screen, 0);
		assertEquals(x[0], x[1], 1e-4);
		assertArrayEquals(new double[] {64, 65}, RenderRig.span(screen, 1), 1e-4);
		// An unchanged panel is replayed from the geometry cache: the same quad again.
		game.tick(1);
		List<double[]> replayed = RenderRig.drawn(game, "panel_screen_blank.png");
		for (int i = 0; i < 4; i++)
			assertArrayEquals(screen.get(i), replayed.get(i), 1e-6);

		// Painted with stone, the screen shows stone's sprite from the block atlas.
		game.hold(new ItemStack(Blocks.field_150348_b));
		game.rightClickBlock(PANEL, Direction.UP);
		game.tick(1);
		List<double[]> painted = RenderRig.drawn(game, "atlas/blocks.png");
		assertEquals(4, painted.size());
		TextureAtlasSprite stone = game.mc.func_110434_K().getAtlas(AtlasTexture.field_110575_b).func_195424_a(new ResourceLocation("minecraft", "block/stone"));
		assertArrayEquals(new double[] {stone.func_94209_e(), stone.func_94212_f()}, RenderRig.span(painted, 3), 1e-6);
		assertArrayEquals(new double[] {stone.func_94206_g(), stone.func_94210_h()}, RenderRig.span(painted, 4), 1e-6);

		// Powered, the panel plays its clip out and its plate stands a block further out.
		game.setBlock(PANEL.func_177972_a(Direction.SOUTH), Blocks.field_150451_bX.func_176223_P());
		game.tick(40);
		List<double[]> out = RenderRig.drawn(game, "atlas/blocks.png");
		assertEquals(4, out.size());
		assertArrayEquals(new double[] {65, 66}, RenderRig.span(out, 1), 1e-4);
		assertTrue(Math.abs(RenderRig.span(out, 0)[0] - x[0]) < 1e-4, "the plate keeps its side");
	}

	@Test
	void faithPlatePanelDrawsItsGlassScreenLateAndItsTargetAndArc() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = new BlockPos(1, 64, 0), stone = new BlockPos(4, 64, 0);
		RenderRig.place(game, PortalmodModModBlocks.PANEL_FAITH_PLATE.get(), plate, Direction.DOWN);
		game.setBlock(stone, Blocks.field_150348_b.func_176223_P());
		game.tick(1);
		// The blue glass screen is held back and drawn in the translucent pass after the world.
		assertEquals(4, RenderRig.drawn(game, "translucent_cull_flat:State[[texture[portalmod_mod:textures/block/panel_screen_blue_glass.png").size());
		assertEquals(0, RenderRig.drawn(game, "cutout:State").size(), "no target yet");

		// Aimed with the wrench at the stone's top: the target lies on that face.
		game.hold(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("portalmod", "wrench"))));
		game.rightClickBlock(plate, Direction.UP);
		for (Widget button : game.screen().getButtons())
			if (button.func_230458_i_().getString().equals("gui.portalmod_mod.panel_faith_plate.select"))
				game.click(button.field_230690_l_ + 2, button.field_230691_m_ + 2);
		game.tick(1);
		game.rightClickBlock(stone, Direction.UP);
		game.tick(1);
		List<double[]> target = RenderRig.drawn(game, "cutout:State");
		assertEquals(8, target.size(), "the target quad, both ways round");
		assertArrayEquals(new double[] {4, 5}, RenderRig.span(target, 0), 1e-6);
		assertEquals(65.0, RenderRig.span(target, 1)[0], 0.001);
		int highlight = RenderRig.drawn(game, "lines").size();

		// With the debug overlay on, the arc from the plate to the target is drawn too.
		game.mc.field_71474_y.field_74330_P = true;
		try {
			game.tick(1);
		} finally {
			game.mc.field_71474_y.field_74330_P = false;
		}
		List<double[]> lines = RenderRig.drawn(game, "lines");
		List<double[]> arc = lines.subList(0, lines.size() - highlight);
		assertTrue(arc.size() >= 20);
		assertArrayEquals(new double[] {1.5, 4.5}, RenderRig.span(arc, 0), 1e-4);
		assertEquals(66.0, RenderRig.span(arc, 1)[1], 1e-3, "the throw peaks a block above");
	}
}
