/*
 * Holds the current analytics event sink and event listener, both volatile and both starting as
 * no-op objects. It also keeps a pendingEvents list guarded by the instance lock.
 * AnalyticsEventRelay adds callbacks to that list while the sink is still the no-op one. The
 * constructor subscribes a ConnectorAvailabilityHandler to the dependency provider, which must be
 * a ComponentContainer for the cast to succeed.
 */
package crashlytics;

import androidx.annotation.GuardedBy;

import analytics.AnalyticsEventListener;
import analytics.NoopListener;

import app.callback.NoopEventSink;
import app.callback.ResultCallback;

import component.ComponentContainer;

import connector.AppComponent;

import inject.DependencyProvider;

import java.util.ArrayList;

public final class AnalyticsConnector {
    public volatile ResultCallback eventSink;
    @GuardedBy("this")
    public final ArrayList pendingEvents;
    public volatile AnalyticsEventListener eventListener;

    public AnalyticsConnector(DependencyProvider<AppComponent> dependencyProvider) {
        NoopEventSink noopEventSink = new NoopEventSink();
        NoopListener noopListener = new NoopListener();
        this.eventSink = noopEventSink;
        this.pendingEvents = new ArrayList<>();
        this.eventListener = noopListener;
        ConnectorAvailabilityHandler handler = new ConnectorAvailabilityHandler(this);
        ((ComponentContainer) dependencyProvider).subscribe(handler);
    }
}
