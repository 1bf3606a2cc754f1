/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.core.log;

import android.util.Log;

/** Writes the SDK's messages to logcat under the tag "Smaato". */
public class Logger {
    public void error(LogDomain domain, String message, Object... args) {
        Log.e("Smaato", domain + ": " + (args.length == 0 ? message : String.format(message, args)));
    }
}
