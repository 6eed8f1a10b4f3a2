package net.mcreator.portalmodmod.block;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;
import net.portalmod.common.sorted.cube.Cube;
import net.portalmod.common.sorted.turret.TurretEntity;

/**
 * Which categories of entity a tube admits, with per-type lists that override the categories.
 *
 * <p>A tube with every category enabled and no custom entries admits everything.</p>
 */
public final class TubeFilter {

    /** Every entity kind a tube can be told about. */
    public enum Category {
        /**
         * encode and decode send one boolean per constant in declaration order, so both sides need
         * the same constants in the same order. Saved data goes by key() instead, and a constant
         * absent from saved data stays at its default.
         */
        PLAYERS, MOBS, CUBES, ITEMS, TURRETS, PROJECTILES;

        public String key() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /** Entity types filed under {@link Category#CUBES} even though they are not a {@link Cube}. */
    public static final ITag.INamedTag<EntityType<?>> TUBE_CUBES =
            EntityTypeTags.createOptional(new ResourceLocation("portalmod_mod", "tube_cubes"));

    /** The most entries a custom list may have when it is decoded from the network. */
    private static final int MAX_CUSTOM = 4096;

    private static final String CUSTOM_ALLOW_TAG = "CustomAllow";
    private static final String CUSTOM_DENY_TAG = "CustomDeny";

    /**
     * The constructor puts every category in, so isAllowed always finds a value to unbox.
     */
    private final Map<Category, Boolean> allowed = new EnumMap<>(Category.class);
    /**
     * Sorted sets, so write and encode list ids in the same order however they were added, and
     * equal filters give equal tags.
     */
    private final Set<ResourceLocation> customAllow = new TreeSet<>();
    private final Set<ResourceLocation> customDeny = new TreeSet<>();

    public TubeFilter() {
        for (Category category : Category.values()) {
            this.allowed.put(category, true);
        }
    }

    public TubeFilter copy() {
        TubeFilter copy = new TubeFilter();
        copy.allowed.putAll(this.allowed);
        copy.customAllow.addAll(this.customAllow);
        copy.customDeny.addAll(this.customDeny);
        return copy;
    }

    public boolean isAllowed(Category category) {
        return this.allowed.get(category);
    }

    public void setAllowed(Category category, boolean admit) {
        this.allowed.put(category, admit);
    }

    /** The registry ids forced through (or kept out of) every category, read-only. */
    public Set<ResourceLocation> getCustom(boolean forced) {
        // A view, so later setCustom calls show through it.
        return Collections.unmodifiableSet(forced ? this.customAllow : this.customDeny);
    }

    /**
     * Forces (or un-forces) an entity type for this tube. Adding to one list is removing from
     * the other, so an id is either forced through, forced out, or left to its category.
     */
    public void setCustom(boolean forced, ResourceLocation id, boolean listed) {
        Set<ResourceLocation> list = forced ? this.customAllow : this.customDeny;
        Set<ResourceLocation> other = forced ? this.customDeny : this.customAllow;
        if (listed) {
            list.add(id);
            other.remove(id);
        } else {
            // Un-listing touches only this list: an id held in the other list stays there.
            list.remove(id);
        }
    }

    /** Whether every category is open and nothing is forced. */
    public boolean isDefault() {
        return !this.allowed.containsValue(false) && this.customAllow.isEmpty() && this.customDeny.isEmpty();
    }

    public boolean admits(Entity entity) {
        return admits(categoryOf(entity), entity.func_200600_R().getRegistryName());
    }

    public boolean admits(@Nullable Category category, @Nullable ResourceLocation type) {
        return decide(category, category != null && this.isAllowed(category), type, this.customAllow, this.customDeny);
    }

    /**
     * The rule, stated once: an explicit id in {@code deny} blocks, an explicit id in {@code allow}
     * admits, and only then does the category decide.
     */
    public static boolean decide(@Nullable Category category, boolean categoryAllows,
            @Nullable ResourceLocation type, Set<ResourceLocation> allow, Set<ResourceLocation> deny) {
        // Deny is checked first, so an id that is somehow in both lists is blocked. A type with no
        // category, one that categoryOf returns null for, gets through only by being in allow.
        if (type != null && deny.contains(type)) {
            return false;
        }
        if (type != null && allow.contains(type)) {
            return true;
        }
        return category != null && categoryAllows;
    }

