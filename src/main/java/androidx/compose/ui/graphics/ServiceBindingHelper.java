/*
 * Binds to a service through Context.bindService, passing flags value 1 and delivering connection
 * callbacks on the given executor, and returns the boolean result from the platform.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.ExecutorService;

public final class ServiceBindingHelper {

    public static boolean bindService(Context context, Intent intent, ExecutorService executor, ServiceConnection serviceConnection) {
        return context.bindService(intent, 1, executor, serviceConnection);
    }
}
