package net.mcreator.portalmodmod.event;

import net.mcreator.portalmodmod.block.TubeStrays;
import net.mcreator.portalmodmod.block.TubeTravel;
import net.mcreator.portalmodmod.client.ClientTubeContents;
import net.mcreator.portalmodmod.client.ClientTubeTravel;
import net.mcreator.portalmodmod.client.TubeCameraLock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

/**
 * Event hooks for tube travel: ticking, world teardown, the travelling size,
 * damage protection, and leaving the tube on teleport or dimension change.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod")
public final class VacuumTubeTravelHandler {

  /** The fixed size a travelling entity is shrunk to. */
  private static final EntitySize TRAVELLING_SIZE = EntitySize
      .func_220311_c(0.5F, 0.5F);

  private VacuumTubeTravelHandler() {
  }

  /** Advances tube travel each server tick. */
  @SubscribeEvent
  public static void onWorldTick(TickEvent.WorldTickEvent event) {
    // The world tick fires at both phases and on both sides for every world. Only the server END
    // phase passes, so travel advances once per world per tick.
    if (event.phase != TickEvent.Phase.END || event.side != LogicalSide.SERVER) {
      return;
    }
    // A server-side world that is not a ServerWorld is skipped rather than cast.
    if (event.world instanceof ServerWorld) {
      TubeTravel.tick((ServerWorld) event.world);
    }
  }

  /** Drops the travel and stray state when a server world unloads. */
  @SubscribeEvent
  public static void onWorldUnload(WorldEvent.Unload event) {
    // Only worlds whose client-side flag is false are handled here; Client.onWorldUnload handles
    // the rest. Neither forget call takes a world, so this runs whenever any server world unloads.
    if (event.getWorld() instanceof World
        && !((World) event.getWorld()).field_72995_K) {
      TubeTravel.forget();
      TubeStrays.forget();
    }
  }

  /**
   * Cancels the damage sources the tube ride itself can cause while an entity
   * is travelling.
   */
  @SubscribeEvent
  public static void onAttacked(LivingAttackEvent event) {
    // Every other damage source still reaches a travelling entity; only the four in
    // isTubesOwnDoing are cancelled.
    if (!TubeTravel.isTravelling(event.getEntityLiving())
        || !isTubesOwnDoing(event.getSource())) {
      return;
    }
    event.setCanceled(true);
  }

  /** Suffocation in a wall, falling, cramming and flying into a wall. */
  private static boolean isTubesOwnDoing(DamageSource source) {
    return source == DamageSource.field_76368_d
        || source == DamageSource.field_76379_h
        || source == DamageSource.field_191291_g
        || source == DamageSource.field_188406_j;
  }

  /** A travelling entity that is teleported leaves its tube. */
  @SubscribeEvent
  public static void onTeleport(EntityTeleportEvent event) {
    // The escape is left to the server; on the client this handler does nothing.
    if (event.getEntity().field_70170_p.field_72995_K
        || !TubeTravel.isTravelling(event.getEntity())) {
      return;
    }
    TubeTravel.escape(event.getEntity());
  }

  /** A travelling entity that changes dimension leaves its tube. */
  @SubscribeEvent
  public static void onChangeDimension(EntityTravelToDimensionEvent event) {
    if (event.getEntity().field_70170_p.field_72995_K
        || !TubeTravel.isTravelling(event.getEntity())) {
      return;
    }
    TubeTravel.escape(event.getEntity());
  }

  /** Travelling entities cannot place blocks. */
  @SubscribeEvent
  public static void onPlaceBlock(BlockEvent.EntityPlaceEvent event) {
    // A place event can carry no entity; those are let through.
    if (event.getEntity() == null
        || !TubeTravel.isTravelling(event.getEntity())) {
      return;
    }
    event.setCanceled(true);
  }

  /** Travelling players cannot break blocks. */
  @SubscribeEvent
  public static void onBreakBlock(BlockEvent.BreakEvent event) {
    if (event.getPlayer() == null
        || !TubeTravel.isTravelling(event.getPlayer())) {
      return;
    }
    event.setCanceled(true);
  }

  /** Client-side ticking, camera lock and world teardown. */
  @Mod.EventBusSubscriber(modid = "portalmod_mod", value = Dist.CLIENT)
  public static final class Client {

    private Client() {
    }

    /** Steps client-side tube travel and tube contents each tick. */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
      if (event.phase == TickEvent.Phase.END) {
        ClientTubeTravel.tick();
        ClientTubeContents.tick();
      }
    }

    /** Applies the tube camera lock before each frame is drawn. */
    @SubscribeEvent
    public static void onRenderTick(TickEvent.RenderTickEvent event) {
      // START runs before the frame is drawn, so the lock holds for that frame. renderTickTime is
      // the partial tick for interpolation.
      if (event.phase == TickEvent.Phase.START) {
        TubeCameraLock.apply(event.renderTickTime);
      }
    }

    /** Draws the tube cargo and gel once the world is drawn, and flushes what it buffered. */
    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
      Minecraft minecraft = Minecraft.func_71410_x();
      ClientTubeContents.render(event.getMatrixStack(), event.getPartialTicks(),
          minecraft.field_71460_t.func_215316_n(), event.getProjectionMatrix());
      minecraft.func_228019_au_().func_228487_b_().func_228461_a_();
    }

    /** Clears client-side tube state when a client world unloads. */
    @SubscribeEvent
    public static void onWorldUnload(WorldEvent.Unload event) {
      if (event.getWorld() instanceof World
          && ((World) event.getWorld()).field_72995_K) {
        // Mirrors the server unload, keyed on the client-side flag being true.
        ClientTubeTravel.forget();
        ClientTubeContents.forget();
      }
    }
  }

  /** Clears a travel mark left over on an entity joining a server world. */
  @SubscribeEvent
  public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
    // The mark is only cleared by the server; client copies of the entity are left alone.
    if (event.getWorld().field_72995_K) {
      return;
    }
    TubeTravel.clearStaleMark(event.getEntity());
  }

  /** Holds a travelling entity at {@link #TRAVELLING_SIZE}, eyes at half height. */
  @SubscribeEvent
  public static void onEntitySize(EntityEvent.Size event) {
    Entity rider = event.getEntity();
    if (rider == null || !TubeTravel.isTravelling(rider)) {
      return;
    }
    event.setNewSize(TRAVELLING_SIZE);
    // Eyes sit at half of the 0.5 travelling height, so 0.25 blocks.
    event.setNewEyeHeight(TRAVELLING_SIZE.field_220316_b / 2.0F);
  }
}
