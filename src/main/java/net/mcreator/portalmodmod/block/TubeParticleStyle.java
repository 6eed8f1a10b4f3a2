package net.mcreator.portalmodmod.block;

import java.util.Locale;

public enum TubeParticleStyle {
    CLOUDS, WIND, NONE, DUST, DUST_CLOUDS, THIN_WIND;

    /** The default style. */
    public static final TubeParticleStyle DEFAULT = WIND;

    /** Lifetime of a streak particle, in ticks. */
    public static final int STREAK_LIFETIME = 2 * 3 + 6;
    /** The longest fade in or out, in ticks. */
    private static final int FADE = 3;

    /** Particle travel speed at 100% tube speed, in blocks per tick. */
    public static final double NORMAL_PARTICLE_SPEED = 0.12;

    /** The particle travel speed for a speed percentage - linear in it. */
    public static double particleSpeed(int trimPercent) {
        // Example: at 50% the speed is 0.06 blocks per tick.
        return NORMAL_PARTICLE_SPEED * TubeSpeed.sanitise(trimPercent) / 100.0;
    }

    /** Streaks per tick for a speed percentage, scaled linearly from the count at 100%. */
    public static double streaksPerTick(int vanilla, int trimPercent) {
        return vanilla * (double)TubeSpeed.sanitise(trimPercent) / 100.0;
    }

    /**
     * The ticks a particle needs to cover the given length at the given speed, at least one.
     */
    public static int streakLifetime(double lengthBlocks, int trimPercent) {
        // Example: 3 blocks at 100% take 3 / 0.12 = 25 ticks.
        return Math.max(1, (int)Math.round(lengthBlocks / particleSpeed(trimPercent)));
    }

    /** Whether this style draws streaks. */
    public boolean isStreak() {
        return this == WIND || this == THIN_WIND || this == DUST;
    }

    /** The opacity at an age: ramping up from spawn, holding, and ramping back to 0 at {@code lifetime}, each
     *  ramp lasting up to {@link #FADE} ticks, or half the lifetime if that is shorter. */
    public static float fadeAlpha(int age, int lifetime) {
        // Lifetime 4 gives a 2-tick window and lifetime 12 gives 3. The floor of 1 keeps the
        // division below from dividing by zero.
        float window = Math.max(1F, Math.min(FADE, lifetime / 2F));
        // Example with lifetime 12: age 1 gives 1/3, age 6 caps at 1, and age 11 gives 1/3.
        return Math.min(1F, Math.min(age, lifetime - age) / window);
    }

    /** The fade-out alone - 1 through the hold, ramping to 0 over the trailing window, with no spawn ramp. */
    public static float fadeOutAlpha(int age, int lifetime) {
        float window = Math.max(1F, Math.min(FADE, lifetime / 2F));
        return Math.min(1F, (lifetime - age) / window);
    }

    /** The lower-case key a style is stored by. */
    public String key() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** The style at a declaration index, falling back to clouds when out of range. */
    public static TubeParticleStyle byIndex(int index) {
        TubeParticleStyle[] values = values();
        // A negative or unknown saved index reads as clouds.
        return index >= 0 && index < values.length ? values[index] : CLOUDS;
    }

    // The order the control menu lists the styles in. Saved styles are read by declaration index
    // (byIndex), so the enum's order must not change; the menu's order lives here instead.
    private static final TubeParticleStyle[] MENU = {CLOUDS, WIND, THIN_WIND, DUST, DUST_CLOUDS, NONE};

    /** How many styles the control menu lists. */
    public static int menuCount() {
        return MENU.length;
    }

    /** The style behind a menu row, falling back to clouds when out of range. */
    public static TubeParticleStyle byMenuIndex(int index) {
        return index >= 0 && index < MENU.length ? MENU[index] : CLOUDS;
    }

    /** This style's menu row, or 0 if it has none. */
    public int menuIndex() {
        for (int i = 0; i < MENU.length; i++) if (MENU[i] == this) return i;
        // Every constant is listed in MENU, so the 0 fallback matters only for a constant added
        // without a row.
        return 0;
    }
}
