package net.mcreator.portalmodmod.faith;

import net.mcreator.portalmodmod.Registered;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PanelFaithPlateTileEntity;
import net.mcreator.portalmodmod.client.gui.PanelFaithPlateScreen;
import net.mcreator.portalmodmod.event.PanelFaithPlateWrenchHandler;
import net.mcreator.portalmodmod.network.PanelFaithPlateTargetMessage;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.util.InputMappings;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.loading.Game;
import net.minecraftforge.fml.loading.StandInLauncher;
import net.portalmod.common.sorted.faithplate.FaithPlateParabola;

import org.junit.jupiter.api.Test;

/** The faith-plate panel: its editor, aiming it with the wrench, its target and its throw. */
class FaithPlateTest {
	private static final String SELECT = "gui.portalmod_mod.panel_faith_plate.select";
	/** A stone block three blocks east of the plate the player places; its top is level with the plate's. */
	private static final String LAUNCH = "portalmod:block.faithplate.launch";
	private static final BlockPos STONE = new BlockPos(4, Game.FLOOR_Y + 1, 0);

	private static PanelFaithPlateTileEntity plate(World world, BlockPos pos) {
		return (PanelFaithPlateTileEntity) world.func_175625_s(pos);
	}

	private static TextFieldWidget heightField(Game game) {
		for (IGuiEventListener child : game.screen().children())
			if (child instanceof TextFieldWidget)
				return (TextFieldWidget) child;
		return null;
	}

	private static long targetMessages() {
		return PortalmodModMod.PACKET_HANDLER.getSentLog().stream().filter(m -> m.type == PanelFaithPlateTargetMessage.class && m.delivered).count();
	}

	private static void assertTarget(Vector3d expected, Direction face, PanelFaithPlateTileEntity plate) {
		assertTrue(plate.hasTarget(), "has a target");
		assertEquals(0, plate.getTargetPos().func_72438_d(expected), 1.0E-6, () -> "target " + plate.getTargetPos());
		assertEquals(face, plate.getTargetFace());
	}

	/** A plate the player placed, aimed at the top of STONE: target (3, 0, 0) on its up face, height 1. */
	private static BlockPos aimedPlate(Game game) {
		game.setCreative(true);
		BlockPos plate = Play.placeFaithPlate(game);
		game.setBlock(STONE, Blocks.field_150348_b.func_176223_P());
		Play.aim(game, plate, STONE, Direction.UP);
		return plate;
	}

	@Test
	void wrenchOpensTheEditorOfAFaithPlate() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = Play.placeFaithPlate(game);
		PortalmodModMod.PACKET_HANDLER.clearSentLog();
		game.hold(Registered.item(Play.WRENCH));
		// A wrench click on a block that is no panel opens nothing.
		game.rightClickBlock(new BlockPos(0, Game.FLOOR_Y, 2), Direction.UP);
		assertNull(game.screen());

