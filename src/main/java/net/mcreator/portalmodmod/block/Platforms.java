package net.mcreator.portalmodmod.block;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.mcreator.portalmodmod.event.PanelWrenchHandler;
import net.mcreator.portalmodmod.init.PortalmodModModBlocks;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.state.EnumProperty;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

/**
 * Shared logic for the absorbable platform: targeting, cycling quadrants
 * and laying wire mesh.
 */
public final class Platforms {
    private Platforms() {
    }

    private static final Map<Integer, VoxelShape> FACES = new ConcurrentHashMap<>();

    /**
     * All four quadrants of one mount face as a single slab, used to ray-trace
     * platform faces.
     */
    public static VoxelShape faceSlab(Direction mount, boolean flush) {
        // mount*2 + flush yields a distinct key for each face and flush pair.
        int key = mount.ordinal() * 2 + (flush ? 1 : 0);
        return FACES.computeIfAbsent(key, k -> {
            VoxelShape shape = VoxelShapes.func_197880_a();
            for (int i = 0; i < 4; i++) {
                // All four quadrants are used regardless of fill, so empty quadrants can still be
                // targeted.
                shape = VoxelShapes.func_197872_a(shape, PlatformShapes.quadrantBox(mount, i, flush));
            }
            return shape.func_197753_c();
        });
    }

    /** A targeted platform: which block, its state and where the ray hit it. */
    public static final class Target {
        private final BlockPos pos;
        private final BlockState state;
        private final Vector3d hit;

        Target(BlockPos pos, BlockState state, Vector3d hit) {
            this.pos = pos;
            this.state = state;
            this.hit = hit;
        }

        public BlockPos getPos() {
            return pos;
        }

        public BlockState getState() {
            return state;
        }

        /** The ray position: picks the quadrant. */
        public Vector3d getHit() {
            return hit;
        }
    }

    /**
     * The platform under the player's look ray, if any. A platform hit directly by
     * {@code stopped} is returned as is; otherwise the ray up to {@code stopped}
     * (or up to the player's reach) is traced against platform face slabs only.
     */
    @Nullable
    public static Target findUnderRay(World world, PlayerEntity player, @Nullable BlockRayTraceResult stopped) {
        // A platform that stopped the ray directly keeps that hit point, which decides the
        // quadrant.
        if (stopped != null) {
            BlockState state = world.func_180495_p(stopped.func_216350_a());
            if (state.func_177230_c() instanceof PlatformBlock) {
                return new Target(stopped.func_216350_a(), state, stopped.func_216347_e());
            }
        }

        Vector3d eye = player.func_174824_e(1.0F);
        // The trace ends at the stopping hit, so platforms behind the block that stopped the ray
        // are not found.
        Vector3d end = stopped != null ? stopped.func_216347_e()
                : eye.func_178787_e(player.func_70676_i(1.0F).func_186678_a(reachOf(player)));
        RayTraceContext context = new RayTraceContext(eye, end, RayTraceContext.BlockMode.COLLIDER,
                RayTraceContext.FluidMode.NONE, player);

        // Returning null passes through the block. Only platform face slabs can end this trace,
        // and a full miss yields null.
        BlockRayTraceResult hit = IBlockReader.func_217300_a(context, (ctx, pos) -> {
            BlockState state = world.func_180495_p(pos);
            if (!(state.func_177230_c() instanceof PlatformBlock)) return null;

            VoxelShape face = faceSlab(state.func_177229_b(PlatformBlock.MOUNT),
                    state.func_177229_b(PlatformBlock.FLUSH));
            return face.func_212433_a(eye, end, pos);
        }, ctx -> null);

        if (hit == null) return null;

        // The state is read again at the hit position for the returned target.
        BlockState state = world.func_180495_p(hit.func_216350_a());
        return state.func_177230_c() instanceof PlatformBlock
                ? new Target(hit.func_216350_a(), state, hit.func_216347_e()) : null;
    }

