/*
 * Owns at most one VisibilityChecker at a time. start stops and discards any current checker
 * before creating and starting a new one for the given view, so calling start again restarts
 * tracking, and stop ends it. Both methods hold one lock, and stop's re-entry from start works
 * because Java monitors are reentrant.
 */
package app.visibility;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import core.VisibilityConfig;

public final class ViewVisibilityTracker {

    @NonNull public final Object lock = new Object();

    @VisibleForTesting @Nullable public VisibilityChecker tracker;

    public final void start(@NonNull View view, @NonNull VisibilityConfig config, @NonNull VisibilityCallback listener) {
        synchronized (lock) {
            stop();

            VisibilityChecker tracker = new VisibilityChecker(view, config, listener);
            this.tracker = tracker;
            tracker.start();
        }
    }

    public final void stop() {
        synchronized (lock) {
            if (tracker != null) {
                tracker.stop();
                tracker = null;
            }
        }
    }
}
