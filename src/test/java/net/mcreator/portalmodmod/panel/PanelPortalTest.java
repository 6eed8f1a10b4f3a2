package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.panel.PanelPlay.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.minecraft.block.Blocks;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portalgun.PortalGunCrosshairRenderer;
import net.portalmod.core.init.GameRuleInit;

import org.junit.jupiter.api.Test;

/**
 * J25 as far as it runs without mixins: the host's own portal check asks a panel about a whole face,
 * and a panel, whose portalability is decided per hit (isPortalableAt, reached only through the
 * portal placer and crosshair mixins), never takes a portal on a whole face.
 */
class PanelPortalTest {

	@Test
	void theHostsFaceWideCheckFindsNoPortalSurfaceOnAPanel() {
		Game game = StandInLauncher.start();
		BlockPos lower = new BlockPos(3, 64, 0), upper = lower.func_177984_a();
		game.setBlock(lower, panel(Direction.WEST));
		game.setBlock(upper, panel(Direction.WEST));
		game.hold(item("portalmod_mod:lunecast_mono", 2));
		game.rightClickBlock(lower, Direction.WEST);
		game.rightClickBlock(upper, Direction.WEST);
		assertEquals(PanelScreenTexture.CUSTOM, tile(game, lower).getScreen(0).getTexture());

		// With the host's blacklist rule on, a plain stone wall takes portals; the panel wall still does not.
		game.onServer(() -> game.serverWorld.func_82736_K().setBoolean(GameRuleInit.USE_PORTALABLE_BLACKLIST, true));
		BlockPos stone = new BlockPos(3, 64, 3);
		game.setBlock(stone, Blocks.field_150348_b.func_176223_P());
		game.setBlock(stone.func_177984_a(), Blocks.field_150348_b.func_176223_P());
		game.hold(item("portalmod:portalgun"));
		game.rightClickBlock(stone, Direction.WEST);
		assertEquals(1, game.serverEntities(PortalEntity.class).size());

		game.lookAt(Game.faceCentre(lower, Direction.WEST));
		game.frame(1.0F);
		assertFalse(PortalGunCrosshairRenderer.lastPortalable);
		// Sneaking shoots the gun's other end, so a portal placed here would come in addition.
		game.sneak(true);
		game.rightClickBlock(lower, Direction.WEST);
		assertEquals(1, game.serverEntities(PortalEntity.class).size());
	}
}
