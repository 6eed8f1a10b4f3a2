package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.AnimatedPanelBlock;
import net.mcreator.portalmodmod.block.PanelFaithPlateBlock;
import net.mcreator.portalmodmod.block.PanelScreens;
import net.mcreator.portalmodmod.client.gui.PanelAnimationScreen;
import net.mcreator.portalmodmod.client.gui.PanelFaithPlateScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.portalmod.common.sorted.faithplate.FaithPlateTER;

/**
 * Wrench clicks on a panel screen: a plain right-click opens the panel's editor
 * (the faith plate screen for a faith plate panel, the animation screen otherwise),
 * a sneaking one rotates the screen.
 *
 * <p>Cancelled as well as consumed, so the click does not also use the block or the item.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class PanelWrenchHandler {
	/**
	 * Matched by registry name, so any item registered under this id counts as the Wrench.
	 */
	private static final ResourceLocation WRENCH_ID = new ResourceLocation("portalmod", "wrench");

	/** The wrench's use sound, looked up in the sound registry when played. */
	private static final ResourceLocation WRENCH_USE_SOUND_ID = new ResourceLocation("portalmod", "item.wrench.use");

	private PanelWrenchHandler() {}

	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		claimWrenchClick(event, event.getHitVec().func_216347_e(), event.getPos());
	}

	/** Clicks that hit no block; the screen is then found by the ray alone. */
	@SubscribeEvent
	public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
		claimWrenchClick(event, null, null);
	}

	private static void claimWrenchClick(PlayerInteractEvent event, Vector3d stoppedAt, BlockPos clicked) {
		if (!isWrench(event.getItemStack())) return;

		World world = event.getWorld();
		PlayerEntity player = event.getPlayer();
		if (player == null) return;

		// While a faith plate is being aimed, the Wrench click belongs to the aiming.
		if (isAimingAFaithPlate()) return;

		PanelScreens.Target target = AnimatedPanelBlock.findScreenUnderRay(world, player, stoppedAt, clicked);
		if (target == null) return;

		BlockPos panelPos = target.getPanelPos();

		Hand hand = event.getHand();
		boolean sneaking = player.func_225608_bj_();
		// The rotation runs on both sides, before the side split below.
		if (sneaking) {
			PanelScreens.rotate(world, target);
		}

		event.setCanceled(true);
		event.setCancellationResult(ActionResultType.SUCCESS);
		if (event instanceof PlayerInteractEvent.RightClickBlock) {
			((PlayerInteractEvent.RightClickBlock) event).setUseBlock(net.minecraftforge.eventbus.api.Event.Result.DENY);
			((PlayerInteractEvent.RightClickBlock) event).setUseItem(net.minecraftforge.eventbus.api.Event.Result.DENY);
		}
		player.func_226292_a_(hand, true);

		// Server: play the sound. Client: the editor screen is client state, so it is opened here.
		if (!world.field_72995_K) {
			// The sound plays for both plain and sneaking clicks.
			playWrenchSound(world, panelPos);
			return;
		}

		if (sneaking) return;

		// Faith plate or ordinary panel, by the block at the position.
		boolean faithPlate = world.func_180495_p(panelPos).func_177230_c() instanceof PanelFaithPlateBlock;
		// DistExecutor keeps the screen classes from being referenced on a dedicated server.
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> faithPlate
			? () -> PanelFaithPlateScreen.open(panelPos)
			: () -> PanelAnimationScreen.open(panelPos));
	}

	/**
	 * True on the client while a panel faith plate or a stock faith plate is being aimed;
	 * always false on a dedicated server.
	 */
	private static boolean isAimingAFaithPlate() {
		// Null on a dedicated server, which the next line turns into false.
		Boolean aiming = DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () ->
			PanelFaithPlateWrenchHandler.isAiming() || FaithPlateTER.selected != null);
		return aiming != null && aiming;
	}

	/** Whether the stack is the portalmod Wrench, matched by registry name. */
	public static boolean isWrench(ItemStack stack) {
		// An empty stack is never the Wrench.
		return !stack.func_190926_b() && WRENCH_ID.equals(stack.func_77973_b().getRegistryName());
	}

	public static void playWrenchSound(World world, BlockPos pos) {
		playWrenchSound(world, null, pos);
	}

	/** Played for the player too; a client world plays only its own player's sounds. */
	public static void playWrenchSound(World world, PlayerEntity player, BlockPos pos) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(WRENCH_USE_SOUND_ID);
		// A sound missing from the registry is skipped silently.
		if (sound != null) {
			world.func_184133_a(player, pos, sound, SoundCategory.BLOCKS, 1F, 1F);
		}
	}
}