		game.serverWorld.sounds.clear();
		game.rightClickBlock(plate, Direction.UP);
		assertTrue(game.screen() instanceof PanelFaithPlateScreen);
		assertEquals(Collections.singletonList("portalmod:item.wrench.use"), Play.sounds(game.serverWorld));
		// Without a target the height cannot be edited, and closing sends nothing.
		TextFieldWidget field = heightField(game);
		assertFalse(field.isEnabled());
		game.click(field.field_230690_l_ + 4, field.field_230691_m_ + 4);
		game.type("5");
		assertEquals("", field.func_146179_b());
		Play.press(game, "gui.done");
		assertNull(game.screen());
		assertEquals(0, targetMessages());
	}

	@Test
	void selectArmsTheWrenchAndItsNextClickAimsThePlate() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = Play.placeFaithPlate(game);
		game.setBlock(STONE, Blocks.field_150348_b.func_176223_P());
		PortalmodModMod.PACKET_HANDLER.clearSentLog();
		game.hold(Registered.item(Play.WRENCH));
		game.rightClickBlock(plate, Direction.UP);
		Play.press(game, SELECT);
		assertNull(game.screen());
		assertEquals(plate, PanelFaithPlateWrenchHandler.getSelected());

		// Each frame resolves what the wrench points at.
		game.lookAt(Game.faceCentre(STONE, Direction.UP));
		game.frame(1.0F);
		assertEquals(Direction.UP, PanelFaithPlateWrenchHandler.getAim().getFace());
		game.clientWorld.sounds.clear();
		game.rightClickBlock(STONE, Direction.UP);
		game.tick();
		// The aiming player hears the wrench.
		assertEquals(Collections.singletonList("portalmod:item.wrench.use"), Play.sounds(game.clientWorld));
		// The click set the target on the client and, through the message, on the server; the
		// height is predicted from the offset (a quarter of 3, at least 1). The wrench is spent.
		for (World world : new World[] {game.clientWorld, game.serverWorld}) {
			assertTarget(new Vector3d(3, 0, 0), Direction.UP, plate(world, plate));
			assertEquals(1.0F, plate(world, plate).getHeight());
		}
		assertEquals(1, targetMessages());
		assertNull(PanelFaithPlateWrenchHandler.getSelected());

		// The next wrench click aims nothing.
		game.rightClickBlock(new BlockPos(3, Game.FLOOR_Y, 2), Direction.UP);
		game.tick();
		assertTarget(new Vector3d(3, 0, 0), Direction.UP, plate(game.serverWorld, plate));

		// Armed again, it aims past the reach of the hand: the west face of a block 13 blocks east.
		// The plate keeps the height it has.
		BlockPos far = new BlockPos(14, Game.FLOOR_Y + 1, 0);
		game.setBlock(STONE, Blocks.field_150350_a.func_176223_P());
		game.setBlock(far, Blocks.field_150348_b.func_176223_P());
		game.rightClickBlock(plate, Direction.UP);
		Play.press(game, SELECT);
		game.tick();
		game.rightClickBlock(far, Direction.WEST);
		game.tick();
		assertTarget(new Vector3d(13, 0, 0), Direction.WEST, plate(game.serverWorld, plate));
		assertEquals(1.0F, plate(game.serverWorld, plate).getHeight());
	}

	@Test
	void puttingTheWrenchAwayDisarmsIt() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = Play.placeFaithPlate(game);
		game.hold(Registered.item(Play.WRENCH));
		game.rightClickBlock(plate, Direction.UP);
		Play.press(game, SELECT);
		game.hold(Registered.item("minecraft:stone"));
		game.tick();
		assertNull(PanelFaithPlateWrenchHandler.getSelected());
		game.hold(Registered.item(Play.WRENCH));
		game.rightClickBlock(new BlockPos(3, Game.FLOOR_Y, 2), Direction.UP);
		game.tick();
		assertFalse(plate(game.clientWorld, plate).hasTarget());
		assertFalse(plate(game.serverWorld, plate).hasTarget());
	}

	@Test
	void serverRefusesATargetSentFromMoreThanEightBlocksAway() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = Play.placeFaithPlate(game);
		game.hold(Registered.item(Play.WRENCH));
		game.rightClickBlock(plate, Direction.UP);
		Play.press(game, SELECT);
		game.moveTo(10.5, Game.FLOOR_Y + 1, 0.5);
		game.tick();
		game.rightClickBlock(new BlockPos(12, Game.FLOOR_Y, 0), Direction.UP);
		game.tick();
		assertTrue(plate(game.clientWorld, plate).hasTarget());
		assertFalse(plate(game.serverWorld, plate).hasTarget());
	}

	@Test
	void editorSendsTheTypedHeightWhenItCloses() {
		Game game = StandInLauncher.start();
		BlockPos plate = aimedPlate(game);
		game.rightClickBlock(plate, Direction.UP);
		TextFieldWidget field = heightField(game);
		assertEquals("1", field.func_146179_b());
		game.click(field.field_230690_l_ + 4, field.field_230691_m_ + 4);
		game.key(InputMappings.KEY_END);
		game.key(InputMappings.KEY_BACKSPACE);
		// At most two decimals are taken.
		game.type("2.345");
		assertEquals("2.34", field.func_146179_b());
		// Resizing the window sets the editor up again; the typed height stays.
		game.screen().func_231158_b_(game.mc, game.mc.func_228018_at_().func_198107_o(), game.mc.func_228018_at_().func_198087_p());
		assertEquals("2.34", heightField(game).func_146179_b());
		Play.press(game, "gui.done");
		game.tick();
		assertEquals(2.34F, plate(game.serverWorld, plate).getHeight(), 1.0E-6F);
		assertTarget(new Vector3d(3, 0, 0), Direction.UP, plate(game.serverWorld, plate));
	}

	@Test
	void draggingTheApexOfTheArcChangesTheHeight() {
		Game game = StandInLauncher.start();
		BlockPos plate = aimedPlate(game);
		game.rightClickBlock(plate, Direction.UP);
		Widget curve = (Widget) game.screen().children().get(0);
		// The arc is drawn at 18 px a block from an origin 15 px right of and 105 px below the
		// curve's corner; a 3-block level throw of height 1 peaks 1.5 blocks across.
		double apexX = curve.field_230690_l_ + 15 + 18 * 1.5, apexY = curve.field_230691_m_ + 105 - 18 * 1;
		// A drag that does not start on the apex moves the view, not the arc.
		game.drag(apexX - 30, apexY, apexX - 30, apexY + 18);
		assertEquals("1", heightField(game).func_146179_b());
		game.drag(apexX, apexY + 18, apexX, apexY - 18);
		// Two blocks higher (the arc's origin sits half a pixel lower than drawn).
		double height = 2 + 18.5 / 18;
		assertEquals(String.format(java.util.Locale.ROOT, "%.2f", height), heightField(game).func_146179_b());
		game.key(InputMappings.KEY_ESCAPE);
		assertNull(game.screen());
		game.tick();
		assertEquals(height, plate(game.serverWorld, plate).getHeight(), 1.0E-5);
	}

	@Test
	void plateFlingsWhoStandsOnItAlongTheArcToItsTarget() {
		Game game = StandInLauncher.start();
		BlockPos plate = aimedPlate(game);
		game.serverWorld.sounds.clear();
		game.moveTo(1.5, Game.FLOOR_Y + 2, 0.5);
		game.tick();

		// Thrown along the arc from where the player stands to the middle of the target face.
		FaithPlateParabola arc = new FaithPlateParabola(new Vector3d(3, 0, 0), 1);
		Vector3d launch = new Vector3d(arc.getVelocity() * Math.cos(arc.getAngle()) * Math.cos(arc.getRotation()),
				arc.getVelocity() * Math.sin(arc.getAngle()), arc.getVelocity() * Math.cos(arc.getAngle()) * Math.sin(arc.getRotation()));
		assertEquals(0, game.serverPlayer.func_213322_ci().func_72438_d(launch), 1.0E-6, () -> "motion " + game.serverPlayer.func_213322_ci());
		assertEquals(Collections.singletonList(LAUNCH), Play.sounds(game.serverWorld));
		assertTrue(game.serverWorld.func_180495_p(plate).func_177229_b(AnimatedPanelBlock.EXTENDED));
		game.tick(3);
		assertTrue(game.clientPlayer.func_226278_cu_() > Game.FLOOR_Y + 2.5, "in the air");
		assertTrue(game.clientPlayer.func_226277_ct_() > 2.0, "on the way east");
		// The plate retracts once its fire window is over.
		game.tick(20);
		assertFalse(game.serverWorld.func_180495_p(plate).func_177229_b(AnimatedPanelBlock.EXTENDED));
	}

	@Test
	void plateNeedsATargetFlingsAllOnItAndWaitsOutItsCooldown() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = Play.placeFaithPlate(game);
		// Without a target the plate throws nothing.
		game.moveTo(1.5, Game.FLOOR_Y + 2, 0.5);
		game.tick(5);
		assertEquals(0, Collections.frequency(Play.sounds(game.serverWorld), LAUNCH));
		assertEquals(Game.FLOOR_Y + 2, game.clientPlayer.func_226278_cu_(), 1.0E-6);

		game.moveTo(0.5, Game.FLOOR_Y + 1, 0.5);
		game.setBlock(STONE, Blocks.field_150348_b.func_176223_P());
		Play.aim(game, plate, STONE, Direction.UP);
		// A hazard-lines decal (which never moves) and the player are on the plate: both are
		// thrown on the same tick, each with its launch sound.
		game.hold(Registered.item("portalmod_mod:hazard_lines_entity_spawn_egg"));
		game.rightClickBlock(plate, Direction.UP);
		game.moveTo(1.5, Game.FLOOR_Y + 2, 0.5);
		game.tick();
		assertEquals(2, Collections.frequency(Play.sounds(game.serverWorld), LAUNCH));
		// The decal stays on the plate, which throws again only once its 10-tick cooldown is over.
		game.tick(9);
		assertEquals(2, Collections.frequency(Play.sounds(game.serverWorld), LAUNCH));
		game.tick();
		assertEquals(3, Collections.frequency(Play.sounds(game.serverWorld), LAUNCH));
	}

	@Test
	void targetFollowsThePanelPlateItWasAimedAt() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		BlockPos plate = new BlockPos(1, Game.FLOOR_Y, 0), panel = new BlockPos(4, Game.FLOOR_Y, 0);
		game.setBlock(plate, Play.block("portalmod_mod:panel_faith_plate").func_206870_a(AnimatedPanelBlock.FACING, Direction.UP));
		game.setBlock(panel, Play.block("portalmod_mod:panel").func_206870_a(AnimatedPanelBlock.FACING, Direction.UP));
		game.hold(Registered.item(Play.WRENCH));
		game.rightClickBlock(plate, Direction.UP);
		Play.press(game, SELECT);
		game.tick();
		// Aimed off the middle of the panel's plate, the target snaps to the plate's square.
		game.rightClickAt(new Vector3d(4.2, Game.FLOOR_Y + 1, 0.8));
		game.tick(2);
		PanelFaithPlateTileEntity te = plate(game.serverWorld, plate);
		assertTarget(new Vector3d(3, 0, 0), Direction.UP, te);
		assertNotNull(te.portalmodmod$getAnchor());

		// The panel extends under power: the target moves with its plate, and back when it retracts.
		BlockPos power = panel.func_177982_a(1, 0, 0);
		game.setBlock(power, Blocks.field_150451_bX.func_176223_P());
		game.tick(40);
		assertTrue(game.serverWorld.func_180495_p(panel).func_177229_b(AnimatedPanelBlock.EXTENDED));
		assertTrue(te.getTargetFace() != Direction.UP || te.getTargetPos().func_72438_d(new Vector3d(3, 0, 0)) > 0.25, "moved with the plate");
		assertEquals(1.0F, te.getHeight());
		game.setBlock(power, Blocks.field_150348_b.func_176223_P());
		game.tick(40);
		assertFalse(game.serverWorld.func_180495_p(panel).func_177229_b(AnimatedPanelBlock.EXTENDED));
		assertTarget(new Vector3d(3, 0, 0), Direction.UP, te);
	}

	@Test
	void faithPlateBodyIgnoresNeighboursTakesNoScreenAndKeepsABareCube() {
		Game game = StandInLauncher.start();
		game.setCreative(true);
		// Placed beside a redstone block, or with one put beside it later, it never extends.
		BlockPos power = new BlockPos(1, Game.FLOOR_Y + 1, 1);
		game.setBlock(power, Blocks.field_150451_bX.func_176223_P());
		BlockPos plate = Play.placeFaithPlate(game);
		game.tick(10);
		game.setBlock(power, Blocks.field_150350_a.func_176223_P());
		game.setBlock(power, Blocks.field_150451_bX.func_176223_P());
		game.tick(10);
		assertFalse(game.serverWorld.func_180495_p(plate).func_177229_b(AnimatedPanelBlock.EXTENDED));
		game.setBlock(power, Blocks.field_150350_a.func_176223_P());
		// A block used on its plate is placed on top rather than becoming the plate's screen.
		game.hold(Registered.item("minecraft:stone"));
		game.rightClickBlock(plate, Direction.UP);
		assertNull(plate(game.serverWorld, plate).getScreen(0).getBlock());
		assertEquals(Blocks.field_150348_b, game.serverWorld.func_180495_p(plate.func_177984_a()).func_177230_c());
		// Extended, an ordinary panel's outline and collision reach out with its plate; a faith
		// plate's stay the housing's cube.
		BlockPos panel = new BlockPos(-3, Game.FLOOR_Y + 1, 4), faith = new BlockPos(3, Game.FLOOR_Y + 1, 4);
		game.setBlock(panel, Play.block("portalmod_mod:panel").func_206870_a(AnimatedPanelBlock.FACING, Direction.UP).func_206870_a(AnimatedPanelBlock.EXTENDED, true));
		game.setBlock(faith, Play.block("portalmod_mod:panel_faith_plate").func_206870_a(AnimatedPanelBlock.FACING, Direction.UP).func_206870_a(AnimatedPanelBlock.EXTENDED, true));
		BlockState panelState = game.serverWorld.func_180495_p(panel), faithState = game.serverWorld.func_180495_p(faith);
		AxisAlignedBB cube = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
		assertNotEquals(cube, panelState.func_196954_c(game.serverWorld, panel).func_197752_a());
		assertNotEquals(cube, panelState.func_196952_d(game.serverWorld, panel).func_197752_a());
		assertEquals(Collections.singletonList(cube), faithState.func_196954_c(game.serverWorld, faith).func_197756_d());
		assertEquals(Collections.singletonList(cube), faithState.func_196952_d(game.serverWorld, faith).func_197756_d());
	}
}
