/*
 * Serves two roles through one untyped target. As an AnalyticsEventListener, the target must be an
 * AnalyticsConnector, and its current eventListener receives the bundle. As an OnCompleteListener,
 * the target must be a ScheduledFuture, cancelled without interrupting when the task completes.
 */
package crashlytics;

import android.os.Bundle;

import analytics.AnalyticsEventListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class FutureCancelListener implements AnalyticsEventListener, OnCompleteListener {
    public final Object target;

    public FutureCancelListener(Object object) {
        this.target = object;
    }

    @Override
    public void receive(Bundle bundle) {
        ((AnalyticsConnector) this.target).eventListener.receive(bundle);
    }

    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) this.target).cancel(false);
    }
}
