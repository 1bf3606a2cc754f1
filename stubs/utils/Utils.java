/* Stand-in for the mediation SDK's (BidMachine) utility class, filed under utils/ by the renamer: called members only. */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;

public final class Utils {
    private Utils() {}

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
