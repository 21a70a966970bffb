package app.common.settings.prefs.store.local;

import d.g.b.b.h.a.qd0;

/**
 * Boolean settings kept in the app's preferences (the "MyPref" store behind qd0).
 */
public final class PrefsHelper {
    private PrefsHelper() {}

    public static boolean getBoolean(String key, boolean def) {
        return qd0.a(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        qd0.b(key, value);
    }
}
