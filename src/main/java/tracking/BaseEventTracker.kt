package tracking

import analytics.AnalyticsSender
import eventinfo.EventInfoProvider

/** A tracker of one area's events. */
interface EventTracker

/** A tracker whose events carry the parameters of [eventInfoProvider] and go out through [analytics]. */
abstract class BaseEventTracker(eventInfoProvider: EventInfoProvider, analytics: AnalyticsSender) : EventTracker
