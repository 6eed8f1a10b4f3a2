package net.mcreator.portalmodmod.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.mcreator.portalmodmod.block.CubeDropperTubeHolder;
import net.mcreator.portalmodmod.block.PanelAnchoredPlate;
import net.mcreator.portalmodmod.block.TurretDying;
import net.mcreator.portalmodmod.client.gui.PortalmodModModOptions;
import net.mcreator.portalmodmod.mixin.ClippingHelperAccessor;
import net.mcreator.portalmodmod.mixin.Matrix3fAccessor;
import net.mcreator.portalmodmod.mixin.Matrix4fAccessor;
import net.minecraft.client.gui.screen.VideoSettingsScreen;
import net.minecraft.client.renderer.culling.ClippingHelper;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.cubedropper.CubeDropperTileEntity;
import net.portalmod.common.sorted.faithplate.FaithPlateTileEntity;
import net.portalmod.common.sorted.turret.TurretEntity;

import org.junit.jupiter.api.Test;

/**
 * The launcher applies the mod's mixin config (§R) as Forge's loader does: each target class, as the game loads
 * it, carries what its mixins add, and the injected hooks run in the game's own paths.
 */
class MixinsAppliedTest {

	@Test
	void theTargetsCarryTheirMixinsAndTheHooksRun() {
		Game game = StandInLauncher.start();
		assertTrue(CubeDropperTubeHolder.class.isAssignableFrom(CubeDropperTileEntity.class));
		assertTrue(TurretDying.class.isAssignableFrom(TurretEntity.class));
		assertTrue(PanelAnchoredPlate.class.isAssignableFrom(FaithPlateTileEntity.class));
		assertTrue(ClippingHelperAccessor.class.isAssignableFrom(ClippingHelper.class));
		Matrix4f move = Matrix4f.makeTranslate(1.5F, -2.0F, 3.0F);
		assertEquals(1.5F, ((Matrix4fAccessor) (Object) move).portalmodmod$getM03());
		assertEquals(-2.0F, ((Matrix4fAccessor) (Object) move).portalmodmod$getM13());
		assertEquals(2.0F, ((Matrix3fAccessor) (Object) Matrix3f.makeScaleMatrix(1.0F, 2.0F, 3.0F)).portalmodmod$getM11());

		// The video settings' init adds its options through the hooked call: the mod's option comes with them.
		game.mc.func_147108_a(new VideoSettingsScreen(null, game.mc.field_71474_y));
		assertEquals(Collections.singletonList(PortalmodModModOptions.LOADING_SCREEN),
				((VideoSettingsScreen) game.screen()).getOptionsRowList().getOptions());
	}
}
