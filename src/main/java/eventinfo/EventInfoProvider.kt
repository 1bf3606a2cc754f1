package eventinfo

import com.lorrafen.analytics.event.AnalyticsEvent

/** A store whose parameters the consent events carry. */
interface EventInfoProvider {
    /** Adds this store's parameters to an event; the regulation backend's stores add none. */
    fun fillParams(builder: AnalyticsEvent.Builder) {}
}

/** The stores, in order, whose parameters an event carries. */
class CompositeEventInfoProvider(val providers: Set<EventInfoProvider>) : EventInfoProvider
