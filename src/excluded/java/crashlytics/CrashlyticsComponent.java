/*
 * Wraps a CrashlyticsCore and exposes the CrashlyticsComponent that is registered in
 * ComponentRegistry.
 */
package crashlytics;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import common.CrashlyticsCore;

import platform.ComponentRegistry;

public final class CrashlyticsComponent {
    @VisibleForTesting
    public final CrashlyticsCore core;

    public CrashlyticsComponent(@NonNull CrashlyticsCore crashlyticsCore) {
        this.core = crashlyticsCore;
    }

    @NonNull
    public static CrashlyticsComponent getInstance() {
        CrashlyticsComponent crashlyticsComponent = ComponentRegistry.getInstance().get(CrashlyticsComponent.class);
        // getInstance never returns null. When the registry has no CrashlyticsComponent, it throws
        // a NullPointerException saying the component is not present.
        if (crashlyticsComponent != null) {
            return crashlyticsComponent;
        }
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }
}
