package net.mcreator.portalmodmod.portal;

import static net.mcreator.portalmodmod.Registered.item;
import static net.mcreator.portalmodmod.Registered.block;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.LunecastMonoBlock;
import net.mcreator.portalmodmod.block.SlantedPlate;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.loading.Game;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portal.PortalEntityRenderer;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;

/** Set-up and read-back shared by the portal tests: items and blocks by id, panels, shots and the portals they leave. */
final class PortalPlay {
	static final String GUN = "portalmod:portalgun", LUNECAST = "portalmod_mod:lunecast_mono";
	/** Entries of the one-screen panel's mode list. */
	static final int EXTEND = 2, EXTEND_2 = 3;

	private PortalPlay() {
	}

	static BlockState state(Game game, BlockPos pos) {
		return game.serverWorld.func_180495_p(pos);
	}

	static void stone(Game game, BlockPos... positions) {
		for (BlockPos pos : positions)
			game.setBlock(pos, Blocks.field_150348_b.func_176223_P());
	}

	/** Lunecast mono turned to show its portalable face that way, as a level editor would set it. */
	static BlockState lunecast(Direction face) {
		return block(LUNECAST).func_176223_P().func_206870_a(LunecastMonoBlock.FACING, face);
	}

	/**
	 * Two panels stacked at lower, facing west (turned by rotation), their screens painted lunecast,
	 * set to the mode and pushed out by a redstone block behind.
	 */
	static void deployedPlates(Game game, BlockPos lower, int mode, int rotation) {
		BlockPos upper = lower.func_177984_a();
		BlockState panel = PortalmodModModBlocks.PANEL.get().func_176223_P().func_206870_a(AnimatedPanelBlock.FACING, Direction.WEST)
				.func_206870_a(AnimatedPanelBlock.ROTATION, rotation);
		game.setBlock(lower, panel);
		game.setBlock(upper, panel);
		game.hold(item(LUNECAST, 2));
		game.rightClickBlock(lower, Direction.WEST);
		game.rightClickBlock(upper, Direction.WEST);
		setMode(game, lower, mode);
		setMode(game, upper, mode);
		game.setBlock(lower.func_177972_a(Direction.EAST), Blocks.field_150451_bX.func_176223_P());
		game.tick(40);
	}

	/**
	 * A tall panel the player lays on the floor at lower, looking down on it from the west (it faces up, its
	 * upper half east), its screens painted lunecast when painted, raised into its 45 degree ramp by a
	 * redstone block beneath. Gives the point low on the ramp that the gun is aimed at from the east.
	 */
	static Vector3d ramp(Game game, BlockPos lower, boolean painted) {
		game.moveTo(lower.func_177958_n() - 0.5, 64, lower.func_177952_p() + 0.5);
		game.hold(item("portalmod_mod:tall_panel"));
		game.rightClickBlock(lower.func_177979_c(1), Direction.UP);
		game.hold(item(LUNECAST, 2));
		if (painted) {
			game.rightClickBlock(lower, Direction.UP);
			game.rightClickBlock(lower.func_177972_a(Direction.EAST), Direction.UP);
		}
		game.setBlock(lower.func_177979_c(1), Blocks.field_150451_bX.func_176223_P());
		game.tick(40);
		SlantedPlate plate = SlantedPlate.of(game.serverWorld, lower);
		game.moveTo(lower.func_177958_n() + 3.5, 64, lower.func_177952_p() + 0.5);
		return plate.getCenter().func_178787_e(plate.getUp().func_186678_a(-0.8));
	}

	/** Opens the west-facing panel's animation editor with the wrench, picks the mode, applies it and lets a tick pass. */
	private static void setMode(Game game, BlockPos pos, int modeIndex) {
		game.hold(item("portalmod:wrench"));
		game.rightClickBlock(pos, Direction.WEST);
		Screen screen = game.screen();
		int x = (screen.field_230708_k_ - 328) / 2, y = (screen.field_230709_l_ - 172) / 2;
		game.click(x + 18, y + 33 + modeIndex * 30);
		for (Widget widget : screen.getButtons())
			if (widget.func_230458_i_().getString().startsWith("gui.portalmod_mod.panel_lunecast.animation.apply"))
				game.click(widget.field_230690_l_ + 2, widget.field_230691_m_ + 2);
		game.tick();
	}

	/** Shoots the gun held in the main hand at the point (the secondary portal while sneaking), then a tick passes. */
	static void shoot(Game game, Vector3d at) {
		game.rightClickAt(at);
		game.tick();
	}

	/** Where the server's open portals are. */
	static List<Vector3d> portals(Game game) {
		List<Vector3d> at = new ArrayList<>();
		for (PortalEntity portal : game.serverEntities(PortalEntity.class))
			if (portal.func_70089_S())
				at.add(portal.func_213303_ch());
		return at;
	}

	/** Draws a frame and gives the world position of the first corner of every portal drawn. */
	static List<Vector3d> drawnPortalCorners(Game game) {
		game.frame(1.0F);
		Vector3d camera = game.mc.field_71460_t.func_215316_n().func_216785_c();
		List<BufferBuilder.Vertex> vertices = game.lastFrame.getDrawnVertices(RenderType.func_228642_d_(PortalEntityRenderer.TEXTURE));
		List<Vector3d> corners = new ArrayList<>();
		for (int i = 0; i < vertices.size(); i += 4)
			corners.add(new Vector3d(vertices.get(i).x, vertices.get(i).y, vertices.get(i).z).func_178787_e(camera));
		return corners;
	}

	/** What the mod logs while the work runs. */
	static List<String> modLog(Runnable work) {
		List<String> lines = new ArrayList<>();
		AbstractAppender capture = new AbstractAppender("portal-test-capture", null, null, true) {
			@Override
			public void append(LogEvent event) {
				synchronized (lines) {
					lines.add(event.getMessage().getFormattedMessage());
				}
			}
		};
		capture.start();
		Logger logger = (Logger) PortalmodModMod.LOGGER;
		logger.addAppender(capture);
		try {
			work.run();
		} finally {
			logger.removeAppender(capture);
		}
		synchronized (lines) {
			return new ArrayList<>(lines);
		}
	}
}
