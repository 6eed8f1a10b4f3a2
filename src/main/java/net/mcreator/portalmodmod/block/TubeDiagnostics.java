package net.mcreator.portalmodmod.block;

import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

/**
 * Who has asked the tube to talk about itself.
 *
 * <p>Players who toggle this on receive the tube's diagnostic messages in chat. The set is held in memory
 * only and is not saved.</p>
 */
public final class TubeDiagnostics {

    private TubeDiagnostics() {}

    /** Who is listening. */
    private static final Set<UUID> WATCHING = ConcurrentHashMap.newKeySet();

    /** Toggle for one player. Returns whether they are now listening. */
    public static boolean toggle(PlayerEntity player) {
        // Keyed by the player's UUID.
        UUID who = player.func_110124_au();
        // remove both tests and clears, so a listener is switched off in one step.
        if (WATCHING.remove(who)) return false;
        WATCHING.add(who);
        return true;
    }

    /** Is anyone listening at all - the test to make before paying for the building of a string. */
    public static boolean anyone() {
        return !WATCHING.isEmpty();
    }

    /**
     * Say something about the tube, to every listening player in the same world as {@code about}.
     *
     * <p>Nothing is sent when nobody is listening, and nothing is sent from the client side.</p>
     */
    public static void report(@Nullable Entity about, String format, Object... arguments) {
        // Checked before anything is formatted, so a report costs next to nothing when nobody
        // listens.
        if (WATCHING.isEmpty()) return;
        World world = about == null ? null : about.func_130014_f_();
        // A null subject has no world, and the client flag stops a second copy being sent from the
        // client.
        if (world == null || world.field_72995_K) return;
        StringTextComponent line = new StringTextComponent(TextFormatting.DARK_AQUA + "[tube] "
                + TextFormatting.GRAY + String.format(Locale.ROOT, format, arguments));
        // Only players in the subject's own world are told; listeners in other worlds hear
        // nothing.
        for (PlayerEntity player : world.func_217369_A()) {
            if (WATCHING.contains(player.func_110124_au())) {
                player.func_145747_a(line, Util.field_240973_b_);
            }
        }
    }

    /** Stop everyone listening. */
    public static void forget() {
        WATCHING.clear();
    }

    /** A vector, rounded to three decimal places. */
    public static String at(Vector3d point) {
        // Null prints as "-" so a report never fails on a missing point.
        if (point == null) return "-";
        return String.format(Locale.ROOT, "(%.3f %.3f %.3f)",
                point.field_72450_a, point.field_72448_b, point.field_72449_c);
    }

    /** A block position. */
    public static String at(BlockPos pos) {
        if (pos == null) return "-";
        return String.format(Locale.ROOT, "[%d %d %d]",
                pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }
}
