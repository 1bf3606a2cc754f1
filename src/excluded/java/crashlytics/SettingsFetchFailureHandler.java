/*
 * As a SettingsFetcher, passes the request to FirebaseSessionsRegistrar.a and returns its result.
 * As an OnFailureListener, logs a failed settings fetch with its exception under the
 * FirebaseCrashlytics tag.
 */
package crashlytics;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import component.SettingsFetcher;
import component.SettingsRequest;

public final class SettingsFetchFailureHandler implements OnFailureListener, SettingsFetcher {
    @Override
    public Object fetch(SettingsRequest settingsRequest) {
        return FirebaseSessionsRegistrar.a(settingsRequest);
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exception);
    }
}
