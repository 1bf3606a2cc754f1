package events

import eventinfo.CompositeEventInfoProvider
import remoteconfig.RemoteConfig

/** Builds the consent events with the parameters of the stores. */
class ConsentEventsHelper(val config: RemoteConfig.Analytics, val profiles: CompositeEventInfoProvider)
