/*
 * Runs the linker's right-click flow: a first click stores a mark (hub position and side) on the
 * item stack, and a second click on another end asks TubeEnds.link to join the two and then clears
 * the mark. Both sides claim the click, but marks, links, grate changes, messages and sounds
 * happen only on the server. Before linking, the grates reachable from each end are gathered
 * breadth-first, so the nearest grate on the marked side can become intake and the nearest on the
 * clicked side exhaust. Clicks on a cube dropper take a separate path that accepts the dropper
 * only as the far end.
 */
package net.mcreator.portalmodmod.event;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.portalmodmod.block.CubeDropperTubeEnd;
import net.mcreator.portalmodmod.block.TubeEnd;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.TubeLinks;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumGrateMode;
import net.mcreator.portalmodmod.item.VacuumTubeLinkerItem;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.portalmod.common.sorted.cubedropper.CubeDropperBlock;

/**
 * The vacuum tube linker: right-clicking a tube end marks one side of it, right-clicking
 * a second end links the two.
 * <p>
 * A cube dropper can only be the far end of a link, through its upper half's top face.
 * <p>
 * Sneak-right-clicking clears a pending mark, or, without one, unlinks every tube of the
 * clicked end.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class VacuumTubeLinkHandler {
	private VacuumTubeLinkHandler() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		ItemStack stack = event.getItemStack();
		if (!(stack.func_77973_b() instanceof VacuumTubeLinkerItem))
			return;

		PlayerEntity player = event.getPlayer();
		World world = event.getWorld();
		if (player == null)
			return;

		// cube droppers have their own rules
		BlockState clickedState = world.func_180495_p(event.getPos());
		if (clickedState.func_177230_c() instanceof CubeDropperBlock) {
			onDropper(event, stack, player, world, clickedState);
			return;
		}

		// Clicks that do not resolve to a tube end hub return without claiming the click.
		BlockPos end = TubeEnds.hubAt(world, event.getPos());
		if (end == null)
			return;

		TubeEnd clicked = TubeEnds.at(world, end);
		if (clicked == null)
			return;

		// The side used for the mark or link comes from the end's tube facing together with the
		// clicked face and the exact hit point.
		Direction side = TubeEnds.sideFromClick(clicked.getTubeFacing(), event.getFace(), event.getHitVec().func_216347_e(),
				event.getPos());

		// from here on the click belongs to the linker
		claim(event, player);

		// Everything below reads or writes the stack's mark and the world, so the client stops
		// here after claiming.
		if (world.field_72995_K)
			return;

		BlockPos marked = VacuumTubeLinkerItem.getMark(stack);

		// A pending mark takes priority: sneaking then only clears it, and unlinking happens only
		// on a sneak click with no mark.
		if (player.func_225608_bj_()) {
			if (marked != null) {
				VacuumTubeLinkerItem.clearMark(stack);
				say(player, "actionbar.portalmod_mod.vacuum_tube.mark_cleared", false);
				return;
			}

			unlinkEverything(world, player, end);
			return;
		}

		if (marked == null) {
			markHere(stack, player, clicked, end, side, "actionbar.portalmod_mod.vacuum_tube.marked");
			return;
		}

		// A mark with no stored side, or whose hub no longer resolves to a tube end, is treated as
		// gone and cleared.
		Direction markedSide = VacuumTubeLinkerItem.getMarkSide(stack);
		TubeEnd source = markedSide == null ? null : TubeEnds.at(world, marked);

		if (source == null) {
			VacuumTubeLinkerItem.clearMark(stack);
			say(player, "actionbar.portalmod_mod.vacuum_tube.gone", false);
			return;
		}

		// a mark that can no longer take a tube is replaced by a mark on the clicked end
		if (!marked.equals(end) && !canTake(source, markedSide)) {
			// Clicking the marked end itself skips this check and is left to TubeEnds.link. The
			// old mark is cleared before markHere runs, so if the clicked end is refused as well,
			// the stack ends with no mark at all.
			VacuumTubeLinkerItem.clearMark(stack);
			markHere(stack, player, clicked, end, side, "actionbar.portalmod_mod.vacuum_tube.mark_replaced");
			return;
		}

		// the grates on both sides are collected before the link joins them
		List<BlockPos> firstSideVents = ventsInComponent(world, marked);
		// Each list is in breadth-first order from its own end, so index 0 is the end itself
		// whenever that end is a grate.
		List<BlockPos> lastSideVents = ventsInComponent(world, end);

		// Null means the link was made; otherwise the result is the message key explaining the
		// refusal.
		String refused = TubeEnds.link(world, marked, markedSide, end, side);

		if (refused != null) {
			// Only the gone refusal drops the mark; any other refusal keeps it, so another end can
			// be tried.
			if ("actionbar.portalmod_mod.vacuum_tube.gone".equals(refused))
				VacuumTubeLinkerItem.clearMark(stack);

			say(player, refused, false);
			return;
		}

		VacuumTubeLinkerItem.clearMark(stack);

		say(player, aimRun(world, firstSideVents, lastSideVents)
						? "actionbar.portalmod_mod.vacuum_tube.linked_with_exhaust"
						: "actionbar.portalmod_mod.vacuum_tube.linked", true);
	}

	private static void markHere(ItemStack stack, PlayerEntity player, TubeEnd clicked, BlockPos end, Direction side,
			String success) {
		// The side check comes first; for example an end with maxTubes 2 and two partners reports
		// full even when the clicked side is free.
		if (clicked.getTube(side) != null) {
			say(player, "actionbar.portalmod_mod.vacuum_tube.side_taken", false);
			return;
		}

		if (clicked.getPartners().size() >= clicked.maxTubes()) {
			say(player, "actionbar.portalmod_mod.vacuum_tube.full", false);
			return;
		}

		VacuumTubeLinkerItem.setMark(stack, end, side);
		say(player, success, true);
	}

	/**
	 * Re-checks a stored mark with the same two tests markHere used when setting it.
	 */
	private static boolean canTake(TubeEnd end, Direction side) {
		return end.getTube(side) == null && end.getPartners().size() < end.maxTubes();
	}

	/**
	 * Sets the first grate on the marked side to intake and the first grate on the
	 * clicked side to exhaust. Returns whether both were grates and got set.
	 */
	private static boolean aimRun(World world, List<BlockPos> firstSideVents, List<BlockPos> lastSideVents) {
		if (firstSideVents.isEmpty() || lastSideVents.isEmpty())
			return false;

		BlockPos intake = firstSideVents.get(0);
		BlockPos exhaust = lastSideVents.get(0);
		// Both first entries match when the marked and clicked ends are the same position, and one
		// grate cannot be both intake and exhaust.
		if (intake.equals(exhaust))
			return false;

		BlockState intakeState = world.func_180495_p(intake);
		BlockState exhaustState = world.func_180495_p(exhaust);
		// The states are read again after the link, and both must still be grates before any mode
		// is set.
		if (!(intakeState.func_177230_c() instanceof VacuumGrateBlock)
				|| !(exhaustState.func_177230_c() instanceof VacuumGrateBlock))
			return false;

		// Flag 3 notifies neighbours and sends the change to clients.
		world.func_180501_a(intake, intakeState.func_206870_a(VacuumGrateBlock.MODE, VacuumGrateMode.INTAKE), 3);
		world.func_180501_a(exhaust, exhaustState.func_206870_a(VacuumGrateBlock.MODE, VacuumGrateMode.EXHAUST), 3);
		return true;
	}

	/** Every vacuum grate reachable over a run's links, in reach order. */
	private static List<BlockPos> ventsInComponent(World world, BlockPos start) {
		List<BlockPos> vents = new ArrayList<>();
		Set<BlockPos> visited = new HashSet<>();
		ArrayDeque<BlockPos> queue = new ArrayDeque<>();
		queue.add(start);

		while (!queue.isEmpty()) {
			BlockPos pos = queue.removeFirst();
			// visited.add rejects repeats, so each position is handled once; unloaded positions
			// are skipped and their partners never queued.
			if (!visited.add(pos) || !world.func_175667_e(pos))
				continue;

			BlockState state = world.func_180495_p(pos);
			if (state.func_177230_c() instanceof VacuumGrateBlock)
				vents.add(pos);

			// A partner may be queued twice before it is visited; the check at dequeue drops the
			// second copy.
			for (BlockPos partner : TubeLinks.partnersOf(world, pos))
				if (world.func_175667_e(partner) && !visited.contains(partner))
					queue.addLast(partner);
		}

		return vents;
	}

	private static void unlinkEverything(World world, PlayerEntity player, BlockPos end) {
		TubeEnd tubeEnd = TubeEnds.at(world, end);

		if (tubeEnd == null || tubeEnd.getPartners().isEmpty()) {
			say(player, "actionbar.portalmod_mod.vacuum_tube.nothing_to_unlink", false);
			return;
		}

		// Iterating a copy keeps the loop independent of whether unlink edits the end's own
		// partner list.
		for (BlockPos partner : new ArrayList<>(tubeEnd.getPartners()))
			TubeEnds.unlink(world, end, partner);

		say(player, "actionbar.portalmod_mod.vacuum_tube.unlinked", false);
	}

	private static void claim(PlayerInteractEvent.RightClickBlock event, PlayerEntity player) {
		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);

		event.setUseBlock(Event.Result.DENY);
		event.setUseItem(Event.Result.DENY);

		player.func_226292_a_(event.getHand(), true);
	}

	/**
	 * Handles a click on a cube dropper: links a pending mark to the dropper's top, then
	 * switches the marked grate from exhaust to intake.
	 */
	private static void onDropper(PlayerInteractEvent.RightClickBlock event, ItemStack stack, PlayerEntity player,
			World world, BlockState clickedState) {
		// Dropper clicks are claimed before any check, so even a refused click is consumed on both
		// sides.
		claim(event, player);

		if (world.field_72995_K)
			return;

		// Either half of the dropper maps to its main position, whose immutable copy serves as the
		// hub for lookups, unlinking and linking.
		BlockPos hub = ((CubeDropperBlock) clickedState.func_177230_c()).getMainPosition(clickedState, event.getPos()).func_185334_h();
		CubeDropperTubeEnd dropper = CubeDropperTubeEnd.at(world, hub);
		if (dropper == null)
			return;

		BlockPos marked = VacuumTubeLinkerItem.getMark(stack);

		if (player.func_225608_bj_()) {
			if (marked != null) {
				VacuumTubeLinkerItem.clearMark(stack);
				say(player, "actionbar.portalmod_mod.vacuum_tube.mark_cleared", false);
				return;
			}

			unlinkEverything(world, player, hub);
			return;
		}

		// only the top face of the upper half accepts a tube
		if (event.getFace() != Direction.UP || clickedState.func_177229_b(CubeDropperBlock.HALF) != DoubleBlockHalf.UPPER) {
			// Sneak handling runs before this face check, so clearing or unlinking works from any
			// face of either half.
			say(player, "actionbar.portalmod_mod.vacuum_tube.dropper_top_only", false);
			return;
		}

		// With no mark, only a message is shown; nothing is stored, since a dropper never becomes
		// the marked end.
		if (marked == null) {
			say(player, "actionbar.portalmod_mod.vacuum_tube.dropper_not_start", false);
			return;
		}

		Direction markedSide = VacuumTubeLinkerItem.getMarkSide(stack);
		TubeEnd source = markedSide == null ? null : TubeEnds.at(world, marked);

		if (source == null) {
			VacuumTubeLinkerItem.clearMark(stack);
			say(player, "actionbar.portalmod_mod.vacuum_tube.gone", false);
			return;
		}

		// Unlike a normal end, a mark that cannot take a tube is dropped outright rather than
		// replaced by one on the dropper.
		if (!canTake(source, markedSide)) {
			VacuumTubeLinkerItem.clearMark(stack);
			say(player, "actionbar.portalmod_mod.vacuum_tube.mark_full_dropped", false);
			return;
		}

		// The dropper is always joined on its UP side.
		String refused = TubeEnds.link(world, marked, markedSide, hub, Direction.UP);

		if (refused != null) {
			if ("actionbar.portalmod_mod.vacuum_tube.gone".equals(refused))
				VacuumTubeLinkerItem.clearMark(stack);

			say(player, refused, false);
			return;
		}

		VacuumTubeLinkerItem.clearMark(stack);
		// The dropper is prepared for the tube only after the link succeeded.
		dropper.clearForTube();

		say(player, aimAtDropper(world, marked) ? "actionbar.portalmod_mod.vacuum_tube.linked_with_intake"
						: "actionbar.portalmod_mod.vacuum_tube.linked", true);
	}

	/**
	 * Switches the grate at the source from exhaust to intake. Returns whether it did.
	 */
	private static boolean aimAtDropper(World world, BlockPos source) {
		BlockState state = world.func_180495_p(source);
		if (!(state.func_177230_c() instanceof VacuumGrateBlock))
			return false;

		// Only an exhaust grate is switched; any other mode stays as it is and the plain linked
		// message is used.
		if (state.func_177229_b(VacuumGrateBlock.MODE) != VacuumGrateMode.EXHAUST)
			return false;

		world.func_180501_a(source, state.func_206870_a(VacuumGrateBlock.MODE, VacuumGrateMode.INTAKE), 3);
		return true;
	}

	private static void say(PlayerEntity player, String key, boolean affirmative) {
		player.func_146105_b(new TranslationTextComponent(key), true);
		// The sound plays at the player's position for nearby players; affirmative messages use a
		// higher pitch, 1.6 against 0.8, both at volume 0.5.
		player.field_70170_p.func_184133_a(null, player.func_233580_cy_(),
				affirmative ? SoundEvents.field_189107_dL : SoundEvents.field_187679_dF, SoundCategory.BLOCKS, 0.5f,
				affirmative ? 1.6f : 0.8f);
	}
}
