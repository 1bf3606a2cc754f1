/*
 * Routes an incoming analytics message to one of two listeners by the origin recorded in its
 * params.
 */
package crashlytics;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import analytics.CrashlyticsListener;
import analytics.EventHandler;
import analytics.OtherListener;

import java.util.Locale;

public final class AnalyticsEventDispatcher {
    public CrashlyticsListener crashlyticsListener;
    public OtherListener otherListener;

    public final void dispatchMessage(int id, @Nullable Bundle bundle) {
        String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, bundle);
        // The message is written with Log.v only when Log.isLoggable allows the
        // FirebaseCrashlytics tag at the given level.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // A null bundle, or a bundle without a "name" string, is dropped after logging.
        String name = bundle == null ? null : bundle.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        Bundle eventParams = new Bundle();
        // A missing "params" bundle is replaced by an empty Bundle, so the handler always receives
        // a non-null Bundle.
        if (params != null) {
            eventParams = params;
        }
        // When the "_o" param equals "clx" the event goes to crashlyticsListener, and otherwise to
        // otherListener. For example, params {_o=clx} select crashlyticsListener, while an empty
        // params bundle selects otherListener. A null listener drops the event.
        EventHandler handler = "clx".equals(eventParams.getString("_o")) ? this.crashlyticsListener : this.otherListener;
        if (handler != null) {
            handler.onEvent(name, eventParams);
        }
    }
}
