package analytics

import tracking.Tracker

/** The sender of the consent events: the consent screens' [Tracker]. */
typealias AnalyticsSender = Tracker
typealias Analytics = Tracker