    /**
     * Rotates the targeted quadrant to the next (or previous) fill stage,
     * breaking the block once no quadrant is filled.
     */
    public static boolean cycle(World world, Target target, boolean backwards) {
        BlockState state = target.getState();
        int quadrant = PlatformBlock.quadrantOf(state, target.getPos(), target.getHit());

        EnumProperty<PlatformFill> property = PlatformBlock.QUADRANTS[quadrant];
        PlatformFill fill = state.func_177229_b(property);

        // Only the server changes the block. The client still returns true, so both sides treat
        // the use as handled.
        if (!world.field_72995_K) {
            BlockState turned = state.func_206870_a(property, backwards ? fill.previous() : fill.next());
            // Once no quadrant is filled, the block is broken with drops instead of keeping an
            // empty platform.
            if (isEmpty(turned)) {
                world.func_175655_b(target.getPos(), true);
            } else {
                // Flag 3 both notifies neighbours and sends the change to clients.
                world.func_180501_a(target.getPos(), turned, 3);
            }
            PanelWrenchHandler.playWrenchSound(world, target.getPos());
        }

        return true;
    }

    /** The wire meshes that can be laid onto a platform face, and the fill each lays. */
    private static volatile Map<Block, PlatformFill> laid;

    /**
     * Built lazily on first use, after the registry objects exist. Concurrent callers may each
     * build a map; both hold the same entries. Blocks are compared by reference.
     */
    private static Map<Block, PlatformFill> laid() {
        Map<Block, PlatformFill> known = laid;
        if (known == null) {
            known = new IdentityHashMap<>();
            known.put(PortalmodModModBlocks.VINTAGE_WIRE_MESH_BLOCK.get(), PlatformFill.VINTAGE);
            known.put(PortalmodModModBlocks.RUSTY_WIRE_MESH_BLOCK.get(), PlatformFill.RUSTY);
            laid = known;
        }
        return known;
    }

    /** The fill a stack lays onto a platform face, or null if it isn't a laid wire mesh. */
    @Nullable
    public static PlatformFill laidBy(ItemStack held) {
        // A held item that is not a block item lays nothing.
        if (!(held.func_77973_b() instanceof BlockItem)) return null;
        return laid().get(((BlockItem) held.func_77973_b()).func_179223_d());
    }

    /** Places the quadrant's fill from a wire mesh held in hand; false if nothing would change. */
    public static boolean lay(World world, Target target, ItemStack held) {
        PlatformFill fill = laidBy(held);
        if (fill == null) return false;

        BlockState state = target.getState();
        int quadrant = PlatformBlock.quadrantOf(state, target.getPos(), target.getHit());
        EnumProperty<PlatformFill> property = PlatformBlock.QUADRANTS[quadrant];

        boolean rusty = PlatformRim.rustyLast(fill);
        // Returns false only when both the quadrant fill and the last-laid flag already match, so
        // the caller can fall through to other handling.
        if (state.func_177229_b(property) == fill && state.func_177229_b(PlatformBlock.RUSTY_LAST) == rusty) return false;

        if (!world.field_72995_K) {
            world.func_180501_a(target.getPos(),
                    state.func_206870_a(property, fill).func_206870_a(PlatformBlock.RUSTY_LAST, rusty),
                    3);

            // Plays the mesh's own place sound. Volume (v+1)/2 and pitch *0.8, so 1.0 and 1.0
            // become 1.0 and 0.8.
            SoundType sound = ((BlockItem) held.func_77973_b()).func_179223_d().func_176223_P().func_215695_r();
            world.func_184133_a(null, target.getPos(), sound.func_185841_e(), SoundCategory.BLOCKS,
                    (sound.func_185843_a() + 1) / 2, sound.func_185847_b() * 0.8f);
        }

        return true;
    }

    private static boolean isEmpty(BlockState state) {
        for (EnumProperty<PlatformFill> quadrant : PlatformBlock.QUADRANTS) {
            if (state.func_177229_b(quadrant).isFilled()) return false;
        }
        return true;
    }

    private static double reachOf(PlayerEntity player) {
        ModifiableAttributeInstance reach =
                player.func_110148_a(ForgeMod.REACH_DISTANCE.get());
        // A reach of 5 is used when the player has no reach attribute.
        return reach == null ? 5 : reach.func_111126_e();
    }
}
