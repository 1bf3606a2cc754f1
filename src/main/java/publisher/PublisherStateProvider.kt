package publisher

/** The publisher's (the app's own) consent settings, shared by the regulation stores; the app sets none. */
class PublisherStateProvider
