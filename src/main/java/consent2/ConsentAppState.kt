package consent2

import tracking.ActivityTracker

/** The app as the consent engine sees it: its activities. */
class ConsentAppState(val tracker: ActivityTracker)
