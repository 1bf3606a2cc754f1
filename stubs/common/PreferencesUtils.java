// Stand-in for the mediation SDK's (BidMachine) preferences helper, filed under common/ by the renamer.
package common;

import android.content.SharedPreferences;

public final class PreferencesUtils {
    private PreferencesUtils() {}

    /** The stored long, or the default when there is none or it is stored as another type. */
    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
