/* Stand-in for the mediation SDK's (BidMachine) log helper, filed under utils/ by the renamer: called members only.
   Messages are built and written only while BidMachine's logging is enabled. */
package utils;

import android.util.Log;

import util.MessageSupplier;

public final class LogUtils {
    private LogUtils() {}

    public static void logThrowable(Throwable throwable) {
        Log.w("BidMachine", throwable);
    }

    public static void log(MessageSupplier message) {
        logWithTag("BidMachine", message);
    }

    public static void logWithTag(String tag, MessageSupplier message) {
        if (io.bidmachine.BidMachine.getLoggingEnabled()) {
            Log.d(tag, String.valueOf(message.get()));
        }
    }
}
