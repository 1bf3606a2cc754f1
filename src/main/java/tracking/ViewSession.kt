package tracking

/** The tracking session of a shown ad view. */
interface ViewSession
