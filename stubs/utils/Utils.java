/* Stand-in for the mediation SDK's (BidMachine) utility class, filed under utils/ by the renamer: called members only. */
package utils;

import android.content.Context;
import android.net.ConnectivityManager;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Utils {
    private Utils() {}

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The object's top-level values as strings (nested arrays and objects in their JSON form). */
    public static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, String.valueOf(json.opt(key)));
        }
        return map;
    }
}
