/*
 * Turns a wrench right-click on a tube end into a config screen for the clicked hub.
 * onRightClickBlock resolves the clicked block to its hub and consumes the click on both logical
 * sides. On the server it then sends either a grate packet (openConfig) or a node packet
 * (openNodeConfig) to the clicking player. flipMode and setHandle are separate server-side edits
 * to that hub. Both senders do nothing unless the player is a ServerPlayerEntity.
 */
package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.TubeEnd;
import net.mcreator.portalmodmod.block.TubeEnds;
import net.mcreator.portalmodmod.block.TubeFills;
import net.mcreator.portalmodmod.block.TubeRoute;
import net.mcreator.portalmodmod.block.VacuumGrateBlock;
import net.mcreator.portalmodmod.block.VacuumGrateMode;
import net.mcreator.portalmodmod.block.VacuumGrateTileEntity;
import net.mcreator.portalmodmod.network.VacuumFilterOpenMessage;
import net.mcreator.portalmodmod.network.VacuumNodeOpenMessage;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Wrench interaction on a vacuum-tube end: opens the grate or node config
 * screen for the clicked hub.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class VacuumTubeWrenchHandler {

  private VacuumTubeWrenchHandler() {
  }

  @SubscribeEvent
  public static void onRightClickBlock(
      PlayerInteractEvent.RightClickBlock event) {
    ItemStack stack = event.getItemStack();
    if (!PanelWrenchHandler.isWrench(stack)) {
      return;
    }
    PlayerEntity player = event.getPlayer();
    World world = event.getWorld();
    if (player == null) {
      return;
    }
    // hubAt maps the clicked position to a tube-end hub; a null result leaves the event untouched,
    // so normal block and item use still run.
    BlockPos hub = TubeEnds.hubAt(world, event.getPos());
    if (hub == null) {
      return;
    }
    // Cancelling and denying block and item use happen on both sides, so neither the block's own
    // use action nor the wrench's item action runs for this click.
    event.setCanceled(true);
    event.setCancellationResult(ActionResultType.SUCCESS);
    event.setUseBlock(Event.Result.DENY);
    event.setUseItem(Event.Result.DENY);
    player.func_226292_a_(event.getHand(), true);
    // Only the server goes on to open screens and play the sound; the client has already consumed
    // the click.
    if (world.field_72995_K) {
      return;
    }
    if (player.func_225608_bj_()) {
      // Sneaking consumes the click without opening a screen.
      return;
    } else if (world.func_180495_p(hub).func_177230_c() instanceof VacuumGrateBlock) {
      openConfig(world, player, hub);
    } else {
      openNodeConfig(world, player, hub);
    }
    // Reached only for a non-sneaking click, so a sneaking click plays no sound either.
    PanelWrenchHandler.playWrenchSound(world, hub);
  }

  /** Sends a grate's config to the given player. Server-side only. */
  public static void openConfig(World world, PlayerEntity player, BlockPos hub) {
    BlockState state = world.func_180495_p(hub);
    if (!(state.func_177230_c() instanceof VacuumGrateBlock)
        || !(player instanceof ServerPlayerEntity)) {
      return;
    }
    // tileEntity stays null unless the end has at least one partner and its route has both an
    // intake and an exhaust.
    TileEntity tileEntity = null;
    TubeEnd config = TubeEnds.at(world, hub);
    boolean linked = config != null && !config.getPartners().isEmpty();
    if (linked) {
      // Settings live on the intake grate of a route that reaches an exhaust.
      BlockPos intake = TubeRoute.intakeFor(world, hub);
      if (intake != null && TubeRoute.toExhaust(world, intake) != null) {
        tileEntity = world.func_175625_s(intake);
      }
    }
    // deep tells the client whether the values came from a real grate; otherwise a fresh
    // VacuumGrateTileEntity supplies defaults, so the packet always carries a full set of
    // settings. Example: a linked grate whose route reaches no exhaust sends linked true, deep
    // false.
    boolean deep = tileEntity instanceof VacuumGrateTileEntity;
    VacuumGrateTileEntity grate = deep
        ? (VacuumGrateTileEntity) tileEntity : new VacuumGrateTileEntity();
    // The mode comes from the clicked hub's block state, not from the intake grate whose settings
    // are sent.
    PortalmodModMod.PACKET_HANDLER.send(
        PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player),
        new VacuumFilterOpenMessage(hub, deep, linked,
            state.func_177229_b(VacuumGrateBlock.MODE),
            grate.getFilter().copy(), grate.getSpeedPercent(),
            grate.getParticles(false), grate.getParticles(true),
            grate.getReach(false), grate.getReach(true),
            grate.getPuffReach(false), grate.getPuffReach(true),
            grate.isCameraLocked(),
            grate.getContents(), grate.getContentsSpacing(),
            grate.getContentsWeights(), grate.isContentsRandom(),
            grate.isContentsRandomSpacing(), grate.getContentsSpacingMin(),
            grate.getContentsSpacingMax(), grate.isCubeRolling(),
            grate.getRollViolence(), grate.isTurretRolling(),
            grate.getTurretRollViolence(), grate.isForcedSuction(),
            grate.isSuctionThroughWalls(), grate.getGelColour(),
            grate.getGelCustomRgb(), grate.getGelShape(), grate.getGelLook(),
            grate.getGelAmount(), grate.getActivation()));
  }

  /** Flips the grate's mode. Server-side only. */
  public static VacuumGrateMode flipMode(World world, BlockPos hub) {
    BlockState state = world.func_180495_p(hub);
    // Precondition: hub must hold a VacuumGrateBlock, since reading MODE from a state without that
    // property throws. Flag 3 notifies neighbours and sends the new state to clients.
    VacuumGrateMode mode = state.func_177229_b(VacuumGrateBlock.MODE).other();
    world.func_180501_a(hub,
        state.func_206870_a(VacuumGrateBlock.MODE, mode), 3);
    return mode;
  }

  /**
   * Sends the node's handles and tube presence for its front and back sides to
   * the given player. Server-side only.
   */
  public static void openNodeConfig(World world, PlayerEntity player,
      BlockPos hub) {
    TubeEnd end = TubeEnds.at(world, hub);
    if (end == null || !(player instanceof ServerPlayerEntity)) {
      return;
    }
    // The exhaust side is the opposite of the tube facing. Example: a tube facing NORTH sends the
    // NORTH handle first, then the SOUTH handle.
    Direction open = end.getTubeFacing();
    Direction exhaust = open.func_176734_d();
    PortalmodModMod.PACKET_HANDLER.send(
        PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player),
        new VacuumNodeOpenMessage(hub,
            end.getHandle(open), end.getHandle(exhaust),
            end.getTube(open) != null, end.getTube(exhaust) != null));
  }

  /**
   * Sets one handle and rebuilds the fill of the tube on that side.
   * Server-side only.
   */
  public static void setHandle(World world, BlockPos hub, Direction side,
      float value) {
    TubeEnd end = TubeEnds.at(world, hub);
    // The exact float comparison lets an unchanged value return early without touching the fill.
    if (end == null || !end.isTubeSide(side) || end.getHandle(side) == value) {
      return;
    }
    BlockPos tube = end.getTube(side);
    if (tube != null) {
      // Order matters: the old fill is cleared while the old handle is still set, and rebuilt only
      // after the new value is stored. A side with no tube just stores the value.
      TubeFills.clear(world, hub, tube);
    }
    end.setHandle(side, value);
    if (tube != null) {
      TubeFills.build(world, hub, tube);
    }
  }
}
