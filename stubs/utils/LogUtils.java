/* Stand-in for the mediation SDK's (BidMachine) log helper, filed under utils/ by the renamer: called members only. */
package utils;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {}

    public static void logThrowable(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }
}
