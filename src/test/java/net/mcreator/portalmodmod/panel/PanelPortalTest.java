package net.mcreator.portalmodmod.panel;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.panel.PanelPlay.panel;
import static net.mcreator.portalmodmod.panel.PanelPlay.tile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.mcreator.portalmodmod.block.PanelScreenTexture;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portalgun.PortalGunCrosshairRenderer;

import org.junit.jupiter.api.Test;

/**
 * Through the host's portal mixins, a panel's portalability is decided per hit (isPortalableAt), so the
 * gun's crosshair and a shot find a portal surface on a panel whose screen is lunecast, and none on a plain one.
 */
class PanelPortalTest {

	@Test
	void aPortalGoesOnAPanelWhoseScreenIsLunecast() {
		Game game = StandInLauncher.start();
		BlockPos lower = new BlockPos(3, 64, 0), upper = lower.func_177984_a();
		game.setBlock(lower, panel(Direction.WEST));
		game.setBlock(upper, panel(Direction.WEST));
		BlockPos plain = new BlockPos(3, 64, 4);
		game.setBlock(plain, panel(Direction.WEST));
		game.setBlock(plain.func_177984_a(), panel(Direction.WEST));
		game.hold(item("portalmod_mod:lunecast_mono", 2));
		game.rightClickBlock(lower, Direction.WEST);
		game.rightClickBlock(upper, Direction.WEST);
		assertEquals(PanelScreenTexture.CUSTOM, tile(game, lower).getScreen(0).getTexture());

		// A panel with its plain screen takes no portal.
		game.hold(item("portalmod:portalgun"));
		game.lookAt(Game.faceCentre(plain, Direction.WEST));
		game.frame(1.0F);
		assertFalse(PortalGunCrosshairRenderer.lastPortalable);
		game.rightClickBlock(plain, Direction.WEST);
		assertEquals(0, game.serverEntities(PortalEntity.class).size());

		game.lookAt(Game.faceCentre(lower, Direction.WEST));
		game.frame(1.0F);
		assertTrue(PortalGunCrosshairRenderer.lastPortalable);
		game.rightClickBlock(lower, Direction.WEST);
		List<PortalEntity> portals = game.serverEntities(PortalEntity.class);
		assertEquals(1, portals.size());
		// Fitted over the two lunecast cells, on their west face.
		assertEquals(Direction.WEST, portals.get(0).func_174811_aO());
		assertEquals(new Vector3d(3.0, 65.0, 0.5), portals.get(0).func_213303_ch());
	}
}
