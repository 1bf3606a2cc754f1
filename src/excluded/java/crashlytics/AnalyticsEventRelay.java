/*
 * ResultCallback that hands each callback to the connector's current event sink, holding the
 * connector's lock, which is the same lock that guards pendingEvents.
 */
package crashlytics;

import app.callback.NoopEventSink;
import app.callback.ResultCallback;
import app.callback.StringCallback;

public final class AnalyticsEventRelay implements ResultCallback {
    public final AnalyticsConnector delegate;

    public AnalyticsEventRelay(AnalyticsConnector analyticsConnector) {
        this.delegate = analyticsConnector;
    }

    @Override
    public final void onResultReady(StringCallback stringCallback) {
        AnalyticsConnector analyticsConnector = this.delegate;
        synchronized (analyticsConnector) {
            // While the sink is still a NoopEventSink, the callback is also kept in pendingEvents,
            // and it is still passed to that sink afterwards.
            boolean isNoop = analyticsConnector.eventSink instanceof NoopEventSink;
            if (isNoop) {
                analyticsConnector.pendingEvents.add(stringCallback);
            }
            analyticsConnector.eventSink.onResultReady(stringCallback);
        }
    }
}
