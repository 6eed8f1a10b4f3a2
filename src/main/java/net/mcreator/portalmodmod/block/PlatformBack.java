/*
 * Lists the backplates an absorbable platform can wear, each with a string key and its own message
 * translation key; next() steps through them in declaration order and wraps.
 */
package net.mcreator.portalmodmod.block;

/**
 * Which backplate an absorbable platform wears.
 */
public enum PlatformBack {
    LUNECAST("lunecast"),
    VINTAGE("vintage"),
    ERODED("eroded");

    private static final PlatformBack[] VALUES = values();

    private final String key;

    PlatformBack(String key) {
        this.key = key;
    }

    public static PlatformBack byKey(String key) {
        for (PlatformBack back : VALUES) {
            if (back.key.equals(key)) return back;
        }
        // A null key also lands here, because key.equals(null) is false for every back.
        return LUNECAST;
    }

    public String getKey() {
        return this.key;
    }

    public PlatformBack next() {
        return VALUES[(this.ordinal() + 1) % VALUES.length];
    }

    public String getMessageKey() {
        return "message.portalmod_mod.absorbable_platform.back_" + this.key;
    }
}
