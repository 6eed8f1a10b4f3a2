package net.mcreator.portalmodmod.event;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.block.AbsorbableCoveringBlock;
import net.mcreator.portalmodmod.block.AbsorbableLeaningPartBlock;
import net.mcreator.portalmodmod.block.AbsorbableLeanings;
import net.mcreator.portalmodmod.block.AbsorbablePaneBlock;
import net.mcreator.portalmodmod.block.AbsorbablePlatformBlock;
import net.mcreator.portalmodmod.block.Absorbables;
import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.CoveringMultiScreen;
import net.mcreator.portalmodmod.block.LeaningShape;
import net.mcreator.portalmodmod.block.PanelLinkageIndicatorBlock;
import net.mcreator.portalmodmod.block.PanelLinkageIndicatorTileEntity;
import net.mcreator.portalmodmod.block.PanelMultiScreen;
import net.mcreator.portalmodmod.block.PanelScreens;
import net.mcreator.portalmodmod.block.VerticalAbsorbableStairsBlock;
import net.mcreator.portalmodmod.init.PortalmodModModItems;
import net.mcreator.portalmodmod.init.PortalmodModModSounds;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The tape measure: toggles a panel linkage indicator's silence, cycles screen faces
 * and multi-screens on animated panels, and cycles faces or pictures on absorbable
 * blocks, depending on what is clicked and whether the player is sneaking.
 * <p>
 * Hooks RightClickItem as well as RightClickBlock, so screens found along the look ray
 * can be reached without a block being hit.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class TapeMeasureHandler {
	private TapeMeasureHandler() {
	}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// A block click passes the hit point, the clicked position and the clicked face, so the
		// platform rules below can tell which face was hit.
		beat(event, event.getHitVec().func_216347_e(), event.getPos(), event.getHitVec().func_216354_b());
	}

	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		// An item click has no hit, so only a screen found along the look ray can take it. Every
		// later block rule returns at the null position check.
		beat(event, null, null, null);
	}

	private static void beat(PlayerInteractEvent event, @Nullable Vector3d stoppedAt, @Nullable BlockPos clicked,
			@Nullable Direction clickedFace) {
		if (!isTapeMeasure(event.getItemStack()))
			return;

		World world = event.getWorld();
		PlayerEntity player = event.getPlayer();
		if (player == null)
			return;

		boolean sneaking = player.func_225608_bj_();

		// clicking a linkage indicator toggles its silent flag, without a sound
		if (clicked != null && world.func_180495_p(clicked).func_177230_c() instanceof PanelLinkageIndicatorBlock) {
			TileEntity tile = world.func_175625_s(clicked);
			if (tile instanceof PanelLinkageIndicatorTileEntity) {
				event.setCanceled(true);
				event.setCancellationResult(ActionResultType.SUCCESS);
				if (event instanceof PlayerInteractEvent.RightClickBlock) {
					((PlayerInteractEvent.RightClickBlock) event).setUseBlock(Event.Result.DENY);
					((PlayerInteractEvent.RightClickBlock) event).setUseItem(Event.Result.DENY);
				}
				player.func_226292_a_(event.getHand(), true);

				// Only the server flips the flag and reports it. The cancel above runs on both
				// sides.
				if (!world.field_72995_K) {
					PanelLinkageIndicatorTileEntity indicator = (PanelLinkageIndicatorTileEntity) tile;
					boolean silent = !indicator.isSilent();
					indicator.setSilent(silent);

					player.func_146105_b(new TranslationTextComponent(silent
							? "actionbar.portalmod_mod.panel_linkage.silent_on"
							: "actionbar.portalmod_mod.panel_linkage.silent_off"), true);
				}
			}
			// This returns even when no indicator tile is found, leaving that click unclaimed.
			return;
		}

		// Screens are looked up before absorbable blocks, so a screen along the ray wins over the
		// clicked block.
		PanelScreens.Target target = AnimatedPanelBlock.findScreenUnderRay(world, player, stoppedAt,
				clicked);

		if (target != null) {
			// sneaking toggles the multi-screen, otherwise the screen's face is cycled
			if (sneaking)
				PanelMultiScreen.toggle(world, target, player);
			else
				PanelScreens.cycleFace(world, target, player);

			// The click is claimed whatever the toggle or cycle did, and the sound plays at the
			// panel rather than at the clicked block.
			claim(event, world, player, target.getPanelPos());
			return;
		}

		if (clicked == null)
			return;

		BlockPos pos = clicked;
		BlockState state = world.func_180495_p(pos);

		// a leaning's part redirects to the block that owns it
		if (state.func_177230_c() instanceof AbsorbableLeaningPartBlock) {
			// From here on the owner's position and state are used, so the cycle and the sound
			// both apply to the owner.
			pos = AbsorbableLeaningPartBlock.ownerOf(state, pos);
			state = world.func_180495_p(pos);
		}

		Block block = state.func_177230_c();

		boolean done;

		if (LeaningShape.of(block) != null) {
			done = sneaking ? AbsorbableLeanings.cyclePicture(world, pos, player)
					: AbsorbableLeanings.cycleFace(world, pos, player);
		} else if (block instanceof AbsorbableCoveringBlock) {
			done = sneaking ? CoveringMultiScreen.toggle(world, pos, player)
					: Absorbables.cycleFace(world, pos, player);
		} else if (block instanceof AbsorbablePaneBlock || block instanceof VerticalAbsorbableStairsBlock) {
			// panes and stairs only cycle their face; sneaking does nothing
			done = sneaking ? false : Absorbables.cycleFace(world, pos, player);
		} else if (block instanceof AbsorbablePlatformBlock) {
			// the face opposite the mount cycles the back, faces across the mount axis cycle the rim
			Direction mount = state.func_177229_b(AbsorbablePlatformBlock.MOUNT);

			// Example: with the mount facing down, clicking the top cycles the back, clicking any
			// side face cycles the rim, and clicking the bottom does nothing.
			if (clickedFace == mount.func_176734_d())
				done = Absorbables.cyclePlatformBack(world, pos, player);
			else if (clickedFace != null && clickedFace.func_176740_k() != mount.func_176740_k())
				done = Absorbables.cyclePlatformRim(world, pos, player);
			else
				done = false;
		} else {
			// Any other block is left to the normal click handling.
			return;
		}

		// The click is claimed only when something changed, so a refused cycle still reaches the
		// block and the item.
		if (done)
			claim(event, world, player, pos);
	}

	/**
	 * Cancels the click as handled, swings the hand, and plays the tape measure sound at the given
	 * position.
	 */
	private static void claim(PlayerInteractEvent event, World world, PlayerEntity player, BlockPos pos) {
		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);

		// keep the block and the item from handling the click as well
		if (event instanceof PlayerInteractEvent.RightClickBlock) {
			((PlayerInteractEvent.RightClickBlock) event).setUseBlock(Event.Result.DENY);
			((PlayerInteractEvent.RightClickBlock) event).setUseItem(Event.Result.DENY);
		}

		player.func_226292_a_(event.getHand(), true);

		// the sound is played server-side so nearby players hear it too
		if (!world.field_72995_K)
			world.func_184133_a(null, pos, (SoundEvent) PortalmodModModSounds.TAPE_MEASURE.get(),
					SoundCategory.PLAYERS, 1f, 1f);
	}

	private static boolean isTapeMeasure(ItemStack stack) {
		// The empty check comes first, so an empty stack never matches.
		return !stack.func_190926_b() && stack.func_77973_b() == PortalmodModModItems.TAPE_MEASURE.get();
	}
}
