/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.sdk;

import android.util.Log;

/** Logs an exception that the SDK caught, under the name of the class that caught it. */
public final class StabilityHelper {
    private StabilityHelper() {}

    public static void logException(Class<?> origin, Throwable throwable) {
        Log.w("RenlaRix", origin.getSimpleName(), throwable);
    }
}
