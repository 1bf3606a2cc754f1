package eventinfo

/** A store whose parameters the consent events carry. */
interface EventInfoProvider

/** The stores, in order, whose parameters an event carries. */
class CompositeEventInfoProvider(val providers: Set<EventInfoProvider>) : EventInfoProvider
