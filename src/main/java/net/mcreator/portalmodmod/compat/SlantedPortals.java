package net.mcreator.portalmodmod.compat;

import java.lang.reflect.Method;
import java.util.UUID;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.SlantedPlate;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.network.PacketDistributor;
import net.portalmod.common.sorted.portal.PortalEnd;
import net.portalmod.common.sorted.portal.PortalEntity;
import net.portalmod.common.sorted.portal.SPortalShotPacket;
import net.portalmod.core.init.PacketInit;
import net.portalmod.core.init.SoundInit;
import net.portalmod.core.math.Vec3;
import net.portalmod.core.util.ModUtil;

/**
 * Optional bridge to a mod that can place slanted portals on 45 degree
 * panels. The provider is looked up by reflection, so nothing breaks when
 * none is installed.
 */
public final class SlantedPortals {

    /** Each known provider: its mod id and the class holding its spawner. */
    private static final String[][] PROVIDERS = {
            {"slantedportals", "org.lex.slantedportals.slant.SlantSpawner"},
            {"apertureprops", "org.lex.apertureprops.slant.SlantSpawner"},
    };

    /**
     * The provider's spawn method, found by name rather than by type.
     * Null when none of the providers could be resolved.
     */
    private static Method spawn;
    private static String provider;
    private static boolean resolved;

    private SlantedPortals() {}

    /**
     * Resolves the provider at most once; every later call returns the cached answer. Synchronized
     * so two first calls cannot both run the search and race on spawn and provider.
     */
    public static synchronized boolean isAvailable() {
        if (resolved)
            return spawn != null;
        // Set before searching, so a failed search is not repeated on every call; the answer stays
        // fixed for the session.
        resolved = true;

        // Providers are tried in table order; the first one that resolves wins and later entries
        // are never looked at.
        for (String[] entry : PROVIDERS) {
            if (!ModList.get().isLoaded(entry[0]))
                continue;

            try {
                // Looked up by these exact parameter types; a provider whose spawn takes other
                // types fails here, and the next entry is tried.
                spawn = Class.forName(entry[1]).getMethod("spawn",
                        ServerWorld.class, UUID.class, PortalEnd.class, String.class,
                        Vec3.class, Vec3.class, Vec3.class);
                provider = entry[0];
                PortalmodModMod.LOGGER.info("panel: 45-degree panels will take portals through {}", provider);
                return true;
            } catch (ReflectiveOperationException | LinkageError e) {
                // Present but not usable; keep looking at the other providers.
                PortalmodModMod.LOGGER.warn("panel: {} is installed but its slanted portal spawner could not be resolved; looking for another", entry[0], e);
                // Keeps spawn null, so a loop that ends after this reports the bridge as
                // unavailable.
                spawn = null;
            }
        }

        return false;
    }

    /**
     * Place a slanted portal of @p end and @p hue on @p plate's surface.
     *
     * @return the portal, or null when no provider is present or it
     *         could not be built. null is the normal answer in the common
     *         case of running without one.
     */
    public static PortalEntity place(World world, PortalEnd end, String hue,
                                     UUID gunUUID, SlantedPlate plate, Vector3d hitPos) {
        // Only a ServerWorld can be passed to the spawner, so other worlds always get null.
        if (!isAvailable() || !(world instanceof ServerWorld))
            return null;

        try {
            // A static method, so the invoke target is null. Arguments follow the looked-up
            // signature: world, gun UUID, end, hue, then hit position, panel normal and panel up
            // vector.
            PortalEntity portal = (PortalEntity) spawn.invoke(null,
                    world, gunUUID, end, hue,
                    new Vec3(hitPos), new Vec3(plate.getNormal()), new Vec3(plate.getUp()));

            // The provider may decline; then no sound is played and no packet is sent.
            if (portal == null)
                return null;

            ServerWorld level = (ServerWorld) world;
            level.func_184148_a(null,
                    portal.func_226277_ct_(), portal.func_226278_cu_(), portal.func_226281_cx_(),
                    (SoundEvent) SoundInit.PORTAL_OPEN.get(), SoundCategory.NEUTRAL,
                    1.0f, ModUtil.randomSlightSoundPitch());

            // Sent to every client, carrying the new portal's entity id.
            PacketInit.INSTANCE.send(PacketDistributor.ALL.noArg(),
                    new SPortalShotPacket(portal.func_145782_y()));

            return portal;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            PortalmodModMod.LOGGER.warn("panel: {} could not place a slanted portal on the panel at {}",
                    provider, plate.getOwnerPos(), e);
            return null;
        }
    }
}