    /**
     * The category an entity is filed under, or {@code null} if it fits none.
     *
     * <p>{@link Cube} and {@link #TUBE_CUBES} are checked before turrets.</p>
     */
    @Nullable
    public static Category categoryOf(Entity entity) {
        if (entity instanceof PlayerEntity) {
            return Category.PLAYERS;
        }
        // The first match wins. A Cube that is also a TurretEntity counts as a cube, and so does a
        // turret type listed in TUBE_CUBES.
        if (entity instanceof Cube || TUBE_CUBES.func_230235_a_(entity.func_200600_R())) {
            return Category.CUBES;
        }
        if (entity instanceof TurretEntity) {
            return Category.TURRETS;
        }
        if (entity instanceof ItemEntity) {
            return Category.ITEMS;
        }
        if (entity instanceof ProjectileEntity) {
            return Category.PROJECTILES;
        }
        if (entity instanceof MobEntity) {
            return Category.MOBS;
        }
        return null;
    }

    // ---- persistence --------------------------------------------------------------------------

    public CompoundNBT write() {
        CompoundNBT tag = new CompoundNBT();
        for (Category category : Category.values()) {
            tag.func_74757_a(category.key(), this.isAllowed(category));
        }
        tag.func_218657_a(CUSTOM_ALLOW_TAG, writeList(this.customAllow));
        tag.func_218657_a(CUSTOM_DENY_TAG, writeList(this.customDeny));
        return tag;
    }

    /** A category missing from the tag keeps its default. */
    public static TubeFilter read(CompoundNBT tag) {
        TubeFilter filter = new TubeFilter();
        for (Category category : Category.values()) {
            if (tag.func_74764_b(category.key())) {
                filter.setAllowed(category, tag.func_74767_n(category.key()));
            }
        }
        // Allow is read before deny, and setCustom drops an id from the other list, so an id
        // stored in both ends up denied, as in decide.
        readList(tag.func_150295_c(CUSTOM_ALLOW_TAG, Constants.NBT.TAG_STRING), filter, true);
        readList(tag.func_150295_c(CUSTOM_DENY_TAG, Constants.NBT.TAG_STRING), filter, false);
        return filter;
    }

    private static ListNBT writeList(Set<ResourceLocation> ids) {
        ListNBT tag = new ListNBT();
        for (ResourceLocation id : ids) {
            tag.add(StringNBT.func_229705_a_(id.toString()));
        }
        return tag;
    }

    private static void readList(ListNBT tag, TubeFilter filter, boolean forced) {
        for (int i = 0; i < tag.size(); ++i) {
            // An entry that yields no id is skipped rather than failing the whole read.
            ResourceLocation id = ResourceLocation.func_208304_a(tag.func_150307_f(i));
            if (id != null) {
                filter.setCustom(forced, id, true);
            }
        }
    }

    // ---- network ------------------------------------------------------------------------------

    public void encode(PacketBuffer buf) {
        for (Category category : Category.values()) {
            buf.writeBoolean(this.isAllowed(category));
        }
        encodeList(buf, this.customAllow);
        encodeList(buf, this.customDeny);
    }

    public static TubeFilter decode(PacketBuffer buf) {
        TubeFilter filter = new TubeFilter();
        for (Category category : Category.values()) {
            filter.setAllowed(category, buf.readBoolean());
        }
        // Same order as encode. Duplicate ids collapse, and an id sent in both lists ends up
        // denied.
        decodeList(buf, filter, true);
        decodeList(buf, filter, false);
        return filter;
    }

    private static void encodeList(PacketBuffer buf, Set<ResourceLocation> ids) {
        buf.func_150787_b(ids.size());
        for (ResourceLocation id : ids) {
            buf.func_192572_a(id);
        }
    }

    private static void decodeList(PacketBuffer buf, TubeFilter filter, boolean forced) {
        int count = buf.func_150792_a();
        // A negative or oversized count rejects the whole packet before any id is read.
        if (count < 0 || count > MAX_CUSTOM) {
            throw new IllegalArgumentException("tube filter list of " + count + " entries");
        }
        for (int i = 0; i < count; ++i) {
            filter.setCustom(forced, buf.func_192575_l(), true);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TubeFilter)) {
            return false;
        }
        TubeFilter that = (TubeFilter) other;
        return this.allowed.equals(that.allowed)
                && this.customAllow.equals(that.customAllow)
                && this.customDeny.equals(that.customDeny);
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal filters hash alike.
        return (this.allowed.hashCode() * 31 + this.customAllow.hashCode()) * 31 + this.customDeny.hashCode();
    }
}
