/*
 * Builds the client-side models for the platform blocks out of a JSON table of mesh names, in two
 * Forge mod-bus steps that must run in order. On model registration the table is read once into
 * static arrays, and every mesh and stem location it implies is registered as a special model. On
 * model bake, the baked meshes for each platform are gathered into one PlatformModel, which
 * replaces the model of each of that block's states. The beam, stem and pose index helpers fix the
 * flat array layout that the loader and the name builders share. If the table cannot be read, both
 * steps do nothing.
 */
package net.mcreator.portalmodmod.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.portalmodmod.PortalmodModMod;
import net.mcreator.portalmodmod.block.PlatformBack;
import net.mcreator.portalmodmod.block.PlatformFill;
import net.mcreator.portalmodmod.block.PlatformRim;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.BlockModelShapes;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registers the platform meshes and stems listed in the platform model table,
 * and after baking puts together one platform model per platform block for
 * every one of its states.
 */
@Mod.EventBusSubscriber(modid = "portalmod_mod", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class PlatformModels {
    /**
     * The leading slash makes getResourceAsStream look this up from the classpath root rather than
     * relative to this class's package.
     */
    private static final String TABLE_PATH = "/assets/portalmod_mod/platform_models.json";

    /** Every fill but the first. */
    private static final int KINDS = PlatformFill.VALUES.length - 1;
    /** Face poses: the mount direction, whether it is flush, the quadrant, the fill kind and the trim. */
    private static final int POSES = 6 * 2 * 4 * KINDS * 4;

    /**
     * The mesh path template for each pose index. It stays null until load() succeeds, so it also
     * serves as the loaded flag.
     */
    private static String[] meshes;
    /** The fill kind of each pose. */
    private static PlatformFill[] kinds;
    /**
     * The beam mesh name for each beam index, 12 in all.
     */
    private static String[] beams;
    /**
     * For each fill kind except the first (indexed by ordinal - 1), a bitmask of the fill ordinals
     * that kind joins to.
     */
    private static int[] joins;
    /**
     * Fills whose meshes are named after the fill itself rather than after the platform's
     * material, rim and back.
     */
    private static Set<PlatformFill> shared;

    private PlatformModels() {
    }

    /** A beam's index, by which way the platform is mounted and whether it is flush. */
    static int beam(Direction mount, boolean flush) {
        // The range is 0..11, which is why byBeam has 12 slots. For example, a mount with ordinal
        // 2 and flush true gives 5.
        return mount.ordinal() * 2 + (flush ? 1 : 0);
    }

    /** A stem's index: its beam, plain or rusty. */
    static int stem(Direction mount, boolean flush, boolean rusty) {
        // The range is 0..23, matching the 24 slots of posts in assemble(). Beam 5 gives stems 10
        // (plain) and 11 (rusty).
        return beam(mount, flush) * 2 + (rusty ? 1 : 0);
    }

    static int index(Direction mount, boolean flush, int quadrant, PlatformFill kind, int trim) {
        // Mixed-radix layout of beam, then quadrant, then kind, then trim. The largest index is
        // ((47 * KINDS + KINDS - 1) * 4 + 3) = 192 * KINDS - 1 = POSES - 1. The kind must not be
        // the first fill, and quadrant and trim are expected to be in 0..3.
        return (((beam(mount, flush) * 4 + quadrant) * KINDS + kind.ordinal() - 1) * 4 + trim);
    }

    /**
     * Which of a quarter's two neighbouring quarters this fill joins to, one bit
     * for each.
     */
    static int joinMask(PlatformFill[] fills, int quadrant, PlatformFill kind) {
        // Needs load() to have set joins, and kind must not be the first fill, since ordinal - 1
        // would be -1.
        int mask = 0;
        for (int side = 0; side < 2; side++) {
            // Side 0 looks at quadrant ^ 1 and side 1 at quadrant ^ 2. For quadrant 2 those are
            // quarters 3 and 0.
            if ((joins[kind.ordinal() - 1] & (1 << fills[quadrant ^ (1 << side)].ordinal())) != 0)
                mask |= 1 << side;
        }
        return mask;
    }

    /** Registers every platform mesh and stem as a special model. */
    @SubscribeEvent
    public static void onModelRegistry(ModelRegistryEvent event) {
        // If the table fails, nothing is registered and onModelBake later returns early, because
        // meshes is still null.
        if (!load())
            return;
        // A set, because shared fills give the same location for every material, rim and back.
        Set<ResourceLocation> wanted = new HashSet<>();
        for (Block block : blocks()) {
            for (PlatformRim rim : PlatformRim.VALUES) {
                for (PlatformBack back : PlatformBack.values())
                    wanted.addAll(worn(material(block), rim, back).values());
            }
        }
        wanted.addAll(stems().values());
        wanted.forEach(ModelLoader::addSpecialModel);
    }

    /** Puts together a platform model for every state of every platform, out of the parts that baked. */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onModelBake(ModelBakeEvent event) {
        // Covers a failed load, so the blocks keep the models they already had.
        if (meshes == null)
            return;

        Map<ResourceLocation, IBakedModel> registry = event.getModelRegistry();
        for (Block block : blocks()) {
            // A null result means not one mesh of this material baked. The stems alone are not
            // enough.
            PlatformModel model = assemble(registry, material(block));
            if (model == null)
                continue;
            // Every state of the block gets the same PlatformModel instance.
            for (BlockState state : block.func_176194_O().func_177619_a())
                registry.put(BlockModelShapes.func_209554_c(state), model);
        }
    }

    private static List<Block> blocks() {
        List<Block> blocks = new ArrayList<>();
        blocks.add(PortalmodModModBlocks.LUNECAST_PLATFORM.get());
        blocks.add(PortalmodModModBlocks.BLACKPLATE_PLATFORM.get());
        blocks.add(PortalmodModModBlocks.ABSORBABLE_PLATFORM.get());
        return blocks;
    }

    private static String material(Block block) {
        // This part of the registry name is the material string that wornBy() checks against
        // "absorbable_platform".
        return block.getRegistryName().func_110623_a();
    }

    private static PlatformModel assemble(Map<ResourceLocation, IBakedModel> registry, String material) {
        // Indexed by [back ordinal][rim ordinal][pose]. A mesh that did not bake leaves its slot
        // null.
        IBakedModel[][][] quarters = new IBakedModel[PlatformBack.values().length][PlatformRim.VALUES.length][POSES];
        IBakedModel representative = null;
        int missing = 0;
        for (PlatformBack back : PlatformBack.values()) {
            for (PlatformRim rim : PlatformRim.VALUES) {
                for (Map.Entry<Integer, ResourceLocation> mesh : worn(material, rim, back).entrySet()) {
                    IBakedModel baked = registry.get(mesh.getValue());
                    if (baked == null) {
                        missing++;
                        continue;
                    }
                    quarters[back.ordinal()][rim.ordinal()][mesh.getKey()] = baked;
                    // The first mesh that baked stands for the whole platform model.
                    if (representative == null)
                        representative = baked;
                }
            }
        }
        // The total counts every pose under every rim and back. load() has already required all
        // POSES meshes, so worn() yields that many for each pair.
        if (missing > 0)
            PortalmodModMod.LOGGER.error("{}: {} of {} platform meshes did not bake", material, missing, POSES * PlatformRim.VALUES.length * PlatformBack.values().length);

        IBakedModel[] posts = new IBakedModel[24];
        int lost = 0;
        for (Map.Entry<Integer, ResourceLocation> stem : stems().entrySet()) {
            IBakedModel baked = registry.get(stem.getValue());
            if (baked == null) {
                lost++;
                continue;
            }
            posts[stem.getKey()] = baked;
        }
        if (lost > 0)
            PortalmodModMod.LOGGER.error("{}: {} of {} platform stems did not bake", material, lost, posts.length);

        // A missing stem does not stop the model from being built. Its slot in posts simply stays
        // null.
        return representative == null ? null : new PlatformModel(quarters, posts, representative);
    }

    /** The stem models, shared by every platform. */
    private static Map<Integer, ResourceLocation> stems() {
        // Each entry is keyed by stem index, with a plain and a "_rusty" location for each beam.
        Map<Integer, ResourceLocation> models = new LinkedHashMap<>();
        for (Direction mount : Direction.values()) {
            for (int flush = 0; flush < 2; flush++) {
                String mesh = beams[beam(mount, flush == 1)];
                // load() requires all 12 beams, so this only skips when the beams are incomplete.
                if (mesh == null)
                    continue;
                for (int rusty = 0; rusty < 2; rusty++)
                    models.put(stem(mount, flush == 1, rusty == 1), new ResourceLocation("portalmod_mod", "block/" + mesh + (rusty == 1 ? "_rusty" : "")));
            }
        }
        return models;
    }

    private static Map<Integer, ResourceLocation> worn(String material, PlatformRim rim, PlatformBack back) {
        Map<Integer, ResourceLocation> models = new LinkedHashMap<>();
        for (int pose = 0; pose < POSES; pose++) {
            if (meshes[pose] == null)
                continue;
            // For example, the mesh "platform/edge" worn by "lunecast_platform" becomes
            // "block/platform/lunecast_platform_edge". replace rewrites every "platform/" in the
            // name.
            String wearer = shared.contains(kinds[pose]) ? kinds[pose].func_176610_l() : wornBy(material, rim, back);
            models.put(pose, new ResourceLocation("portalmod_mod", "block/" + meshes[pose].replace("platform/", "platform/" + wearer + "_")));
        }
        return models;
    }

    /** The name prefix of a platform's meshes, by its material, rim and back. */
    private static String wornBy(String material, PlatformRim rim, PlatformBack back) {
        // The PLAIN rim adds nothing. Any other rim appends "_" plus its string.
        String wearer = rim == PlatformRim.PLAIN ? material : material + "_" + rim.getString();
        // Only the absorbable platform's meshes vary by back, and its LUNECAST back uses the name
        // without the suffix.
        return "absorbable_platform".equals(material) && back != PlatformBack.LUNECAST ? wearer + "_back_" + back.getKey() : wearer;
    }

    /**
     * Synchronized and idempotent, so later calls return true at once.
     */
    private static synchronized boolean load() {
        if (meshes != null)
            return true;
        try (InputStream stream = PlatformModels.class.getResourceAsStream(TABLE_PATH)) {
            // Any exception in this block, such as a missing key, a bad number or an unknown fill,
            // is caught below and turns into false.
            if (stream == null)
                throw new IOException("missing " + TABLE_PATH);
            JsonObject table = new JsonParser().parse(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();

            Set<PlatformFill> sharedKinds = new HashSet<>();
            for (JsonElement kind : table.getAsJsonArray("shared"))
                sharedKinds.add(fillOf(kind.getAsString()));

            int[] joinMasks = new int[KINDS];
            for (Map.Entry<String, JsonElement> entry : table.getAsJsonObject("joins").entrySet()) {
                int mask = 0;
                for (JsonElement fill : entry.getValue().getAsJsonArray())
                    mask |= 1 << fillOf(fill.getAsString()).ordinal();
                // A "joins" key naming the first fill would give index -1, which throws and fails
                // the load.
                joinMasks[fillOf(entry.getKey()).ordinal() - 1] = mask;
            }

            String[] byPose = new String[POSES];
            PlatformFill[] kindOf = new PlatformFill[POSES];
            for (Map.Entry<String, JsonElement> entry : table.getAsJsonObject("poses").entrySet()) {
                // Each key is "mount|flush|quadrant|kind|trim". Boolean.parseBoolean treats
                // anything but "true" (in any case) as false.
                String[] parts = entry.getKey().split("\\|");
                Direction mount = parts.length == 5 ? Direction.func_176739_a(parts[0]) : null;
                if (mount == null)
                    throw new IOException("no pose called " + entry.getKey());
                PlatformFill kind = fillOf(parts[3]);
                int pose = index(mount, Boolean.parseBoolean(parts[1]), Integer.parseInt(parts[2]), kind, Integer.parseInt(parts[4]));
                byPose[pose] = entry.getValue().getAsString();
                kindOf[pose] = kind;
            }
            // Every one of the POSES slots must be filled. Two keys that land on the same index
            // leave only the later one.
            for (int pose = 0; pose < POSES; pose++) {
                if (byPose[pose] == null)
                    throw new IOException("the platform table is short of poses");
            }

            int band = 0;
            for (JsonElement rim : table.getAsJsonArray("rims")) {
                // band++ advances inside the check, so the array must list PlatformRim.VALUES'
                // strings in exactly that order.
                if (band >= PlatformRim.VALUES.length || !PlatformRim.VALUES[band++].getString().equals(rim.getAsString()))
                    throw new IOException("the table's bands are not " + PlatformRim.class.getSimpleName() + "'s");
            }
            if (band != PlatformRim.VALUES.length)
                throw new IOException("the platform table is short of bands");

            String[] byBeam = new String[12];
            for (Map.Entry<String, JsonElement> entry : table.getAsJsonObject("beams").entrySet()) {
                String[] parts = entry.getKey().split("\\|");
                // Each key is "mount|flush".
                Direction mount = parts.length == 2 ? Direction.func_176739_a(parts[0]) : null;
                if (mount == null)
                    throw new IOException("no stem called " + entry.getKey());
                byBeam[beam(mount, Boolean.parseBoolean(parts[1]))] = entry.getValue().getAsString();
            }
            for (int stem = 0; stem < byBeam.length; stem++) {
                if (byBeam[stem] == null)
                    throw new IOException("the platform table is short of stems");
            }

            // Fields are set only after every check has passed, with meshes last because its
            // non-null value marks the table as loaded.
            beams = byBeam;
            shared = sharedKinds;
            joins = joinMasks;
            kinds = kindOf;
            meshes = byPose;
            return true;
        } catch (Exception e) {
            PortalmodModMod.LOGGER.error("Could not read the platform model table; platforms will all draw as decks", e);
            return false;
        }
    }

    private static PlatformFill fillOf(String name) {
        // A linear search by name. A name that matches no fill throws, and load() catches it.
        for (PlatformFill fill : PlatformFill.VALUES) {
            if (fill.func_176610_l().equals(name))
                return fill;
        }
        throw new IllegalArgumentException("no platform fill called " + name);
    }
}
