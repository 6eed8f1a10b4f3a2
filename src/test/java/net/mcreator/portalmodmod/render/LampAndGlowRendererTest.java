package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.Test;

/** The exterior panel's lamp texel and the soda machine's emission sheet are drawn again full-bright. */
class LampAndGlowRendererTest {
	private static final int FULL_BRIGHT = 0xF000F0;

	@Test
	void lampAndMachineGlowAreRedrawnFullBright() {
		Game game = StandInLauncher.start();
		BlockPos lampAt = new BlockPos(2, 64, 0), machineAt = new BlockPos(-2, 64, 0);
		RenderRig.place(game, PortalmodModModBlocks.EXTERIOR_PANEL.get(), lampAt, Direction.DOWN);
		RenderRig.place(game, PortalmodModModBlocks.CITRAINIUM_MACHINE_BOTTOM.get(), machineAt, Direction.DOWN);
		game.tick(1);
		List<double[]> lamp = new ArrayList<>(), glow = new ArrayList<>();
		for (double[] v : RenderRig.drawn(game, "cutout_flat_overlay")) {
			assertEquals(FULL_BRIGHT, (int) v[5]);
			(v[0] >= lampAt.func_177958_n() ? lamp : glow).add(v);
		}
		AtlasTexture atlas = game.mc.func_110434_K().getAtlas(AtlasTexture.field_110575_b);

		// Only the lamp quad of the panel's model, with its uv inside texel (31, 5) of the panel sheet.
		assertEquals(4, lamp.size());
		TextureAtlasSprite panel = atlas.func_195424_a(new ResourceLocation("portalmod_mod", "block/panel"));
		assertArrayEquals(new double[] {panel.func_94214_a(15.5), panel.func_94214_a(16)}, RenderRig.span(lamp, 3), 1e-6);
		assertArrayEquals(new double[] {panel.func_94207_b(2.5), panel.func_94207_b(3)}, RenderRig.span(lamp, 4), 1e-6);

		// Every face of the machine (bottom and the top it stands up), moved onto the emission sprite.
		assertEquals(2 * 6 * 4, glow.size());
		TextureAtlasSprite emission = atlas.func_195424_a(new ResourceLocation("portalmod_mod", "block/citrainium_machine_e"));
		assertArrayEquals(new double[] {emission.func_94209_e(), emission.func_94212_f()}, RenderRig.span(glow, 3), 1e-6);
		assertTrue(RenderRig.span(glow, 1)[1] == machineAt.func_177956_o() + 2, "the top half glows too");
	}
}
