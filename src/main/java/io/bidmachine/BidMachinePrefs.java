/*
 * Keeps a private preferences store named "BidMachinePref", opened lazily and cached in a static
 * field, along with a shared PrefsLock and a helper that turns a missing long into null.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import common.PreferencesUtils;
import sync.PrefsLock;

public final class BidMachinePrefs {
    @Nullable
    public static SharedPreferences prefs;

    @NonNull
    public final static PrefsLock lock = new PrefsLock();

    @NonNull
    @VisibleForTesting
    public static SharedPreferences getPreferences(@NonNull Context context) {
        // The first context passed opens the store; later calls return the cached instance
        // whatever context they pass.
        if (prefs == null) {
            prefs = context.getSharedPreferences("BidMachinePref", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    @Nullable
    public static Long getLongOrNull(@NonNull SharedPreferences sharedPreferences, @NonNull String key) {
        // -1 is the sentinel, so a stored value of exactly -1 is also reported as null.
        long time = PreferencesUtils.getLong(sharedPreferences, key, -1L);
        return time != -1 ? time : null;
    }

}
